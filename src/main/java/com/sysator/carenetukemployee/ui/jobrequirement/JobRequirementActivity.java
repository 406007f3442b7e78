/*
 * Shows the open jobs for one home as a paged list and may start a location-update service once
 * jobs arrive. onCreate reads the home id and name from the launching intent, wires the views and
 * a scroll listener, then asks the presenter for page 1. The presenter answers through
 * onJobSuccess, which either appends a page or, after an interest request, replaces the whole
 * list. The list object is shared with JobRequirementAdapter, and the paging fields page,
 * previousTotal and loading are shared between the scroll listener, onJobSuccess and sendInterest.
 * Starting the location service needs the location permission first, then a start, then a bind
 * through the application context.
 */
package com.sysator.carenetukemployee.ui.jobrequirement;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.jobs.Datum;
import com.sysator.carenetukemployee.domain.model.jobs.Jobs;
import com.sysator.carenetukemployee.ui.location_update.LocationUpdateService;
import com.pixplicity.easyprefs.library.Prefs;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class JobRequirementActivity extends Activity implements JobRequirementContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_back)
    LinearLayout mBack;
    @BindView(R.id.text_head)
    TextView mHospitalName;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;

    private JobRequirementAdapter jobRequirementAdapter;
    private JobRequirementContract.Presenter mPresenter;
    /**
     * Defaults to 0 when the launching intent has no HOME_ID extra, and is sent with every list
     * request.
     */
    private int homeId;
    private LinearLayoutManager mLayoutManager;
    List<Datum> jobList = new ArrayList<>();
    /**
     * Page to request next. The scroll listener raises it by one per load, sendInterest sets it to
     * 0 to mark a full reload, and onJobSuccess puts it back to 1 when it rebuilds the adapter.
     */
    private int page = 1;
    private int previousTotal = 0;        //total count after last loaded
    /**
     * Starts true, so no further page is asked for until the first response has grown the item
     * count past previousTotal.
     */
    private boolean loading = true;
    /**
     * How many items may remain below the last visible one before the next page is requested.
     */
    private int visibleThreshold = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Created once in bindLocationServices and reused for every bind and for the unbind in
     * onDestroy.
     */
    public ServiceConnection mLocationServiceConnection;
    /**
     * True between onServiceConnected and onServiceDisconnected; getLocation reads the service
     * only while it is set.
     */
    public boolean mlocationServiceBound;
    public LocationUpdateService mlocationUpdateService;
    /**
     * Set in the permission-granted callback just before bindLocationServices uses it, so binding
     * depends on that grant having happened first.
     */
    public Intent mlocationUpdateServiceIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_requirement_layout);
        inits();
        // Runs after inits because the request needs the presenter and homeId that inits sets up.
        mPresenter.getJobRequirement(this, homeId, page);
    }

    private void inits() {
        // Binding comes first because getIntentValues and clickActions write to the bound views.
        ButterKnife.bind(this);
        getIntentValues();
        clickActions();
        mPresenter = new JobRequirementPresenter(this, this);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        setData();
    }

    private void clickActions() {
        mBack.setOnClickListener(view -> onBackPressed());
        Log.e(getPackageName(), "Main Thread " + Thread.currentThread().getId());
    }

    private void setData() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recomputed on every scroll event from the layout manager, so the threshold test
                // below always sees the current adapter size.
                visibleItemCount = mRecyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                // The flag clears only once a response has grown the item count. For example, the
                // count goes from previousTotal 0 to 20 after page 1, and previousTotal then
                // records 20.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // With 20 items and 8 children on screen, a new page is asked for once the first
                // visible position reaches 7, since 20 - 8 = 12 <= 7 + 5. Setting loading back to
                // true makes later scroll events wait for that page.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    page++;
                    mPresenter.getJobRequirement(JobRequirementActivity.this, homeId, page);
                    loading = true;
                }
            }
        });
    }

    private void getIntentValues() {
        homeId = getIntent().getIntExtra("HOME_ID", 0);
        // A missing HOSPITAL_NAME extra gives null, which leaves the header text empty.
        String hosName = getIntent().getStringExtra("HOSPITAL_NAME");
        mHospitalName.setText(hosName);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The binding goes through the application context, so it would outlive this screen; the
        // started service keeps running.
        if (mLocationServiceConnection != null) {
            getApplicationContext().unbindService(mLocationServiceConnection);
        }
        super.onDestroy();
    }

    @Override
    public void onError(APIError error) {

    }

    @Override
    public <T> void onJobSuccess(T result) {

        // The block touches views and the adapter, so it is posted to the UI thread; when already
        // on that thread, runOnUiThread runs it at once.
        runOnUiThread(() -> {
            mLoading.setVisibility(View.GONE);
            // Any result that is not a Jobs object is taken as the reply to sendInterest.
            if (result instanceof Jobs) {
                Jobs jobs = (Jobs) result;
                // An empty page changes neither the list nor the adapter, and does not start the
                // location service.
                if (!jobs.getData().getData().isEmpty()) {
                    // Appends when an adapter exists and page is not 0. Page is 0 only after
                    // sendInterest, which forces the rebuild branch; the first response, when no
                    // adapter exists yet, also takes that branch.
                    if (jobRequirementAdapter != null && page != 0) {
                        jobList.addAll(jobs.getData().getData());
                        jobRequirementAdapter.notifyDataSetChanged();
                    } else {
                        // The adapter gets this same list object, so later addAll calls on jobList
                        // show up in it. Paging starts again after page 1.
                        jobList = jobs.getData().getData();
                        jobRequirementAdapter = new JobRequirementAdapter(this, jobList, this);
                        mRecyclerView.setAdapter(jobRequirementAdapter);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        page = 1;
                        previousTotal = 0;
                    }
                    // Stores the shift date of the first job in this response, which is not
                    // necessarily the first job in the whole list.
                    Prefs.putString("shift_date",jobs.getData().getData().get(0).getShiftDate());
                    // The check repeats on every non-empty response, so the permission flow is
                    // offered again until the service appears among the running services.
                    if (!isMyServiceRunning(LocationUpdateService.class)) {
                        startLocationServices();
                    }
                }
            } else {
                onMarkSuccess();
            }
        });
    }

    /**
     * Reloads from page 0. Because sendInterest already set page to 0, the reply takes the rebuild
     * branch of onJobSuccess, which resets page to 1.
     */
    private void onMarkSuccess() {
        mLoading.setVisibility(View.GONE);
        Toast.makeText(this, getResources().getString(R.string.msg_request_success), Toast.LENGTH_SHORT).show();
        mPresenter.getJobRequirement(this, homeId, 0);
    }

    @Override
    public void sendInterest(Integer id, Integer position) {
        // Marks the next Jobs response as a full reload rather than an appended page.
        page = 0;
        mLoading.setVisibility(View.VISIBLE);
        mPresenter.sendInterest(this, id, position);
    }

    /**
     * Asks for fine location through Dexter. Only a grant leads on to starting and binding the
     * service; a denial is just logged.
     */
    private void requestLocationPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                Log.d(JobRequirementActivity.this.getLocalClassName(), "PERMISSION GRANTED");
                // Kept in a field because bindLocationServices binds with this same intent.
                mlocationUpdateServiceIntent = new Intent(getApplicationContext(), LocationUpdateService.class);
                JobRequirementActivity.this.startService(mlocationUpdateServiceIntent);
                bindLocationServices();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                Log.d(JobRequirementActivity.this.getLocalClassName(), "PERMISSION DENIED");

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

            }
        }).check();
    }

    @Override
    public void startLocationServices() {
        requestLocationPermission();

    }

    @Override
    public void stopLocationServices() {
        mlocationUpdateServiceIntent = new Intent(this, LocationUpdateService.class);
        if (mlocationUpdateServiceIntent != null) {
            stopService(mlocationUpdateServiceIntent);
        } else {
            Log.e("STOP ACTION ", "NOT FOUND FAILED");
        }
    }

    @Override
    public void bindLocationServices() {
        // Built once, so repeated binds and the unbind in onDestroy all refer to the same
        // connection object.
        if (mLocationServiceConnection == null) {
            mLocationServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // This cast needs the service's onBind to return a
                    // LocationUpdateServiceBinder.
                    LocationUpdateService.LocationUpdateServiceBinder mlocationBinder = (LocationUpdateService.LocationUpdateServiceBinder) iBinder;
                    mlocationUpdateService = mlocationBinder.getservice();
                    mlocationServiceBound = true;
                    // Only the connect path writes service_running. A disconnect clears the field
                    // but leaves the stored preference true.
                    Prefs.putBoolean("service_running", mlocationServiceBound);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {

                    mlocationServiceBound = false;
                }
            };
        }
        // Binds through the application context with the stored intent, which stays null until the
        // permission grant has run.
        this.getApplicationContext().bindService(mlocationUpdateServiceIntent, mLocationServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void unBindLocationServices() {
        Intent intent = new Intent(this.getApplicationContext(), LocationUpdateService.class);
        mlocationServiceBound = this.getApplicationContext().bindService(intent, mLocationServiceConnection, Context.BIND_AUTO_CREATE);
        if (mlocationServiceBound) {
            this.getApplicationContext().unbindService(mLocationServiceConnection);
            mlocationServiceBound = false;

        } else {
            Log.e("BOUNDED", "NOT FOUND FAILED");
        }

    }

    @Override
    public void showData() {
        getLocation();
    }

    /**
     * Logs the service's current location only while bound; otherwise it logs the failure.
     */
    private void getLocation() {
        if (mlocationServiceBound) {
            Log.e("BOUNDED ", mlocationUpdateService.getLocation());
        } else {
            Log.e("BOUND ", "FAILED");
        }
    }

    /**
     * Compares the class name with each entry from ActivityManager.getRunningServices. Returns
     * true on the first match, and false when nothing matches or the list is empty.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(JobRequirementContract.Presenter presenter) {
        // Replaces the presenter that inits created.
        mPresenter = presenter;
    }

}

/*
 * Shows one job's details and lets the user mark interest, phone the care home or go back home.
 * onCreateView binds the views, then creates a JobDetailPresenter, which registers itself through
 * setPresenter. After that, inits hides the activity's header, reads the job id and asks the
 * presenter for details. Results arrive through onSuccess and onError, which switch to the UI
 * thread and dispatch on the result's type. The CALL_PHONE request and its result handler share
 * request code 123 and the contactNumber that setDetails fills in.
 */
package com.sysator.carenetukemployee.ui.jobdetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.coreutils.CEData;
import com.sysator.carenetukemployee.data.repository.coreutils.CEUtils;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.jobdetail.JobDetail;
import com.sysator.carenetukemployee.domain.model.markinterest.MarkInterest;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.home.HomeFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

public class JobDetailFragment extends BaseFragment implements JobDetailContract.View {
    private JobDetailContract.Presenter mPresenter;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    @BindView(R.id.text_title)
    TextView mTitle;
    @BindView(R.id.text_hospital_name)
    TextView mHospitalName;
    @BindView(R.id.text_address)
    TextView mAddress;
    @BindView(R.id.text_description)
    TextView mDescription;
    @BindView(R.id.text_description_head)
    TextView mDescriptionHead;
    @BindView(R.id.text_hourly_rate)
    TextView mhourlyRate;
    @BindView(R.id.text_shift_date)
    TextView mShiftDate;
    @BindView(R.id.text_shift_type)
    TextView mShiftType;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.btn_send_interest)
    Button mSendInterest;
    @BindView(R.id.btn_already_send_interest)
    Button mAlreadySendInterest;
    @BindView(R.id.text_description_top)
    TextView mDescriptionTop;
    @BindView(R.id.text_head)
    TextView mHeading;
    @BindView(R.id.btn_contact_us)
    Button mContactUs;
    @BindView(R.id.text_distance)
    TextView mDistance;
    @BindView(R.id.linear_back)
    LinearLayout mBack;
    /**
     * mHead and mHeadLay point at views in the hosting activity, not in this fragment's layout, so
     * hiding them changes the activity's header.
     */
    public LinearLayout mHead;
    private LinearLayout mHeadLay;
    private int jobId;
    /**
     * Set only by setDetails. Both the call button and the permission result dial whatever value
     * it holds at that moment.
     */
    private String contactNumber;
    /**
     * True when the arguments carry any non-null "confirmed" string; once details load, it hides
     * both interest buttons.
     */
    private boolean isFromConfirmed = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_layout, container, false);
        ButterKnife.bind(this, view);
        // The constructor also calls setPresenter with itself, so mPresenter ends up as the same
        // instance. It must exist before inits, because getJobID starts the request.
        mPresenter = new JobDetailPresenter(getActivity(), this);
        inits();
        return view;
    }

    private void inits() {
        // Order matters: initViews must find the header views before includeHead hides them, and
        // getJobID sets jobId before clickActions wires the send button that uses it.
        initViews();
        setFonts();
        includeHead();
        getJobID();
        clickActions();
    }

    private void setFonts() {
        Typeface faceBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Bold.ttf");
        Typeface faceMedium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Regular.ttf");
        mTitle.setTypeface(faceBold);
        mHospitalName.setTypeface(faceMedium);
        mAddress.setTypeface(faceMedium);
        mDistance.setTypeface(faceBold);
        mhourlyRate.setTypeface(faceBold);
        mShiftDate.setTypeface(faceBold);
        mShiftType.setTypeface(faceBold);
        mDescriptionTop.setTypeface(faceBold);
        mDescription.setTypeface(faceMedium);
        mDescriptionHead.setTypeface(faceMedium);
        mContactUs.setTypeface(faceMedium);
    }

    private void clickActions() {
        mSendInterest.setOnClickListener(v -> {
            // The spinner stays visible until onMarkSuccess or onError hides it.
            mLoading.setVisibility(View.VISIBLE);
            mPresenter.sendInterest(getActivity(), jobId);
        });
        mContactUs.setOnClickListener(v -> {
            // Without CALL_PHONE, a tap only requests the permission. If it is granted,
            // onRequestPermissionsResult places the call, so no second tap is needed.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        123);
            } else {
                Log.e("TAG ", contactNumber);
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + contactNumber));
                startActivity(intent);
            }
        });
        mBack.setOnClickListener(v -> {
            // Adds a new HomeFragment into frame_layout_content without replacing this one and
            // without a back stack entry.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment = new HomeFragment();
            transaction.add(R.id.frame_layout_content, fragment);
            transaction.commit();
        });
    }

    private void getJobID() {
        Bundle bundle = getArguments();
        // The arguments Bundle must be present. A missing "jobId" falls back to 0, which is still
        // sent to the presenter.
        jobId = bundle.getInt("jobId", 0);
        Log.e("jobId", "" + jobId);
        if(bundle.getString("confirmed")!=null) {
            isFromConfirmed = true;
        }
        mPresenter.getJobDetails(getActivity(), jobId);
    }


    private void initViews() {
        mHead = getActivity().findViewById(R.id.head_layout);
        mHeadLay = getActivity().findViewById(R.id.home_head_layout);
    }

    private void includeHead() {
        // Both activity header sections stay hidden while this screen shows; mHeading shows the
        // stored user name instead.
        mHead.setVisibility(View.GONE);
        mHeadLay.setVisibility(View.GONE);
        mHeading.setText(CEData.getUserName());
    }

    @Override
    public void setPresenter(JobDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public <T> void onSuccess(T data) {
        // Results are posted to the UI thread before touching views. A result that arrives after
        // the fragment is detached is dropped.
        if (getActivity() == null) {
            return;
        }
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
            if (data instanceof JobDetail) {
                setDetails((JobDetail) data);
            } else if (data instanceof MarkInterest) {
                onMarkSuccess();
            }
        });
    }

    /**
     * Runs on the UI thread after a successful interest request. It swaps the send button for the
     * already-sent one and stops the spinner.
     */
    private void onMarkSuccess() {
        Toast.makeText(getActivity(), getResources().getString(R.string.msg_request_success), Toast.LENGTH_SHORT).show();
        mSendInterest.setVisibility(View.GONE);
        mAlreadySendInterest.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
    }

    private void setDetails(JobDetail data) {
        // With no data payload, only the spinner is hidden and every field keeps its earlier
        // content.
        if (data.getData() != null) {
            if (data.getData().getStartTime() != null) {
                // The start time goes into mDescription with the prefix "StartTime: ", while the
                // end time has its own view.
                String sTime = CEUtils.getTime(data.getData().getStartTime());
                mDescription.setText("StartTime: " + sTime);
            }
            if (data.getData().getEndTime() != null) {
                String eTime = CEUtils.getTime(data.getData().getEndTime());
                mEndTime.setText("EndTime: " + eTime);
            }
            if (data.getData().getHourlyRate() != null) {
                // For example, a rate of "12.5" shows as "12.5 /hr".
                mhourlyRate.setText(data.getData().getHourlyRate() + " /hr");
            }
            if (data.getData().getShiftDate() != null) {
                mShiftDate.setText(CEData.getFormatedDate(data.getData().getShiftDate()));
            }
            if (data.getData().getNhome().getName() != null) {
                mTitle.setText("Job @ " + data.getData().getNhome().getName());
            }
            contactNumber = data.getData().getNhome().getContactNo();
            // The five address parts are joined by single spaces: "10 Main St", "Town", "County",
            // "UK" and "AB1 2CD" give "10 Main St Town County UK AB1 2CD".
            String address = data.getData().getNhome().getAddress().getAddressLine1() + " "
                    + data.getData().getNhome().getAddress().getCity() + " "
                    + data.getData().getNhome().getAddress().getState() + " "
                    + data.getData().getNhome().getAddress().getCountry() + " "
                    + data.getData().getNhome().getAddress().getPostcode();
            mAddress.setText(address);
            // A confirmed job hides both interest buttons and the description header. Otherwise,
            // interested == 1 shows the already-sent button, and any other value offers the send
            // button.
            if(isFromConfirmed){
                mSendInterest.setVisibility(View.GONE);
                mAlreadySendInterest.setVisibility(View.GONE);
                mDescriptionHead.setVisibility(View.GONE);
            }else if (data.getData().getInterested() == 1) {
                mSendInterest.setVisibility(View.GONE);
                mAlreadySendInterest.setVisibility(View.VISIBLE);
            } else {
                mSendInterest.setVisibility(View.VISIBLE);
                mAlreadySendInterest.setVisibility(View.GONE);
            }
        }
        // Reached whether or not data was present, so a details response always stops the spinner.
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onError(APIError e) {
        if (getActivity() == null) {
            return;
        }
        // Errors hide the spinner with hide() and show the APIError message as a short toast.
        getActivity().runOnUiThread(() -> {
            mLoading.hide();
            Toast.makeText(getActivity(), e.getError(), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the call button's request code is handled. A denial or an empty result places no
        // call.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + contactNumber));
                startActivity(intent);
            }
        }
    }
}

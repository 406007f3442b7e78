/*
 * Hosts the main screen, where a bottom bar of tabs swaps fragments in frame_layout_content. Every
 * tab swap goes on the back stack under a name, and onBackPressed reads the top entry's name to
 * decide what back does. onCreate binds views, builds the tab views, wires the header clicks and
 * builds the bar. It then places the first fragment: home, or job details when the launch intent
 * carries "job_id". A presenter made in onCreate is started and stopped with the activity, and
 * results with fixed codes are forwarded to the fragment in the container.
 */
package com.sysator.carenetukemployee.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.moos.library.BottomBarLayout;
import com.moos.library.BottomTabView;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.account.AccountFragment;
import com.sysator.carenetukemployee.ui.base.BaseActivity;
import com.sysator.carenetukemployee.ui.jobdetail.JobDetailFragment;
import com.sysator.carenetukemployee.ui.notifications.NotificationsFragment;
import com.sysator.carenetukemployee.ui.reviews.ReviewFragment;
import com.sysator.carenetukemployee.ui.status.StatusActivity;

public class HomeActivity extends BaseActivity implements HomeFragment.OnHomeScreenFragmentInteractionListener {

    /**
     * Assigned in checkSourcePushnotification during onCreate, which runs before onStart and
     * onStop use it.
     */
    HomeScreenContract.Presenter mPresenter;

    /**
     * createBottombarLayout adds home, account, review and notify in that order, so tab positions
     * 0 to 3 map to those views.
     */
    private BottomTabView mHome;
    private BottomTabView mAccount;
    private BottomTabView mReview;
    private BottomTabView mNotify;
    private BottomTabView mMessage;

    @BindView(R.id.bottom_bar)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.img_profile)
    ImageView mProfile;
    @BindView(R.id.head_layout)
    LinearLayout mHeadLayout;
    @BindView(R.id.activate_poptup)
    FrameLayout mStatus;
    @BindView(R.id.home_head)
    LinearLayout mHomeHead;
    @BindView(R.id.linear_back)
    LinearLayout mBack;
    @BindView(R.id.deactivate)
    LinearLayout mDeactivate;
    /**
     * Set by the first back press on an empty back stack and cleared again 2000 ms later by a
     * posted task.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen_layout);
        ButterKnife.bind(this);

        // setTabBottom has to run before createBottombarLayout, because the bar adds these tab
        // objects and they are null until created.
        setTabBottom();
        clickActions();

        createBottombarLayout();

        checkSourcePushnotification();
    }

    private void checkSourcePushnotification() {
        // The job id arrives as a string and is parsed with Integer.parseInt, so a non-numeric
        // value throws NumberFormatException.
        String jobId = getIntent().getStringExtra("job_id");
        Fragment homeFragment = getSupportFragmentManager().
                findFragmentById(R.id.frame_layout_content);
        // Create the fragment
        HomeFragment newHomeFragment = HomeFragment.newInstance();
        // The presenter is built before the restore check, so every onCreate, restored or not,
        // pairs a new presenter with a new HomeFragment.
        mPresenter = new HomeScreenPresenter(this, newHomeFragment);

        // After a configuration change the container's fragment and the back stack are restored,
        // whichever screen was shown, so nothing is added over them.
        if (homeFragment != null) {
            return;
        }
        if (jobId == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The first home screen gets no back stack entry, so back from it finds a count of 0
            // and takes the double-press exit path.
            ft.add(R.id.frame_layout_content, newHomeFragment);
            ft.commit();
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The "Jobdetails" name tells onBackPressed to return to the home tab.
            ft.addToBackStack("Jobdetails");
            JobDetailFragment jobDetailFragment = new JobDetailFragment();

            Bundle bundle = new Bundle();
            // For example "42" becomes the int 42 under the "jobId" argument that
            // JobDetailFragment receives.
            bundle.putInt("jobId", Integer.parseInt(jobId));
            jobDetailFragment.setArguments(bundle);
            ft.replace(R.id.frame_layout_content, jobDetailFragment);
            ft.commit();
        }
    }

    private void createBottombarLayout() {
        mBottomBarLayout.addTab(mHome).addTab(mAccount).addTab(mReview).addTab(mNotify)
                .create(new BottomBarLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(BottomTabView tab) {

                        // Every tab selection pushes a fresh named entry, so the back stack grows
                        // by one per tab switch.
                        if (tab.getTabPosition() == 0) {
                            mStatus.setVisibility(View.GONE);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.addToBackStack("home");
                            ft.replace(R.id.frame_layout_content, new HomeFragment());
                            ft.commit();
                        } else if (tab.getTabPosition() == 1) {
                            // Only the account tab shows the head layout and hides the home
                            // header; the review and notification tabs leave both as they were.
                            mHeadLayout.setVisibility(View.VISIBLE);
                            mHomeHead.setVisibility(View.GONE);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.addToBackStack("Account");
                            ft.replace(R.id.frame_layout_content, new AccountFragment());
                            ft.commit();
                        } else if (tab.getTabPosition() == 2) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.addToBackStack("Review");
                            ft.replace(R.id.frame_layout_content, new ReviewFragment());
                            ft.commit();
                        } else if (tab.getTabPosition() == 3) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.addToBackStack("Notification");
                            ft.replace(R.id.frame_layout_content, new NotificationsFragment());
                            ft.commit();
                        }
                    }

                    @Override
                    public void onTabUnselected(BottomTabView tab) {

                    }

                    @Override
                    public void onTabReselected(BottomTabView tab) {

                    }
                });
    }

    private void clickActions() {
        // Adds a HomeFragment over the container without a back stack entry, selects tab 0 and
        // hides the header and status popup.
        mBack.setOnClickListener(v -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.frame_layout_content, new HomeFragment());
            ft.commit();
            mBottomBarLayout.setCurrentTab(0);
            mHeadLayout.setVisibility(View.GONE);
            mStatus.setVisibility(View.GONE);
        });
        mProfile.setOnClickListener(v -> {
            // Tapping the profile image toggles the status popup between shown and gone.
            if (mStatus.getVisibility() == View.GONE)
                mStatus.setVisibility(View.VISIBLE);
            else
                mStatus.setVisibility(View.GONE);
        });
        mDeactivate.setOnClickListener(v -> {
            Intent intent = new Intent(HomeActivity.this, StatusActivity.class);
            intent.putExtra("status", "deactivate");
            startActivity(intent);
            // Finishing after starting StatusActivity keeps back from that screen from returning
            // here.
            finish();
        });
    }

    /**
     * Every tab shares the same selected colour and differs only by icon.
     */
    private void setTabBottom() {
        mHome = new BottomTabView(this);
        mHome.setTabIcon(R.drawable.img_home);
        mHome.setSelectedColor(getResources().getColor(R.color.blue_home));

        mAccount = new BottomTabView(this);
        mAccount.setTabIcon(R.drawable.img_account);
        mAccount.setSelectedColor(getResources().getColor(R.color.blue_home));

        mReview = new BottomTabView(this);
        mReview.setTabIcon(R.drawable.img_review);
        mReview.setSelectedColor(getResources().getColor(R.color.blue_home));

        mNotify = new BottomTabView(this);
        mNotify.setTabIcon(R.drawable.img_notify);
        mNotify.setSelectedColor(getResources().getColor(R.color.blue_home));

        mMessage = new BottomTabView(this);
        mMessage.setTabIcon(R.drawable.img_messages);
        mMessage.setSelectedColor(getResources().getColor(R.color.blue_home));
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            // A second press within 2000 ms closes this activity along with those below it sharing
            // its task affinity; presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s
            // only show the toast again.
            if (doubleBackToExitPressedOnce) {
                finishAffinity();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.msg_back_press), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        } else {
            // The entry names checked below are the ones this activity gives in its addToBackStack
            // calls.
            String stackEntryName = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
            if (stackEntryName.equalsIgnoreCase("home")) {
                // The loop queues count - 1 pops and super.onBackPressed pops one more, so with 3
                // entries all 3 are removed and the first screen returns.
                for (int i = 1; i < count; ++i) {
                    fm.popBackStack();
                }
                super.onBackPressed();
            } else if (stackEntryName.equalsIgnoreCase("Jobdetails")) {
                // Back from job details shows the home tab rather than the previous fragment: the
                // entry is popped and a new HomeFragment takes the container, which may be empty
                // when the details came from a notification.
                fm.popBackStack();
                // Replacing instead of adding leaves a single HomeFragment in the container.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.frame_layout_content, new HomeFragment());
                ft.commit();
                // Selecting tab 0 and hiding the header and popup keep the bar and header in step
                // with the home fragment now shown.
                mBottomBarLayout.setCurrentTab(0);
                mHeadLayout.setVisibility(View.GONE);
                mStatus.setVisibility(View.GONE);
            } else if (stackEntryName.equalsIgnoreCase("Review") || stackEntryName.equalsIgnoreCase("Account")
                    || stackEntryName.equalsIgnoreCase("Notification")) {
                // Back from the review, account or notifications tab shows the screen before it.
                super.onBackPressed();
            }
        }
    }

    /**
     * Required by HomeFragment's interaction listener; interactions reported by the fragment cause
     * no action here.
     */
    @Override
    public void onHomeScreenFragmentInteraction() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 120 is forwarded, and the container's fragment is cast to
        // AccountFragment, so this code is expected only while the account tab is shown.
        if (resultCode == 120) {
            AccountFragment myFragment = (AccountFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
        // The superclass still receives every result, including the forwarded ones.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 123 goes to the container's fragment cast as JobDetailFragment, so that
        // fragment must be the one showing when the answer arrives.
        if (requestCode == 123) {
            JobDetailFragment myFragment = (JobDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
            myFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

/*
 * Runs the home screen: it fills in the host activity's header with the user's name, shows an
 * auto-scrolling top pager of three TopFragment pages, and hosts a bottom pager of three tabs (job
 * requirements, confirmed, payments) whose text tabs are kept highlighted to match. onCreateView
 * binds the views, runs the setup steps in init, builds the presenter and asks it for the next
 * shift on a new thread. The presenter answers through onSuccess or onError, and onSuccess writes
 * the next shift's id and date-time to Prefs. A caller can hide or show the top area and pause its
 * auto-scroll through onSwipeHandling.
 */
package com.sysator.carenetukemployee.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.coreutils.CEData;
import com.sysator.carenetukemployee.data.repository.coreutils.CELogger;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.nextshift.NextShiftModel;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.confirmed.ConfirmedFragment;
import com.sysator.carenetukemployee.ui.grouprequirement.GroupRequirementFragment;
import com.sysator.carenetukemployee.ui.home.top.TopFragment;
import com.sysator.carenetukemployee.ui.payment.PaymentFragment;
import com.sysator.carenetukemployee.ui.status.StatusActivity;
import com.pixplicity.easyprefs.library.Prefs;

import me.relex.circleindicator.CircleIndicator;

public final class HomeFragment extends BaseFragment implements HomeScreenContract.View {

    @BindView(R.id.text_job_requirement)
    TextView mJobRequirements;

    @BindView(R.id.text_confirmed)
    TextView mConfirmed;

    @BindView(R.id.text_payments)
    TextView mPayments;

    @BindView(R.id.vpPager)
    ViewPager viewPager;

    @BindView(R.id.deactivate)
    LinearLayout mDeactivate;

    /**
     * Header views taken from the host activity's layout in initViews, not from this fragment's
     * own view, so they are not bound or cleared by ButterKnife.
     */
    public LinearLayout mHead;
    private LinearLayout mHeadLayout;

    private TextView mUserName;

    @BindView(R.id.relative_top)
    RelativeLayout mMovingHead;

    @BindView(R.id.indicator)
    CircleIndicator mIndicator;

    @BindView(R.id.topvpPager)
    AutoScrollViewPager mTopViewPager;

    @BindView(R.id.activate_popup)
    FrameLayout mStatus;

    @BindView(R.id.text_welcome)
    TextView mWelcome;

    @BindView(R.id.img_profile_top)
    ImageView mProfile;


    /**
     * Binding returned by ButterKnife.bind; calling its unbind sets every bound view field back to
     * null.
     */
    Unbinder binder;
    /**
     * Set twice during onCreateView: once through setPresenter, which the presenter's constructor
     * calls, and once by the assignment that follows.
     */
    private HomeScreenContract.Presenter mPresenter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setPresenter(HomeScreenContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_screen_main_fragment, container, false);
        binder = ButterKnife.bind(this, view);
        // Has to come after bind, because every setup step reads the bound view fields.
        init();

        // Uses the child fragment manager so the page fragments are nested inside this fragment
        // and share its lifecycle.
        HomeAdapter adapter = new HomeAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // Must be created before getnextShift runs and before onStart, since both call through
        // mPresenter.
        mPresenter = new HomeScreenPresenter(getContext(), this);


        getnextShift();
        return view;
    }


    private void init() {

        initViews();
        setFonts();
        includeHead();
        clickActions();
        setTopScroll();
    }

    private void getnextShift() {
        // Calls the presenter off the main thread; the result comes back later through onSuccess
        // or onError.
        Thread thr = new Thread() {
            public void run() {

                // Run code within this method on a new Thread
                super.run();
                mPresenter.nextShift(getActivity());
            }
        };

        // Actually start the runnable on a new thread
        thr.start();
    }

    @Override
    public void onError(APIError errorMessage) {
        // Only logs, so the Prefs values from any earlier successful call are left as they were.
        CELogger.debug(getTag(), "ERROR ");
    }

    @Override
    public <T> void onSuccess(T mResponse) {
        // Responses of any other type are ignored.
        if (mResponse instanceof NextShiftModel) {

            NextShiftModel model = (NextShiftModel) mResponse;


            // Only the first entry in the list is used. For example, a shift date "D" with start
            // time "T" is stored as "D#T", next to that entry's job id.
            if (model.getData().size()>0) {
                CELogger.error(getTag(), "SUCCESS " + model.getData().get(0).getJobId());
                Prefs.putInt("next_shift_id", model.getData().get(0).getJobId());
                Prefs.putString("next_shift_date_time", ( model.getData().get(0).getShiftDate() +"#"+ model.getData().get(0).getStartTime()));
                } else{
                // An empty list stores -1 as the id and a fixed string in the same "date#time"
                // shape, so readers of these keys always find both values.
                Prefs.putInt("next_shift_id",-1);
                Prefs.putString("next_shift_date_time", "1976-1-1#10:10");


                }

        }


    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart always comes after onCreateView in the fragment lifecycle, so the presenter is
        // already set here.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }



    private void setTopScroll() {
        TopAdapter adapter = new TopAdapter(getChildFragmentManager());
        mTopViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mTopViewPager);
        // Starts auto-scrolling with a 4000 ms delay; onSwipeHandling can stop it and start it
        // again later.
        mTopViewPager.startAutoScroll(4000);

        // Keeps the tab highlight in step when the user swipes the bottom pager instead of tapping
        // a tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Only pages 0 and 1 update the tab highlight here; the Payments tab sets its own on
                // a tap.
                if (i == 0) {
                    setStates(0);
                } else if (i == 1) {
                    setStates(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void setFonts() {
        // Both fonts are loaded from the activity's assets; the user-name view lives in the
        // activity, not in this fragment's layout.
        Typeface mBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Bold.ttf");
        Typeface mRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Regular.ttf");

        mWelcome.setTypeface(mRegular);
        mUserName.setTypeface(mBold);
        mJobRequirements.setTypeface(mRegular);
        mConfirmed.setTypeface(mRegular);
        mPayments.setTypeface(mRegular);

    }

    private void initViews() {
        // Looked up through the activity, so these ids must be present in the activity's layout
        // when the view is created, or the calls in includeHead and setFonts will fail on null.
        mHead = getActivity().findViewById(R.id.home_head_layout);
        mHeadLayout = getActivity().findViewById(R.id.head_layout);
        mUserName = getActivity().findViewById(R.id.text_user_name);
    }

    private void includeHead() {
        // Shows the home-specific header and hides the general one within the same activity.
        mHead.setVisibility(View.VISIBLE);
        mHeadLayout.setVisibility(View.GONE);

        mUserName.setText(CEData.getUserName());
    }

    private void clickActions() {
        // Each tab sets its highlight first, then moves the pager; for pages 0 and 1 the page
        // listener sets the same highlight again.
        mJobRequirements.setOnClickListener(view -> {
            setStates(0);
            viewPager.setCurrentItem(0);
        });

        mConfirmed.setOnClickListener(view -> {
            setStates(1);
            viewPager.setCurrentItem(1);
        });

        mPayments.setOnClickListener(view -> {
            setStates(2);
            viewPager.setCurrentItem(2);
        });


        mProfile.setOnClickListener(view -> {
            // Toggles the popup. Any visibility other than GONE, including INVISIBLE, hides it.
            if (mStatus.getVisibility() == View.GONE) {
                mStatus.setVisibility(View.VISIBLE);
            } else
                mStatus.setVisibility(View.GONE);
        });

        mDeactivate.setOnClickListener(view -> {
            // Opens StatusActivity with status "deactivate", then finishes the host activity so
            // Back does not return to this screen.
            Intent intent = new Intent(getActivity(), StatusActivity.class);
            intent.putExtra("status","deactivate");
            startActivity(intent);
            getActivity().finish();
        });
    }

    /**
     * The chosen tab gets the round_corner background with primary-colour text, and the other two
     * get white_round_corner with black text. Any position other than 0, 1 or 2 leaves all three
     * unchanged.
     */
    private void setStates(int position) {
        if (position == 0) {
            mJobRequirements.setBackground(getResources().getDrawable(R.drawable.round_corner));
            mJobRequirements.setTextColor(getResources().getColor(R.color.colorPrimary));

            mConfirmed.setBackground(getResources().getDrawable(R.drawable.white_round_corner));
            mConfirmed.setTextColor(getResources().getColor(R.color.black));

            mPayments.setBackground(getResources().getDrawable(R.drawable.white_round_corner));
            mPayments.setTextColor(getResources().getColor(R.color.black));

        } else if (position == 1) {
            mConfirmed.setBackground(getResources().getDrawable(R.drawable.round_corner));
            mConfirmed.setTextColor(getResources().getColor(R.color.colorPrimary));

            mJobRequirements.setBackground(getResources().getDrawable(R.drawable.white_round_corner));
            mJobRequirements.setTextColor(getResources().getColor(R.color.black));

            mPayments.setBackground(getResources().getDrawable(R.drawable.white_round_corner));
            mPayments.setTextColor(getResources().getColor(R.color.black));

        } else if (position == 2) {
            mPayments.setBackground(getResources().getDrawable(R.drawable.round_corner));
            mPayments.setTextColor(getResources().getColor(R.color.colorPrimary));

            mConfirmed.setBackground(getResources().getDrawable(R.drawable.white_round_corner));
            mConfirmed.setTextColor(getResources().getColor(R.color.black));

            mJobRequirements.setBackground(getResources().getDrawable(R.drawable.white_round_corner));
            mJobRequirements.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * "top" hides the moving header and stops the top pager's auto-scroll; "bottom" shows it and
     * starts auto-scroll again. Case is ignored, other keys do nothing, and a null key throws
     * NullPointerException.
     */
    public void onSwipeHandling(String key) {
        if (key.equalsIgnoreCase("top")) {
            mMovingHead.setVisibility(View.GONE);
            mTopViewPager.stopAutoScroll();
        } else if (key.equalsIgnoreCase("bottom")) {
            mMovingHead.setVisibility(View.VISIBLE);

            mTopViewPager.startAutoScroll();

        }
    }


    /**
     * Bottom pager with three pages: job requirements (0), confirmed jobs (1) and payments (2).
     * Positions outside 0 to 2 return null.
     */
    public class HomeAdapter extends FragmentPagerAdapter {
        private int NUM_ITEMS = 3;

        public HomeAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment instance.
            switch (position) {
                case 0: // Job requirements page
                    return new GroupRequirementFragment();
                case 1: // Confirmed jobs page
                    return new ConfirmedFragment();
                case 2: // Payments page
                    return new PaymentFragment();
                default:
                    return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }

    }

    /**
     * Top auto-scrolling pager with three TopFragment pages. Each page receives its own position
     * (0 to 2) under the argument key "data", so the page can tell which slide it is.
     */
    public class TopAdapter extends FragmentPagerAdapter {
        private int NUM_ITEMS = 3;

        public TopAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 2 return null.
            switch (position) {
                case 0:
                    Fragment mFragment_0 = new TopFragment();
                    Bundle mBundle_0 = new Bundle();
                    mBundle_0.putInt("data", position);
                    mFragment_0.setArguments(mBundle_0);

                    return mFragment_0;
                case 1:
                    Fragment mFragment_1 = new TopFragment();
                    Bundle mBundle_1 = new Bundle();
                    mBundle_1.putInt("data", position);
                    mFragment_1.setArguments(mBundle_1);

                    return mFragment_1;
                case 2:
                    Fragment mFragment_2 = new TopFragment();
                    Bundle mBundle_2 = new Bundle();
                    mBundle_2.putInt("data", position);
                    mFragment_2.setArguments(mBundle_2);
                    return mFragment_2;
                default:
                    return null;
            }

        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return "Page " + position;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface OnHomeScreenFragmentInteractionListener {
        void onHomeScreenFragmentInteraction();
    }

}

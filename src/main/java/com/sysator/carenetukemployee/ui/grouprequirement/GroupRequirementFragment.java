/*
 * Lists group job requirements in a swipe-to-refresh RecyclerView and opens a job's details on
 * request. The presenter is created in onCreateView, and the list is fetched again on every
 * onResume and every pull to refresh. Results arrive through onJobSuccess or onError, which switch
 * to the UI thread and show the list, a no-jobs text or a toast. goToJobDetails marks the
 * notification read and then swaps in JobDetailFragment.
 */
package com.sysator.carenetukemployee.ui.grouprequirement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.groupjobs.GroupJobModel;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.grouprequirement.adapter.RequirementAdapter;
import com.sysator.carenetukemployee.ui.jobdetail.JobDetailFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

public class GroupRequirementFragment extends BaseFragment implements GroupRequirementContract.View,
        SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.linear_item)
    LinearLayout mItem;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.text_no_jobs)
    TextView mNoJobs;

    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;


    private GroupRequirementContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_requirement_layout, container, false);
        ButterKnife.bind(this, rootView);

        // Creating the presenter here registers it through setPresenter, so mPresenter is set
        // before onResume first uses it.
        mPresenter = new GroupRequirementPresenter(getActivity(),this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRefreshLayout.setOnRefreshListener(this);

        mRefreshLayout.setColorSchemeResources(R.color.blue,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        return rootView;

    }

    @Override
    public void onResume() {
        // Fetching here reloads the list each time the fragment comes back into view, including on
        // return from job details.
        mPresenter.getJobRequirement(getActivity());
        super.onResume();
    }

    @Override
    public void setPresenter(GroupRequirementContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public <T> void onJobSuccess(T response) {
        // If the fragment has lost its activity, the result is dropped because there is no
        // activity to post to.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                    mLoading.hide();
                    // Any response type other than GroupJobModel only hides the loader.
                    if (response instanceof GroupJobModel) {
                        GroupJobModel groupJobModel = (GroupJobModel) response;
                        // A new adapter is built for every non-empty result. With zero jobs, the
                        // list and refresh layout are hidden and the no-jobs text is shown, and a
                        // later non-empty fetch makes them visible again.
                        if (groupJobModel.getData().getData().size() > 0) {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mNoJobs.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            RequirementAdapter jobListAdapter = new RequirementAdapter(getActivity(), groupJobModel.getData().getData(),this);
                            mRecyclerView.setAdapter(jobListAdapter);
                        } else {
                            mRefreshLayout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);

                            mNoJobs.setVisibility(View.VISIBLE);
                        }
                    }

            });
    }

    @Override
    public void onError(APIError apiError) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(() -> {
            mLoading.hide();
            // This exact server message, compared case-insensitively, is treated as an empty list
            // and shows the no-jobs text. Any other error becomes a toast.
            if (apiError.getError().equalsIgnoreCase("No job notifications found")) {
                mRefreshLayout.setVisibility(View.GONE);
                mNoJobs.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getActivity(), apiError.getError(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void goToJobDetails(int jobId,String notification) {
        // The mark-read request is sent and not waited on, so navigation goes ahead whatever its
        // result.
        onNotificationRead(notification);
        // requireNonNull throws if the fragment is detached. The detail fragment replaces the
        // content frame and is added to the back stack, so Back returns here.
        FragmentTransaction fragmentTransaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        JobDetailFragment jobDetailFragment = new JobDetailFragment();
        Bundle args = new Bundle();
        args.putInt("jobId",jobId);
        jobDetailFragment.setArguments(args);
        fragmentTransaction.addToBackStack("Jobdetails");
        fragmentTransaction.replace(R.id.frame_layout_content, jobDetailFragment);
        fragmentTransaction.commit();
    }

    private void onNotificationRead(String id) {
        mPresenter.markAsRead(getActivity(),id);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the fetch ends.
        mRefreshLayout.setRefreshing(false);
        mPresenter.getJobRequirement(getActivity());
    }
}

/*
 * Shows the confirmed jobs as a scrolling list that loads further pages as the user nears the end,
 * and reloads from the start on resume or on pull-to-refresh. Requests go through the presenter,
 * whose replies come back through onSuccess and onError; both switch to the UI thread before
 * touching views. The page counter, the previous item total and the loading flag are shared
 * between the scroll listener and these replies, and together decide when the next page is asked
 * for. Tapping a job replaces this screen with its detail screen on the back stack.
 */
package com.sysator.carenetukemployee.ui.confirmed;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.confirmed.ConfirmList;
import com.sysator.carenetukemployee.domain.model.confirmed.NhomeConfirmedJob;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.confirmed.adapter.ConfirmAdapter;
import com.sysator.carenetukemployee.ui.jobdetail.JobDetailFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <h1>ConfirmedFragment</h1>
 */
public class ConfirmedFragment extends BaseFragment implements ConfirmedContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;

    @BindView(R.id.text_no_jobs)
    TextView mNoJobs;

    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout mRefreshLayout;

    private ConfirmedContract.Presenter mPresenter;
    private LinearLayoutManager mLayoutManager;

    ConfirmAdapter mAdapter;
    List<NhomeConfirmedJob> jobList = new ArrayList<>();

    /**
     * How many rows before the end of the list trigger the next page request.
     */
    private int visibleThreshold = 5;
    int visibleItemCount, firstVisibleItem, totalItemCount;
    /**
     * Last page asked for; it is set to 0 for a reload and to 1 once a reload's reply arrives.
     */
    private int page = 1;
    /**
     * Item total seen when the last page arrived; a larger total marks the pending page as loaded.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is pending; it starts true, so scrolling asks for nothing until
     * the first page has grown the item total.
     */
    private boolean loading = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_confirmed_layout, container, false);
        ButterKnife.bind(this, fragmentView);
        init();
        return fragmentView;
    }

    private void init() {
        // The presenter's constructor calls setPresenter with itself, so mPresenter is assigned
        // there as well, to the same object.
        mPresenter = new ConfirmedPresenter(getActivity(), this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A view made again (back from another tab) shows the rows already loaded.
        if (mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.blue,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        setData();
    }

    @Override
    public void onResume() {
        // Runs on every resume and loads the list again from its start: the server answers page 0
        // as page 1, and onSuccess replaces the list with it.
        page = 0;
        mPresenter.getConfirmedList(getActivity(), page);
        super.onResume();
    }

    private void setData() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The recycler's child count is the number of rows currently laid out on screen.
                visibleItemCount = mRecyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                // A pending request counts as done once the item total grows past the last
                // recorded total.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 20 items, 8 on screen and the first visible at position 8, 20 - 8
                // = 12 is at most 8 + 5 = 13, so the next page is requested.
                if (!loading && (totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    // End has been reached
                    page++;
                    mPresenter.getConfirmedList(getActivity(), page);

                    // Set after the request, so further scroll events wait until the item total
                    // grows.
                    loading = true;
                }
            }
        });
    }

    @Override
    public void setPresenter(ConfirmedContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public <T> void onSuccess(T confirmList) {
        // A reply that arrives after the fragment has left its activity is dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Replies of any other type only hide the loading indicator.
                if (confirmList instanceof ConfirmList) {
                    ConfirmList confirmedList = (ConfirmList) confirmList;
                    if (!confirmedList.getData().getNhomeConfirmedJob().isEmpty()) {
                        // The first response's list, or a reload's (page 0), becomes the adapter's
                        // backing list and paging starts again after page 1. Later pages append
                        // to it.
                        if (mAdapter == null || page == 0) {
                            jobList = confirmedList.getData().getNhomeConfirmedJob();
                            mAdapter = new ConfirmAdapter(getActivity(), jobList, ConfirmedFragment.this);
                            mRecyclerView.setAdapter(mAdapter);
                            page = 1;
                            previousTotal = 0;
                        } else {
                            jobList.addAll(confirmedList.getData().getNhomeConfirmedJob());
                            mAdapter.notifyDataSetChanged();
                        }
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mNoJobs.setVisibility(View.GONE);
                    } else {
                        // The empty state shows only for an empty reload (page 0), as the first
                        // load is. An empty later page leaves the list visible.
                        if (page == 0) {
                            mRefreshLayout.setVisibility(View.GONE);
                            mNoJobs.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs for every handled reply, whether it held rows or not.
                mLoading.hide();
            });
        }
    }

    @Override
    public void onError(APIError error) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The failed page is asked for again at the next scroll to the end.
                page--;
                // Clearing the flag lets the next scroll past the threshold request again at once,
                // without waiting for the item total to grow.
                loading = false;
                mLoading.hide();
                Toast.makeText(getActivity(), error.getError(), Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    public void goToJobDetails(NhomeConfirmedJob data, View v) {
        // Resets paging before leaving; the next onResume loads page 0 again.
        page = 0;
        // requireNonNull throws if the fragment is no longer attached to an activity.
        FragmentTransaction ft = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
        JobDetailFragment fragment = new JobDetailFragment();
        Bundle bundle = new Bundle();
        // The job id and a fixed confirmed marker are passed as the detail fragment's arguments.
        bundle.putInt("jobId", data.getId());
        bundle.putString("confirmed", "confirmed");
        fragment.setArguments(bundle);
        // Adding to the back stack lets Back return to this fragment, whose onResume then reloads
        // from page 0.
        ft.addToBackStack("Jobdetails");
        ft.replace(R.id.frame_layout_content, fragment);
        ft.commit();
    }

    @Override
    public void onRefresh() {
        // The spinner is dismissed at once. The list is loaded again from page 0, whose reply
        // replaces it.
        mRefreshLayout.setRefreshing(false);
        page = 0;
        mPresenter.getConfirmedList(getActivity(), page);
    }
}

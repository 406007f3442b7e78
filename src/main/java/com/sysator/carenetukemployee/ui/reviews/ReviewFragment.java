/*
 * Shows a paged list of reviews that loads more as the user scrolls. onCreateView binds the views,
 * creates a ReviewPresenter, sets up the list, the host activity's header and the scroll listener,
 * and then asks for page 1. The presenter answers through onSuccess or onError, which post their
 * view changes to the UI thread. The scroll listener and those callbacks share page, loading and
 * previousTotal: the listener requests the next page and sets loading, and a grown item count or
 * an error clears it.
 */
package com.sysator.carenetukemployee.ui.reviews;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.sysator.carenetukemployee.domain.model.reviewlist.Datum;
import com.sysator.carenetukemployee.domain.model.reviewlist.ReviewList;
import com.sysator.carenetukemployee.ui.base.BaseFragment;
import com.sysator.carenetukemployee.ui.reviews.adapter.ReviewAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ReviewFragment extends BaseFragment implements ReviewContract.View {
    @BindView(R.id.top_review)
    LinearLayout mTopLayout;
    @BindView(R.id.linear_review)
    LinearLayout mReviewLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_no_items)
    TextView mNoItems;
    @BindView(R.id.text_review_head)
    TextView mReviewhead;
    @BindView(R.id.loading)
    AVLoadingIndicatorView mLoading;
    public LinearLayout mHead;
    private TextView mHeading;
    private ReviewContract.Presenter mPresenter;
    private ReviewAdapter reviewAdapter;
    private List<Datum> reviews;
    private LinearLayoutManager mLayoutManager;
    /**
     * page is the last page asked for; previousTotal is the item count seen when the last load
     * finished; the other three are refreshed on each scroll event.
     */
    private int page = 1, previousTotal = 0, visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Starts true because page 1 is requested in onCreateView before any scrolling.
     */
    private boolean loading = true;
    /**
     * How many items before the end of the list the next page is requested.
     */
    private int visibleThreshold = 5;

    public ReviewFragment() {
        this.reviews = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.review_fragment, container, false);

        // inits must come first: it creates the presenter used on the next line.
        inits(view);

        mPresenter.getReviewList(getActivity(), page);

        return view;
    }

    private void inits(View view) {
        ButterKnife.bind(this, view);

        setFonts();

        // The ReviewPresenter constructor calls setPresenter with itself, so mPresenter is already
        // set before this assignment completes.
        mPresenter = new ReviewPresenter(getActivity(), this);

        initViews();

        includeHead();

        clickActions();

        setData();
    }

    private void setFonts() {
        Typeface boldtype = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Bold.ttf");
        Typeface normaltype = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Karla_Regular.ttf");

        mReviewhead.setTypeface(boldtype);
        mNoItems.setTypeface(normaltype);
    }

    private void initViews() {
        // These views belong to the host activity, not to this fragment's layout, so that
        // activity's layout must contain both ids.
        mHead = getActivity().findViewById(R.id.head_layout);
        mHeading = getActivity().findViewById(R.id.text_head);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void includeHead() {
        mHead.setVisibility(View.GONE);
        mHeading.setText(getResources().getString(R.string.msg_review));
    }

    private void clickActions() {

    }

    @Override
    public void setPresenter(ReviewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onSuccess(ReviewList reviewList) {
        // Views are touched here, so the work is posted to the UI thread. A response that arrives
        // after the fragment is detached is dropped.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (reviewList.getData().getData().size() > 0) {
                // When there is no adapter yet, or page is 0, the page's own list becomes the
                // backing list of a new adapter; later pages are appended to it and the whole list
                // is redrawn.
                if (reviewAdapter != null && page != 0) {
                    reviews.addAll(reviewList.getData().getData());
                    reviewAdapter.notifyDataSetChanged();
                } else {
                    reviews = reviewList.getData().getData();
                    reviewAdapter = new ReviewAdapter(getActivity(), reviews);
                    mRecyclerView.setAdapter(reviewAdapter);
                }

                mRecyclerView.setVisibility(View.VISIBLE);
                mNoItems.setVisibility(View.GONE);
            } else {
                // Pages start at 1, so an empty first page means there are no reviews
                if (page == 1) {
                    mRecyclerView.setVisibility(View.GONE);
                    mNoItems.setVisibility(View.VISIBLE);
                }
            }
            // The spinner is hidden on both branches, including an empty later page.
            mLoading.hide();
        });
    }

    @Override
    public void onError(APIError error) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // The failed page is asked for again at the next scroll to the end.
            page--;
            loading = false;
            mLoading.hide();
            Toast.makeText(getActivity(), error.getError(), Toast.LENGTH_SHORT).show();
        });
    }

    private void setData() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 items, 6 child views and item 9 first visible, 20 - 6 = 14 <= 9
                // + 5 = 14, so page is incremented and the next page is requested.
                visibleItemCount = mRecyclerView.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                // While a request is pending, nothing happens until the item count grows past
                // previousTotal. An empty page does not grow it, so loading stays true and no
                // further pages are requested; a failed one clears it in onError.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        // Storing the new count means the next load counts as finished only when
                        // the item count grows again.
                        previousTotal = totalItemCount;
                    }
                }
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // page is incremented before the request, so onSuccess and onError act on the
                    // page being loaded.
                    page++;
                    mPresenter.getReviewList(getActivity(), page);
                    loading = true;
                }
            }
        });
    }
}

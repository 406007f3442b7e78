/*
 * Attaches ReviewFragment's views from the inflated review_fragment layout and clears them again
 * in unbind. ButterKnife.bind in the fragment's inits creates this object, so every field listed
 * here is set before setFonts and the rest of inits read them.
 */
package com.sysator.carenetukemployee.ui.reviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  @UiThread
  public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_review, "field 'mTopLayout'", LinearLayout.class);
    target.mReviewLayout = Utils.findRequiredViewAsType(source, R.id.linear_review, "field 'mReviewLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoItems = Utils.findRequiredViewAsType(source, R.id.text_no_items, "field 'mNoItems'", TextView.class);
    target.mReviewhead = Utils.findRequiredViewAsType(source, R.id.text_review_head, "field 'mReviewhead'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    // unbind may run only once: it drops the target before clearing the fields, so a second call
    // finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
    target.mReviewLayout = null;
    target.mRecyclerView = null;
    target.mNoItems = null;
    target.mReviewhead = null;
    target.mLoading = null;
  }
}

/*
 * Connects ConfirmedFragment's four view fields to views found by id in its layout, and clears
 * them again on unbind.
 */
package com.sysator.carenetukemployee.ui.confirmed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ConfirmedFragment_ViewBinding implements Unbinder {
  private ConfirmedFragment target;

  @UiThread
  public ConfirmedFragment_ViewBinding(ConfirmedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is not of the
    // given type; the quoted field name goes into that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.mNoJobs = Utils.findRequiredViewAsType(source, R.id.text_no_jobs, "field 'mNoJobs'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmedFragment target = this.target;
    // A second unbind fails instead of clearing the fields of a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoading = null;
    target.mNoJobs = null;
    target.mRefreshLayout = null;
  }
}

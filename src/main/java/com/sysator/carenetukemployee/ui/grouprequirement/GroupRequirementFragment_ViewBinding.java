/*
 * Attaches GroupRequirementFragment's five view fields to views found under the fragment's
 * inflated root and clears them on unbind.
 */
package com.sysator.carenetukemployee.ui.grouprequirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class GroupRequirementFragment_ViewBinding implements Unbinder {
  private GroupRequirementFragment target;

  /**
   * Only the root-view form is provided, which matches the fragment binding against its own
   * inflated layout.
   */
  @UiThread
  public GroupRequirementFragment_ViewBinding(GroupRequirementFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or its view has
    // another type.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.linear_item, "field 'mItem'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoJobs = Utils.findRequiredViewAsType(source, R.id.text_no_jobs, "field 'mNoJobs'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRequirementFragment target = this.target;
    // Clearing target first makes a repeated unbind throw. Nulling the fields lets the fragment
    // drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItem = null;
    target.mRecyclerView = null;
    target.mNoJobs = null;
    target.mRefreshLayout = null;
    target.mLoading = null;
  }
}

/*
 * Fills the four view fields of JobRequirementActivity from its layout and sets them back to null
 * on unbind; ButterKnife.bind(this) in the activity finds this class by its name.
 */
package com.sysator.carenetukemployee.ui.jobrequirement;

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

public class JobRequirementActivity_ViewBinding implements Unbinder {
  private JobRequirementActivity target;

  @UiThread
  public JobRequirementActivity_ViewBinding(JobRequirementActivity target) {
    // For an activity, lookups start at the window's decor view, so the ids are searched across
    // the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobRequirementActivity_ViewBinding(JobRequirementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'mBack'", LinearLayout.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'mHospitalName'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobRequirementActivity target = this.target;
    // A second unbind fails loudly because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBack = null;
    target.mHospitalName = null;
    target.mLoading = null;
  }
}

/*
 * Looks up each view of a requirement list row by id and stores it in the matching field of
 * RequirementAdapter.MyViewHolder, and unbind sets those fields back to null. The constructor has
 * to run before unbind. Because unbind clears the target reference, a second call throws instead
 * of clearing fields twice.
 */
package com.sysator.carenetukemployee.ui.grouprequirement.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;

public class RequirementAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RequirementAdapter.MyViewHolder target;

  @UiThread
  public RequirementAdapter$MyViewHolder_ViewBinding(RequirementAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from the row layout or the view is not of the given class, so a layout change breaks binding
    // at row creation.
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mHospitalName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mAddress'", TextView.class);
    target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'mMobileNo'", TextView.class);
    target.mHourlyRate = Utils.findRequiredViewAsType(source, R.id.text_rate_per_hour, "field 'mHourlyRate'", TextView.class);
    target.mTotalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'mTotalCount'", TextView.class);
    target.mHospitalImg = Utils.findRequiredViewAsType(source, R.id.img_hospital, "field 'mHospitalImg'", ImageView.class);
    target.mGroupItem = Utils.findRequiredViewAsType(source, R.id.l_group_item, "field 'mGroupItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequirementAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a repeated unbind hit this check rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHospitalName = null;
    target.mAddress = null;
    target.mMobileNo = null;
    target.mHourlyRate = null;
    target.mTotalCount = null;
    target.mHospitalImg = null;
    target.mGroupItem = null;
  }
}

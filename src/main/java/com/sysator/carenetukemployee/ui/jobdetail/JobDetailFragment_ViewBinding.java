/*
 * Connects JobDetailFragment's seventeen annotated view fields to views in the inflated detail
 * layout. On unbind it nulls them all, so the fragment keeps no view references. The constructor
 * runs on the UI thread, with the fragment as target and the inflated root as source.
 */
package com.sysator.carenetukemployee.ui.jobdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class JobDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also marks whether the bindings are still live.
   */
  private JobDetailFragment target;

  @UiThread
  public JobDetailFragment_ViewBinding(JobDetailFragment target, View source) {
    this.target = target;

    // Each id is looked up under the source view and cast to the field's type. A missing id or a
    // mismatched type throws, naming the quoted field, so the layout and the fields must stay in
    // step. mHead and mHeadLay are not bound here; the fragment takes them from the activity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.text_hospital_name, "field 'mHospitalName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mAddress'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mDescription'", TextView.class);
    target.mhourlyRate = Utils.findRequiredViewAsType(source, R.id.text_hourly_rate, "field 'mhourlyRate'", TextView.class);
    target.mShiftDate = Utils.findRequiredViewAsType(source, R.id.text_shift_date, "field 'mShiftDate'", TextView.class);
    target.mSendInterest = Utils.findRequiredViewAsType(source, R.id.btn_send_interest, "field 'mSendInterest'", Button.class);
    target.mAlreadySendInterest = Utils.findRequiredViewAsType(source, R.id.btn_already_send_interest, "field 'mAlreadySendInterest'", Button.class);
    target.mDescriptionTop = Utils.findRequiredViewAsType(source, R.id.text_description_top, "field 'mDescriptionTop'", TextView.class);
    target.mContactUs = Utils.findRequiredViewAsType(source, R.id.btn_contact_us, "field 'mContactUs'", Button.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mDistance'", TextView.class);
    target.mShiftType = Utils.findRequiredViewAsType(source, R.id.text_shift_type, "field 'mShiftType'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.mDescriptionHead = Utils.findRequiredViewAsType(source, R.id.text_description_head, "field 'mDescriptionHead'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mHeading = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'mHeading'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'mBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to one list must also be
    // added to the other.
    target.mTitle = null;
    target.mHospitalName = null;
    target.mAddress = null;
    target.mDescription = null;
    target.mhourlyRate = null;
    target.mShiftDate = null;
    target.mSendInterest = null;
    target.mAlreadySendInterest = null;
    target.mDescriptionTop = null;
    target.mContactUs = null;
    target.mDistance = null;
    target.mShiftType = null;
    target.mLoading = null;
    target.mDescriptionHead = null;
    target.mEndTime = null;
    target.mHeading = null;
    target.mBack = null;
  }
}

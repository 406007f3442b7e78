/*
 * Fills the five view fields of a confirmed-job row holder from the row's inflated layout, and
 * clears them again later. The constructor keeps the holder as target and looks up each view by id
 * in the row view, checking its type. Unbind drops the target and then nulls every field.
 */
package com.sysator.carenetukemployee.ui.confirmed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;

public class ConfirmAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private ConfirmAdapter.MyViewHolder target;

  @UiThread
  public ConfirmAdapter$MyViewHolder_ViewBinding(ConfirmAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if the id is missing from the row or the
    // view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mHospitalName = Utils.findRequiredViewAsType(source, R.id.text_hospital_name, "field 'mHospitalName'", TextView.class);
    target.mProfileImg = Utils.findRequiredViewAsType(source, R.id.user, "field 'mProfileImg'", ImageView.class);
    target.mShiftDate = Utils.findRequiredViewAsType(source, R.id.text_shift_date, "field 'mShiftDate'", TextView.class);
    target.mJobItem = Utils.findRequiredViewAsType(source, R.id.linear_item, "field 'mJobItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call throws instead of running
    // twice.
    this.target = null;

    target.mTitle = null;
    target.mHospitalName = null;
    target.mProfileImg = null;
    target.mShiftDate = null;
    target.mJobItem = null;
  }
}

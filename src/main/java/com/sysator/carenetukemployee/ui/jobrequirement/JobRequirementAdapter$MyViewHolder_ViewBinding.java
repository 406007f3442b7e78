/*
 * Fills the eighteen view fields of a JobRequirementAdapter.MyViewHolder from one inflated row and
 * sets them back to null on unbind. The holder's constructor calls ButterKnife.bind(this, view),
 * which finds this class through the holder's binary name with its dollar sign. As a result, the
 * lookups here run once per created row, not once per onBindViewHolder call.
 */
package com.sysator.carenetukemployee.ui.jobrequirement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.ramotion.foldingcell.FoldingCell;

public class JobRequirementAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JobRequirementAdapter.MyViewHolder target;

  @UiThread
  public JobRequirementAdapter$MyViewHolder_ViewBinding(JobRequirementAdapter.MyViewHolder target,
      View source) {
    // The target is kept so that unbind can later reach the same holder.
    this.target = target;

    // Lookups search only inside source, the row's own view, so ids repeated across rows resolve
    // to this row's views. A missing id or wrong type throws, with the quoted field name in the
    // message.
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.text_descripion, "field 'mDescription'", TextView.class);
    target.mShiftDate = Utils.findRequiredViewAsType(source, R.id.text_shift_date, "field 'mShiftDate'", TextView.class);
    target.mShiftType = Utils.findRequiredViewAsType(source, R.id.text_shift_type, "field 'mShiftType'", TextView.class);
    // mSendInterest is typed TextView here, matching the holder's declaration, so the view with
    // this id must be a TextView or a subclass of it.
    target.mSendInterest = Utils.findRequiredViewAsType(source, R.id.img_send_interest, "field 'mSendInterest'", TextView.class);
    target.mShareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'mShareBtn'", ImageView.class);
    // The adapter puts a click listener on each of these two frames that toggles the FoldingCell
    // bound below, so all three must come from the same row.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.cell_title_view, "field 'mTitleView'", FrameLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.cell_content_view, "field 'mContentView'", FrameLayout.class);
    target.mFolding = Utils.findRequiredViewAsType(source, R.id.folding_cell, "field 'mFolding'", FoldingCell.class);
    target.mHourlyRate = Utils.findRequiredViewAsType(source, R.id.text_rate_per_hour, "field 'mHourlyRate'", TextView.class);
    target.mContentDate = Utils.findRequiredViewAsType(source, R.id.content_date, "field 'mContentDate'", TextView.class);
    target.mContentRatePerHour = Utils.findRequiredViewAsType(source, R.id.content_rate_per_hour, "field 'mContentRatePerHour'", TextView.class);
    target.mContentShiftType = Utils.findRequiredViewAsType(source, R.id.content_shift_type, "field 'mContentShiftType'", TextView.class);
    target.mStartVal = Utils.findRequiredViewAsType(source, R.id.statrt_val, "field 'mStartVal'", TextView.class);
    target.mEndVal = Utils.findRequiredViewAsType(source, R.id.end_val, "field 'mEndVal'", TextView.class);
    target.mContactUs = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'mContactUs'", Button.class);
    target.mInterest = Utils.findRequiredViewAsType(source, R.id.btn_interest, "field 'mInterest'", Button.class);
    target.mContentInterested = Utils.findRequiredViewAsType(source, R.id.content_interested, "field 'mContentInterested'", TextView.class);
    target.mDescContent = Utils.findRequiredViewAsType(source, R.id.desc_content, "field 'mDescContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobRequirementAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mDescription = null;
    target.mShiftDate = null;
    target.mShiftType = null;
    target.mSendInterest = null;
    target.mShareBtn = null;
    target.mTitleView = null;
    target.mContentView = null;
    target.mFolding = null;
    target.mHourlyRate = null;
    target.mContentDate = null;
    target.mContentRatePerHour = null;
    target.mContentShiftType = null;
    target.mStartVal = null;
    target.mEndVal = null;
    target.mContactUs = null;
    target.mInterest = null;
    target.mContentInterested = null;
    target.mDescContent = null;
  }
}

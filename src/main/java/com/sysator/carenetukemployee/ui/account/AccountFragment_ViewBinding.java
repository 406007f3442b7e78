/*
 * Connects AccountFragment's annotated fields to views in its inflated layout, and disconnects
 * them later. The constructor, which ButterKnife.bind runs, looks up each id in the source view
 * and writes the view into the fragment's field; unbind clears them. The header fields mHead,
 * mHeading and mHeadLay are not handled here, because initViews fetches them from the host
 * activity.
 */
package com.sysator.carenetukemployee.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from the
    // layout or the view has another type, so the layout must contain all eighteen ids.
    target.mEditProfile = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'mEditProfile'", LinearLayout.class);
    target.mProfileImg = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserName'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", RatingBar.class);
    target.mSignout = Utils.findRequiredViewAsType(source, R.id.text_signout, "field 'mSignout'", TextView.class);
    target.mPayment = Utils.findRequiredViewAsType(source, R.id.text_payment, "field 'mPayment'", TextView.class);
    target.mPaymentVal = Utils.findRequiredViewAsType(source, R.id.text_val_payment, "field 'mPaymentVal'", TextView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'mEdit'", TextView.class);
    target.mEditVal = Utils.findRequiredViewAsType(source, R.id.text_val_edit, "field 'mEditVal'", TextView.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.text_about, "field 'mAbout'", TextView.class);
    target.mAboutVal = Utils.findRequiredViewAsType(source, R.id.text_val_about, "field 'mAboutVal'", TextView.class);
    target.mInsurance = Utils.findRequiredViewAsType(source, R.id.text_insurance, "field 'mInsurance'", TextView.class);
    target.mInsuranceVal = Utils.findRequiredViewAsType(source, R.id.text_val_insurance, "field 'mInsuranceVal'", TextView.class);
    target.mReportIssue = Utils.findRequiredViewAsType(source, R.id.text_report_issue, "field 'mReportIssue'", TextView.class);
    target.mReportIssueVal = Utils.findRequiredViewAsType(source, R.id.text_val_report_issue, "field 'mReportIssueVal'", TextView.class);
    target.mSettings = Utils.findRequiredViewAsType(source, R.id.text_settings, "field 'mSettings'", TextView.class);
    target.mSettingsVal = Utils.findRequiredViewAsType(source, R.id.text_val_settings, "field 'mSettingsVal'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so any later call hits the
    // already-cleared check.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding the old views after its view is
    // torn down; if the fragment touches them afterwards, it gets a NullPointerException.
    target.mEditProfile = null;
    target.mProfileImg = null;
    target.mUserName = null;
    target.mRating = null;
    target.mSignout = null;
    target.mPayment = null;
    target.mPaymentVal = null;
    target.mEdit = null;
    target.mEditVal = null;
    target.mAbout = null;
    target.mAboutVal = null;
    target.mInsurance = null;
    target.mInsuranceVal = null;
    target.mReportIssue = null;
    target.mReportIssueVal = null;
    target.mSettings = null;
    target.mSettingsVal = null;
    target.mLoading = null;
  }
}

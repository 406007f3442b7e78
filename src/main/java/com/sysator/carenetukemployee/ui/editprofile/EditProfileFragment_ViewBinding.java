/*
 * Fills the twenty view fields of an EditProfileFragment from its inflated layout, and clears them
 * again. The constructor keeps the fragment as target, then finds each view by id in the root view
 * and checks its type. Unbind nulls the target first and then every field, so the fragment holds
 * no reference to views from a destroyed layout.
 */
package com.sysator.carenetukemployee.ui.editprofile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, and that null is what makes a second unbind
   * call throw.
   */
  private EditProfileFragment target;

  @UiThread
  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an error that names the field.
    // The layout must therefore hold all twenty ids with these exact view types.
    target.mSave = Utils.findRequiredViewAsType(source, R.id.linear_save, "field 'mSave'", LinearLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.linear_close, "field 'mClose'", LinearLayout.class);
    target.mTopFrame = Utils.findRequiredViewAsType(source, R.id.linear_frame, "field 'mTopFrame'", FrameLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.linear_parent, "field 'mParent'", LinearLayout.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mFirstName'", EditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'mLastName'", EditText.class);
    target.mMiddleName = Utils.findRequiredViewAsType(source, R.id.middle_name, "field 'mMiddleName'", EditText.class);
    // Email is looked up as a TextView, not an EditText, to match the field type declared in the
    // fragment.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobile'", EditText.class);
    // The profile image view is also where the fragment sets its picker click listener and the
    // preview bitmap.
    target.mProfileImg = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImg'", ImageView.class);
    target.muserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'muserName'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", RatingBar.class);
    target.mPersonalInfo = Utils.findRequiredViewAsType(source, R.id.text_personal_info, "field 'mPersonalInfo'", TextView.class);
    target.mUpdateProfile = Utils.findRequiredViewAsType(source, R.id.text_update_profile, "field 'mUpdateProfile'", TextView.class);
    target.mFNameHead = Utils.findRequiredViewAsType(source, R.id.text_firstname, "field 'mFNameHead'", TextView.class);
    target.mMNameHead = Utils.findRequiredViewAsType(source, R.id.text_middle_name, "field 'mMNameHead'", TextView.class);
    target.mLNameHead = Utils.findRequiredViewAsType(source, R.id.text_last_name, "field 'mLNameHead'", TextView.class);
    target.mEmailHead = Utils.findRequiredViewAsType(source, R.id.text_email_address, "field 'mEmailHead'", TextView.class);
    target.mMobieHead = Utils.findRequiredViewAsType(source, R.id.text_mobile_no, "field 'mMobieHead'", TextView.class);
    // The loading indicator is the spinner the fragment shows during a save and hides on either
    // reply.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views, so they can be freed
    // once the layout is gone.
    target.mSave = null;
    target.mClose = null;
    target.mTopFrame = null;
    target.mParent = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mMiddleName = null;
    target.mEmail = null;
    target.mMobile = null;
    target.mProfileImg = null;
    target.muserName = null;
    target.mRating = null;
    target.mPersonalInfo = null;
    target.mUpdateProfile = null;
    target.mFNameHead = null;
    target.mMNameHead = null;
    target.mLNameHead = null;
    target.mEmailHead = null;
    target.mMobieHead = null;
    target.mLoading = null;
  }
}

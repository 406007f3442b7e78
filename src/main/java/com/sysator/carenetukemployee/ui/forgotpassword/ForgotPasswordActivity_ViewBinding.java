/*
 * Attaches ForgotPasswordActivity's five view fields to their layout views and clears them again
 * on unbind.
 */
package com.sysator.carenetukemployee.ui.forgotpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or its view has
    // another type.
    target.mResetPassword = Utils.findRequiredViewAsType(source, R.id.reset_password, "field 'mResetPassword'", Button.class);
    target.mBackToLogin = Utils.findRequiredViewAsType(source, R.id.back_to_login, "field 'mBackToLogin'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mForgotPassword = Utils.findRequiredViewAsType(source, R.id.text_forgot_password, "field 'mForgotPassword'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    // Nulling the fields lets the views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetPassword = null;
    target.mBackToLogin = null;
    target.mEmail = null;
    target.mForgotPassword = null;
    target.mDescription = null;
  }
}

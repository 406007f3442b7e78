/*
 * Connects the fragment's seven view fields to the inflated layout by looking up each id and
 * checking the view's type. unbind clears those fields and can be called only once.
 */
package com.sysator.carenetukemployee.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name is used in that error message.
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLogin'", Button.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'tvUsername'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'tvPassword'", TextView.class);
    target.mForgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'mForgotPassword'", TextView.class);
    target.mLoginTitle = Utils.findRequiredViewAsType(source, R.id.text_login_title, "field 'mLoginTitle'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.text_contact, "field 'mContact'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.mLogin = null;
    target.tvUsername = null;
    target.tvPassword = null;
    target.mForgotPassword = null;
    target.mLoginTitle = null;
    target.mContact = null;
    target.mLoading = null;
  }
}

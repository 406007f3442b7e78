/*
 * Wires the four views of the no-connection fragment from its inflated layout into the fragment's
 * fields and clears them again on unbind. Each lookup demands a view of the given id and type, so
 * a layout lacking one fails at binding time instead of later.
 */
package com.sysator.carenetukemployee.ui.nointernet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;

public final class NoInternetFragment_ViewBinding implements Unbinder {
  private NoInternetFragment target;

  @UiThread
  public NoInternetFragment_ViewBinding(NoInternetFragment target, View source) {
    this.target = target;

    target.noInternet = Utils.findRequiredViewAsType(source, R.id.no_internet_iv, "field 'noInternet'", ImageView.class);
    target.mNoConnection = Utils.findRequiredViewAsType(source, R.id.text_no_connection, "field 'mNoConnection'", TextView.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.text_no_internet, "field 'mNoInternet'", TextView.class);
    target.mTryAgain = Utils.findRequiredViewAsType(source, R.id.btn_try_again, "field 'mTryAgain'", Button.class);
  }

  @Override
  public void unbind() {
    NoInternetFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternet = null;
    target.mNoConnection = null;
    target.mNoInternet = null;
    target.mTryAgain = null;
  }
}

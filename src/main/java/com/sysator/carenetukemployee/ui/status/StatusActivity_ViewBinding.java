/*
 * Links StatusActivity's btn_activate button to its mActivate field and clears the field on
 * unbind. The one-argument constructor searches the window's decor view. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.sysator.carenetukemployee.ui.status;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;

public class StatusActivity_ViewBinding implements Unbinder {
  private StatusActivity target;

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusActivity_ViewBinding(StatusActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks btn_activate or that view is not a Button.
    target.mActivate = Utils.findRequiredViewAsType(source, R.id.btn_activate, "field 'mActivate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivate = null;
  }
}

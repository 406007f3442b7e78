/*
 * Wires TopFragment's three annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.sysator.carenetukemployee.ui.home.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;

public class TopFragment_ViewBinding implements Unbinder {
  private TopFragment target;

  @UiThread
  public TopFragment_ViewBinding(TopFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, rather than leaving the field null.
    target.mJobicon = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'mJobicon'", ImageView.class);
    target.mJobTiltle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mJobTiltle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobicon = null;
    target.mJobTiltle = null;
    target.mDescription = null;
  }
}

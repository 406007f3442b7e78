/*
 * Binds HomeActivity's seven annotated views by id and sets them back to null on unbind. The
 * one-argument constructor searches from the window's decor view, so setContentView must already
 * have run. A second unbind throws because the target reference is cleared by the first.
 */
package com.sysator.carenetukemployee.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.moos.library.BottomBarLayout;
import com.sysator.carenetukemployee.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the root of the whole window, so the lookup covers every view that
    // setContentView inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from activity_home_screen_layout or has
    // another view type, so layout edits must keep these seven ids and types.
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mHomeHead = Utils.findRequiredViewAsType(source, R.id.home_head, "field 'mHomeHead'", LinearLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'mBack'", LinearLayout.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'mProfile'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.activate_poptup, "field 'mStatus'", FrameLayout.class);
    target.mDeactivate = Utils.findRequiredViewAsType(source, R.id.deactivate, "field 'mDeactivate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Nulling target before the fields makes any repeated unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBarLayout = null;
    target.mHeadLayout = null;
    target.mHomeHead = null;
    target.mBack = null;
    target.mProfile = null;
    target.mStatus = null;
    target.mDeactivate = null;
  }
}

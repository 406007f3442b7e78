/*
 * Attaches HomeFragment's annotated view fields to the views in its inflated layout, and detaches
 * them again. The constructor looks up each id in the source view and casts the result to the
 * field's type; ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong
 * type, and the quoted field name is used in that error. unbind sets the same eleven fields back
 * to null.
 */
package com.sysator.carenetukemployee.ui.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.sysator.carenetukemployee.R;

import me.relex.circleindicator.CircleIndicator;

public final class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mJobRequirements = Utils.findRequiredViewAsType(source, R.id.text_job_requirement, "field 'mJobRequirements'", TextView.class);
    target.mConfirmed = Utils.findRequiredViewAsType(source, R.id.text_confirmed, "field 'mConfirmed'", TextView.class);
    target.mPayments = Utils.findRequiredViewAsType(source, R.id.text_payments, "field 'mPayments'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'viewPager'", ViewPager.class);
    target.mTopViewPager = Utils.findRequiredViewAsType(source, R.id.topvpPager, "field 'mTopViewPager'", AutoScrollViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.activate_popup, "field 'mStatus'", FrameLayout.class);
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.img_profile_top, "field 'mProfile'", ImageView.class);
    target.mMovingHead = Utils.findRequiredViewAsType(source, R.id.relative_top, "field 'mMovingHead'", RelativeLayout.class);
    target.mWelcome = Utils.findRequiredViewAsType(source, R.id.text_welcome, "field 'mWelcome'", TextView.class);
    target.mDeactivate = Utils.findRequiredViewAsType(source, R.id.deactivate, "field 'mDeactivate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJobRequirements = null;
    target.mConfirmed = null;
    target.mPayments = null;
    target.viewPager = null;
    target.mTopViewPager = null;
    target.mIndicator = null;
    target.mStatus = null;
    target.mProfile = null;
    target.mMovingHead = null;
    target.mWelcome = null;
    target.mDeactivate = null;
  }
}

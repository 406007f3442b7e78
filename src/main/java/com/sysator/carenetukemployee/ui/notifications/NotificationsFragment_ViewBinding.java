/*
 * Wires the notifications fragment's six layout views into its fields and clears them on unbind.
 * Each lookup requires a view of that id and type, so a missing or mismatched view fails when
 * binding rather than on first use. mHeading, mHead and mHeadTop are not bound here because the
 * fragment finds them in the activity.
 */
package com.sysator.carenetukemployee.ui.notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysator.carenetukemployee.R;
import com.wang.avi.AVLoadingIndicatorView;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    target.mTop = Utils.findRequiredViewAsType(source, R.id.linaer_top, "field 'mTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoNotifications = Utils.findRequiredViewAsType(source, R.id.text_no_notifications, "field 'mNoNotifications'", TextView.class);
    target.mNotificationHead = Utils.findRequiredViewAsType(source, R.id.text_notification_head, "field 'mNotificationHead'", TextView.class);
    target.mUnReadCount = Utils.findRequiredViewAsType(source, R.id.text_unread_count, "field 'mUnReadCount'", TextView.class);
    // mLoading is the indicator the fragment hides after each success reply or error.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    // Binding is single-use: after the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTop = null;
    target.mRecyclerView = null;
    target.mNoNotifications = null;
    target.mNotificationHead = null;
    target.mUnReadCount = null;
    target.mLoading = null;
  }
}

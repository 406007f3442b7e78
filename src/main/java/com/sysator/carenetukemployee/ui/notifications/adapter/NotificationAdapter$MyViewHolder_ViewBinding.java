/*
 * Attaches a notification row's views to a NotificationAdapter.MyViewHolder: the constructor finds
 * each view by id in the inflated row and stores it in the matching holder field, and unbind
 * clears those fields again. ButterKnife.bind in the holder's constructor creates this object, so
 * the holder's fields are set before its setFonts runs.
 */
package com.sysator.carenetukemployee.ui.notifications.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sysator.carenetukemployee.R;

public class NotificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.MyViewHolder target;

  @UiThread
  public NotificationAdapter$MyViewHolder_ViewBinding(NotificationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted field name is only used in that error message.
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRelative, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTime'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mDescription'", TextView.class);
    target.mMarkAsRead = Utils.findRequiredViewAsType(source, R.id.linear_mark_as_read, "field 'mMarkAsRead'", LinearLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.linear_delete, "field 'mDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRevealLayout = null;
    target.mTitle = null;
    target.mTime = null;
    target.mDescription = null;
    target.mMarkAsRead = null;
    target.mDelete = null;
  }
}

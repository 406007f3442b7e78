/*
 * Shows notifications in a RecyclerView where each row can be swiped open to reveal mark-as-read
 * and delete buttons. Each holder binds its views and loads its fonts once when onCreateViewHolder
 * builds it, and onBindViewHolder then fills a recycled holder from the Data at its position.
 * Button clicks are not handled here but passed, with the row position, to the
 * NotificationsContract.View given to the constructor. The adapter keeps the caller's list
 * reference, so changes to that list show only after the caller notifies the adapter.
 */
package com.sysator.carenetukemployee.ui.notifications.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.coreutils.CEData;
import com.sysator.carenetukemployee.domain.model.notifications.Data;
import com.sysator.carenetukemployee.ui.notifications.NotificationsContract;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private Activity mActivity;
    private List<Data> notificationList;
    NotificationsContract.View mView;
    /**
     * Keeps the open or closed swipe state per notification id, so that state follows the item
     * rather than the recycled row view.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    public NotificationAdapter(Activity mActivity, List<Data> notificationList, NotificationsContract.View mView) {
        this.notificationList = notificationList;
        this.mActivity = mActivity;
        this.mView = mView;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView mTitle;
        @BindView(R.id.text_time)
        TextView mTime;
        @BindView(R.id.text_description)
        TextView mDescription;
        @BindView(R.id.swipeToRelative)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.linear_mark_as_read)
        LinearLayout mMarkAsRead;
        @BindView(R.id.linear_delete)
        LinearLayout mDelete;
        /**
         * Loaded by setFonts for each new holder and reused in onBindViewHolder to switch the
         * title between the read and unread styles.
         */
        Typeface boldtype, normaltype;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setFonts();
        }

        /**
         * Uses the outer adapter's activity for its assets, and must run after ButterKnife.bind
         * because it writes to the bound text views.
         */
        private void setFonts() {
            boldtype = Typeface.createFromAsset(mActivity.getAssets(), "fonts/Karla_Bold.ttf");
            normaltype = Typeface.createFromAsset(mActivity.getAssets(), "fonts/Karla_Regular.ttf");
            mTitle.setTypeface(boldtype);
            mTime.setTypeface(normaltype);
            mDescription.setTypeface(normaltype);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_list_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Data notification = notificationList.get(position);

        // Bind data
        viewBinderHelper.bind(holder.swipeRevealLayout, notification.getId());


            // A recycled holder still shows its previous row, so a missing title or date clears
            // those views.
            if (notificationList.get(position).getTitle() != null) {
                if (notificationList.get(position).getTitle() != null) {
                    holder.mTitle.setText(notificationList.get(position).getTitle());
                }
                if (notificationList.get(position).getTitle() != null) {
                    holder.mDescription.setText(notificationList.get(position).getTitle());
                }
                if (notificationList.get(position).getDate() != null) {
                    // The inner getDate() value is turned into the display text by
                    // CEData.getNotificationTime.
                    holder.mTime.setText(CEData.getNotificationTime(notificationList.get(position).getDate().getDate()));
                } else {
                    holder.mTime.setText(null);
                }
                // A non-null read_at marks the notification as read: read rows get the regular
                // font and unread rows the bold one, and both keep black text.
                if (notificationList.get(position).getRead_at() != null) {
                    holder.mTitle.setTypeface(holder.normaltype, Typeface.NORMAL);
                    holder.mTitle.setTextColor(mActivity.getResources().getColor(R.color.black));
                } else {
                    holder.mTitle.setTypeface(holder.boldtype, Typeface.BOLD);
                    holder.mTitle.setTextColor(mActivity.getResources().getColor(R.color.black));
                }
            } else {
                holder.mTitle.setText(null);
                holder.mDescription.setText(null);
                holder.mTime.setText(null);
            }

            // Each bind replaces both listeners, so they carry the position passed to this bind
            // call.
            holder.mMarkAsRead.setOnClickListener(view -> mView.markAsRead(position));

            holder.mDelete.setOnClickListener(view -> mView.delete(position));

            // Each bind ends with the row closed, with animation, so a newly shown item does not
            // appear swiped open.
            holder.swipeRevealLayout.close(true);
        }


    @Override
    public int getItemCount() {
        // The row count is the list's current size, so the list must not be null.
        return notificationList.size();
    }
}

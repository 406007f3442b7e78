/*
 * Opens the notifications tab (the fourth bottom-bar item) in the home activity and checks its
 * list against the server. The unread counter reads Unread(unread/total), and marking read or
 * deleting changes both the rows and the server. A user without notifications gets the empty
 * state. A refused load hides the loader and toasts the server's message. Reply callbacks arriving
 * after the activity is destroyed do not throw.
 */
package com.sysator.carenetukemployee.ui.notifications;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

public class NotificationsTest extends AppTestBase {

    private static HomeActivity openNotifications() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof NotificationsFragment);
        return home;
    }

    @Test
    public void markAsReadAndDeleteUpdateTheListAndTheServer() {
        signIn(NURSE);
        HomeActivity home = openNotifications();
        // The signed-in nurse starts with three notifications, two of them unread.
        waitUntil(() -> "Unread(2/3)".equals(unread(home)));
        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertEquals("New job at oak house on 2030-02-01", ((TextView) row(list, 0).findViewById(R.id.text_title)).getText().toString());

        // Marking row 0 read lowers the unread count to 1 and keeps the total at 3. Deleting row
        // 1, the remaining unread one, then gives 0 of 2.
        row(list, 0).findViewById(R.id.linear_mark_as_read).performClick();
        waitUntil(() -> "Unread(1/3)".equals(unread(home)));
        row(list, 1).findViewById(R.id.linear_delete).performClick();
        waitUntil(() -> "Unread(0/2)".equals(unread(home)));
        assertEquals(2, list.getAdapter().getItemCount());
        // The row that was third moves up to position 1 after the delete.
        assertEquals("You have a new review from Elm Court", ((TextView) row(list, 1).findViewById(R.id.text_title)).getText().toString());

        // A fresh list from the server shows the same state.
        HomeActivity again = openNotifications();
        waitUntil(() -> "Unread(0/2)".equals(unread(again)));
    }

    @Test
    public void noNotificationsShowsTheEmptyState() {
        signIn(INACTIVE);
        HomeActivity home = openNotifications();
        waitUntil(() -> home.findViewById(R.id.text_no_notifications).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void aFailedLoadHidesTheLoaderAndSaysWhy() {
        signIn(NURSE);
        // A token the server never issued makes the load fail, and the toast then carries the
        // server's Unauthorized message.
        Prefs.putString("accesstoken", "expired");
        HomeActivity home = openNotifications();
        // Looked up inside the content frame so that the fragment's own loader is the one found.
        View loader = home.findViewById(R.id.frame_layout_content).findViewById(R.id.loading);
        waitUntil(() -> loader.getVisibility() == View.GONE);
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesAfterTheScreenIsGoneAreDropped() {
        signIn(NURSE);
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        ((ViewGroup) screen.get().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        waitUntil(() -> "Unread(2/3)".equals(unread(screen.get())));
        NotificationsFragment notifications = (NotificationsFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout_content);
        // The fragment outlives its destroyed activity here. Calling its reply methods directly
        // passes as long as they throw nothing once the view is gone.
        screen.pause().stop().destroy();
        notifications.onError(new APIError());
        notifications.deleteSuccess(0);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 480 by 3000 pixels gives the list room to bind every row,
        // since findViewHolderForAdapterPosition returns null for positions that are not laid out.
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(3000, EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String unread(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.text_unread_count)).getText().toString();
    }
}

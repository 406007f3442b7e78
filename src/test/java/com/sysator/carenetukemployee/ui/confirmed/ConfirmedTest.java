/*
 * Tests the Confirmed page of the home screen's pager. It covers the rows listed, opening a job's
 * detail, reloading without copies on pull-to-refresh and on return from another tab, the loader
 * and toast on a failed load, and what a rebound row shows. openConfirmed taps the tab and returns
 * the page's view. listed waits until the adapter holds a given row count. row lays the list out
 * at a fixed size, so holders exist for the positions asked for. Some tests change the seed first
 * through reseed and entry.
 */
package com.sysator.carenetukemployee.ui.confirmed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pixplicity.easyprefs.library.Prefs;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.jobdetail.JobDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.sysator.carenetukemployee.ui.grouprequirement.GroupRequirementTest.layOut;
import static com.sysator.carenetukemployee.ui.grouprequirement.GroupRequirementTest.pullToRefresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmedTest extends AppTestBase {

    /** Taps the home screen's Confirmed tab; its page's view. */
    private static View openConfirmed(HomeActivity home) {
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        homeFragment.getView().findViewById(R.id.text_confirmed).performClick();
        // The Confirmed page is item 1 of the pager.
        assertEquals(1, ((ViewPager) homeFragment.getView().findViewById(R.id.vpPager)).getCurrentItem());
        // The pager's pages are child fragments of the home fragment, and the first
        // ConfirmedFragment among them is used.
        return homeFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmedFragment).findFirst().get().getView();
    }

    private static RecyclerView listed(View page, int rows) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The adapter is set once the load's reply arrives, so a null adapter and a short count
        // both keep the wait going.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void confirmedPageListsShiftsAndOpensDetailWithoutInterestButtons() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        RecyclerView list = listed(openConfirmed(home), 3);
        // A row's title is "Job @" followed by the home's name with no space, and its date line
        // joins the formatted date and the shift.
        assertEquals("Job @Elm Court", text(row(list, 0), R.id.text_title));
        assertEquals("Date: 15 Jan 2030 | Shift: Day", text(row(list, 0), R.id.text_shift_date));
        assertEquals("Job @Pine Lodge", text(row(list, 1), R.id.text_title));
        assertEquals("Date: 10 Mar 2020 | Shift: Night", text(row(list, 1), R.id.text_shift_date));

        row(list, 0).findViewById(R.id.linear_item).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof JobDetailFragment);
        View detail = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content).getView();
        // The detail title has a space after the @, unlike the list row, and it is filled in once
        // the job detail reply arrives.
        waitUntil(() -> "Job @ Elm Court".equals(text(detail, R.id.text_title)));
        // Opened from the Confirmed list, the detail shows neither interest button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_send_interest).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_already_send_interest).getVisibility());
    }

    @Test
    public void pullAndComingBackFromAnotherTabReloadTheListWithoutCopies() throws Exception {
        // Jobs 2 to 11 are marked confirmed for nurse 1, which brings the list from the default 3
        // rows to 13.
        reseed(seed -> {
            for (int job = 2; job < 12; job++) entry(seed, "jobs", job).addProperty("confirmed_nurse", 1);
        });
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        View page = openConfirmed(home);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        // The first adapter is kept so the refresh can be detected, since the refresh installs a
        // new adapter rather than changing this one.
        RecyclerView.Adapter<?> first = list.getAdapter();
        pullToRefresh(page.findViewById(R.id.swipe_to_refresh));
        waitUntil(() -> list.getAdapter() != first);
        layOut(list);
        // After the refresh and a layout pass the list holds 13 rows, not the old rows plus a
        // second copy.
        listed(page, 13);

        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        // Child 2 of the bottom bar switches to another tab, and back returns to the home
        // fragment.
        bar.getChildAt(2).performClick();
        shadowOf(home.getMainLooper()).idle();
        home.onBackPressed();
        shadowOf(home.getMainLooper()).idle();
        // On return the list first holds 10 rows; after a layout pass it must reach 13 and no
        // more.
        RecyclerView again = listed(openConfirmed(home), 10);
        layOut(again);
        waitUntil(() -> again.getAdapter().getItemCount() == 13);
        // Posted work runs for another 500 ms, so any extra load would have added rows before the
        // final count.
        idleFor(500);
        assertEquals(13, again.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadHidesTheLoaderAndSaysWhy() {
        signIn(NURSE);
        // The saved token is replaced with one the server rejects, so the page's load fails with
        // the server's Unauthorized message.
        Prefs.putString("accesstoken", "expired");
        View failed = openConfirmed(launch(HomeActivity.class, new Intent()));
        waitUntil(() -> failed.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecycledRowShowsNothingOfTheJobBefore() throws Exception {
        reseed(seed -> {
            // Job 15 loses its shift section and home 2 its avatar. The asserts below show that
            // row 1 then has an empty date line and no avatar.
            entry(seed, "jobs", 15).remove("shift_section");
            entry(seed, "homes", 2).remove("avatar");
        });
        RecyclerView list = listed(openConfirmed(launch(HomeActivity.class, signIn(NURSE))), 3);
        ImageView avatar = row(list, 0).findViewById(R.id.user);
        // Row 0's avatar has to finish loading first, so the rebind has an image it must clear.
        waitUntil(() -> avatar.getDrawable() instanceof GlideDrawable);

        // Row 0's holder is bound to position 1, as recycling would do. Every field must be reset
        // rather than left over from row 0.
        View row = rebind(list, 0, 1);
        assertEquals("Job @Pine Lodge", text(row, R.id.text_title));
        assertEquals("", text(row, R.id.text_shift_date));
        assertFalse(avatar.getDrawable() instanceof GlideDrawable);
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 480 by 3000 pixels so the holders for the first
        // rows exist. findViewHolderForAdapterPosition returns null for rows that are not laid
        // out.
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(3000, EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

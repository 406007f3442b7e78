/*
 * Checks the home screen's lower Job requirements page: its list of care homes with open jobs, the
 * pull-to-refresh reload, rows whose home name is empty or missing, and the empty state for a
 * nurse with no open jobs. The static helpers find that page inside the home fragment's child
 * fragments, fire the refresh listener directly and force a tall layout so every row gets a child
 * view. Other tests reuse these helpers. Each test waits for the list's adapter to be set before
 * laying the list out, since rows exist only after the reply is bound.
 */
package com.sysator.carenetukemployee.ui.grouprequirement;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GroupRequirementTest extends AppTestBase {

    /** The Job requirements page of the home screen's lower pager. */
    public static View groupsPage(HomeActivity home) {
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        // The page lives in the child fragment manager of the fragment in the main container, not
        // in the activity's own manager.
        for (Fragment page : homeFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof GroupRequirementFragment) return page.getView();
        }
        throw new AssertionError("no job requirements page");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What a pull on the layout ends in: its OnRefreshListener fires (Robolectric runs no spinner animation end). */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // Reads the support library's private listener field by name; if that field were renamed,
        // getDeclaredField would throw NoSuchFieldException and every caller would fail.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Lays the list out tall enough for all its rows (the home screen leaves it one row high). */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    @Test
    public void homesWithOpenJobsAreListedAndPullReloads() throws Exception {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        RecyclerView list = groupsPage(home).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View oak = list.getChildAt(0);
        assertEquals("Oak house", text(oak, R.id.text_title));
        // The expected address keeps a trailing space after the postcode, so the parts are matched
        // exactly as the row joins them.
        assertEquals("1 Oak Lane Leeds West Yorkshire United Kingdom LS1 1AA ", text(oak, R.id.text_address));
        assertEquals("01632960101", text(oak, R.id.text_mobile));
        assertEquals("12.50 /hr", text(oak, R.id.text_rate_per_hour));
        assertEquals("12", text(oak, R.id.total_count));
        View elm = list.getChildAt(1);
        assertEquals("Elm Court", text(elm, R.id.text_title));
        assertEquals("14.00 /hr", text(elm, R.id.text_rate_per_hour));
        assertEquals("2", text(elm, R.id.total_count));

        RecyclerView.Adapter<?> first = list.getAdapter();
        pullToRefresh(groupsPage(home).findViewById(R.id.swipe_to_refresh));
        // A reload installs a new adapter instead of refreshing the old one, so the test waits for
        // the instance itself to change.
        waitUntil(() -> list.getAdapter() != first);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void homesWithAnEmptyOrNoNameAreListedAndOpen() throws Exception {
        reseed(seed -> {
            // Home 0 gets an empty name and home 1 has no name at all, to check that both still
            // bind and open.
            entry(seed, "homes", 0).addProperty("name", "");
            entry(seed, "homes", 1).remove("name");
        });
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        RecyclerView list = groupsPage(home).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        layOut(list);
        assertEquals("", text(list.getChildAt(0), R.id.text_title));
        String[] names = {"", null};
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).findViewById(R.id.l_group_item).performClick();
            Intent open = shadowOf(home).getNextStartedActivity();
            assertEquals(row + 1, open.getIntExtra("HOME_ID", 0));
            // A missing name reaches the next screen as a null extra and an empty one as an empty
            // string; ids run from 1, so row 0 opens home 1.
            assertEquals(names[row], open.getStringExtra("HOSPITAL_NAME"));
        }
    }

    @Test
    public void noOpenJobsShowsEmptyState() {
        signIn(INACTIVE);
        // The inactive nurse's sign-in leads to another screen, so home is started here with a
        // plain intent.
        HomeActivity home = launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        View page = groupsPage(home);
        waitUntil(() -> page.findViewById(R.id.text_no_jobs).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.swipe_to_refresh).getVisibility());
    }
}

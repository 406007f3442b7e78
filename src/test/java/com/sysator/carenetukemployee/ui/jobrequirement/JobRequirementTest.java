/*
 * Tests the job list for one care home, opened from the first row of home's job requirements page.
 * It covers paging from ten to twelve jobs, the interested and not-interested row states, sending
 * interest from an unfolded cell, a row rebound to a job with missing fields, sharing and calling.
 * Each test first grants location and registers the location service's binder, since opening the
 * list asks for location and binds that service. tapFirstHome and unfold are shared steps, and the
 * location service tests also reuse tapFirstHome.
 */
package com.sysator.carenetukemployee.ui.jobrequirement;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.location_update.LocationUpdateServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import careapi.ApiServer;

import static com.sysator.carenetukemployee.ui.grouprequirement.GroupRequirementTest.groupsPage;
import static com.sysator.carenetukemployee.ui.grouprequirement.GroupRequirementTest.layOut;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics, so text measures as on a phone and the folding cells unfold as they would there. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobRequirementTest extends AppTestBase {

    /** Location granted, so Dexter answers at once and leaves no request pending for later tests. */
    @Before
    public void locationGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Registers a created service so that a bind to it is answered within this test.
        LocationUpdateServiceTest.hostBindsService();
    }

    /** Signs the nurse in, opens home and taps the first home with open jobs ("oak house"). */
    public static Intent tapFirstHome() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        RecyclerView groups = groupsPage(home).findViewById(R.id.recyclerView);
        waitUntil(() -> groups.getAdapter() != null);
        layOut(groups);
        groups.getChildAt(0).findViewById(R.id.l_group_item).performClick();
        // Returns the intent home started for that tap without launching it, so callers choose
        // when to start the list.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps a row's title face as a user does; the cell unfolds, grows and shows the job. */
    private static View unfold(RecyclerView list, int row) {
        View cell = list.getChildAt(row);
        // The folded height is kept to prove the cell grew after unfolding.
        int folded = cell.getHeight();
        cell.findViewById(R.id.cell_title_view).performClick();
        // Lets the unfold animation run out before laying out again.
        idleFor(2000);
        layOut(list);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.cell_content_view).getVisibility());
        assertTrue(cell.getHeight() > folded);
        assertTrue(((TextView) cell.findViewById(R.id.content_date)).getText().toString().startsWith("Job on "));
        return cell;
    }

    private static int visibility(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id).getVisibility();
    }

    @Test
    public void jobsArePagedAndInterestIsSent() {
        Intent open = tapFirstHome();
        assertEquals(JobRequirementActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Oak house", open.getStringExtra("HOSPITAL_NAME"));
        assertEquals(1, open.getIntExtra("HOME_ID", 0));

        JobRequirementActivity jobs = launch(JobRequirementActivity.class, open);
        assertEquals("Oak house", ((TextView) jobs.findViewById(R.id.text_head)).getText().toString());
        RecyclerView list = jobs.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // The first page holds ten jobs.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row, which asks for the next page; this home
        // has twelve jobs, so two more arrive.
        list.scrollBy(0, 20000);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        list.scrollToPosition(0);
        layOut(list);
        assertEquals(View.VISIBLE, visibility(list, 0, R.id.btn_interest));
        // The second row's job already has the nurse's interest, so its row hides the interest
        // button and shows the interested mark instead.
        assertEquals(View.GONE, visibility(list, 1, R.id.btn_interest));
        assertEquals(View.VISIBLE, visibility(list, 1, R.id.content_interested));

        RecyclerView.Adapter<?> before = list.getAdapter();
        // The interest button sits in the content face, so the cell is unfolded before it is
        // clicked.
        unfold(list, 0).findViewById(R.id.btn_interest).performClick();
        String sent = jobs.getString(R.string.msg_request_success);
        waitUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // The new interest joins the one already held, in this order.
        assertEquals(Arrays.asList(101, 102), ApiServer.interests(NURSE));
        // Sending interest reloads the list with a new adapter.
        waitUntil(() -> list.getAdapter() != before);
        layOut(list);
        assertEquals(View.GONE, visibility(list, 0, R.id.btn_interest));
        // Only the row that was sent for changes; row 2's job still offers the button.
        assertEquals(View.VISIBLE, visibility(list, 2, R.id.btn_interest));
        // The reloaded list pages on again, and its second page comes back once.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // Idling a further 500 ms and still counting twelve shows the second page was not appended
        // twice.
        idleFor(500);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecycledRowShowsNothingOfTheJobBefore() throws Exception {
        String[] fields = {"shift_date", "start_time", "end_time", "hourly_rate", "section", "shift_section"};
        // Entry 1 of the seeded jobs loses every field its row shows, so each of those texts must
        // come out empty.
        reseed(seed -> Arrays.stream(fields).forEach(entry(seed, "jobs", 1)::remove));
        JobRequirementActivity jobs = launch(JobRequirementActivity.class, tapFirstHome());
        RecyclerView list = jobs.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        layOut(list);
        // Rows are all laid out only after page 2 has arrived, so both fetches are done before
        // rebinding.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        layOut(list);

        // The row rebind returns must show none of the earlier job's text in any field the
        // stripped job lacks.
        View row = rebind(list, 0, 1);
        for (int id : new int[]{R.id.text_shift_date, R.id.content_date, R.id.text_rate_per_hour, R.id.content_rate_per_hour,
                R.id.text_descripion, R.id.desc_content, R.id.text_shift_type, R.id.content_shift_type, R.id.statrt_val, R.id.end_val}) {
            assertEquals("", ((TextView) row.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void shareOffersChooserAndCallAsksPermissionThenDials() {
        JobRequirementActivity jobs = launch(JobRequirementActivity.class, tapFirstHome());
        RecyclerView list = jobs.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        layOut(list);
        // Laying out all rows asks for page 2; its arrival rebinds the rows, so it is awaited first.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        View row = list.getChildAt(0);
        row.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(jobs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser and read back from its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://www.staffing-app.example", send.getStringExtra(Intent.EXTRA_TEXT));

        unfold(list, 0).findViewById(R.id.btn_contact).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(jobs).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        Intent next = shadowOf(jobs).getNextStartedActivity();
        // Before a grant no call may start, though another activity, such as the permission
        // request, may.
        assertTrue(next == null || !Intent.ACTION_CALL.equals(next.getAction()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The same row view is clicked again, now with the permission held, and it dials at once.
        row.findViewById(R.id.btn_contact).performClick();
        Intent call = shadowOf(jobs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01632960101", call.getDataString());
    }
}

/*
 * Covers the job detail screen that home opens when started with a job_id extra. It checks the
 * job's fields, sending interest, calling the home after the phone permission, the
 * already-interested state with the back link, and replies that arrive after the screen has gone.
 * openJob signs the nurse in, launches home with the id and waits until the detail's reply is
 * bound. The text helper searches only inside the content container, so a view with the same id
 * elsewhere in home is not picked up.
 */
package com.sysator.carenetukemployee.ui.jobdetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.jobdetail.JobDetail;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import careapi.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobDetailTest extends AppTestBase {

    private HomeActivity openJob(String jobId) {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE).putExtra("job_id", jobId));
        // Both the rate and the title prefix are awaited, so the assertions run only once the job
        // reply has filled the views.
        waitUntil(() -> !text(home, R.id.text_hourly_rate).isEmpty() && text(home, R.id.text_title).startsWith("Job @ "));
        return home;
    }

    @Test
    public void jobFromIdExtraIsShownAndInterestIsSent() {
        HomeActivity home = openJob("103");
        assertEquals("Job @ oak house", text(home, R.id.text_title));
        assertEquals("12.50 /hr", text(home, R.id.text_hourly_rate));
        assertEquals("StartTime: 08:00 AM", text(home, R.id.text_description));
        assertEquals("EndTime: 08:00 PM", text(home, R.id.end_time));
        assertEquals("1 Oak Lane Leeds West Yorkshire United Kingdom LS1 1AA", text(home, R.id.text_address));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_send_interest).getVisibility());

        home.findViewById(R.id.btn_send_interest).performClick();
        // After the request succeeds the send button is swapped for the already-sent one; the
        // server must then list job 103 among the nurse's interests.
        waitUntil(() -> home.findViewById(R.id.btn_already_send_interest).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.msg_request_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.findViewById(R.id.btn_send_interest).getVisibility());
        assertTrue(ApiServer.interests(NURSE).contains(103));
    }

    @Test
    public void contactCallsTheHomeAfterAskingForPermission() {
        HomeActivity home = openJob("103");
        home.findViewById(R.id.btn_contact_us).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // Only the system's permission dialog is opened, no call yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // Null here shows nothing else was started, so no call goes out before the permission is
        // granted.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // Answering the request with a grant is what places the call.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertCall(shadowOf(home).getNextStartedActivity());

        // With the permission already held, a click calls straight away without asking again.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.btn_contact_us).performClick();
        assertCall(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void interestedJobShowsSentButtonAndBackShowsHome() {
        HomeActivity home = openJob("102");
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_already_send_interest).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_send_interest).getVisibility());

        // The back link is looked up inside the content container, so the detail's own link is the
        // one clicked.
        home.findViewById(R.id.frame_layout_content).findViewById(R.id.linear_back).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof HomeFragment);
    }

    @Test
    public void repliesAfterLeavingTheDetailAreDropped() {
        HomeActivity home = openJob("103");
        JobDetailFragment detail = (JobDetailFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        home.onBackPressed();
        waitUntil(() -> detail.getActivity() == null);
        // The fragment is detached now; the test passes only if both callbacks return without
        // throwing.
        detail.onSuccess(new JobDetail());
        detail.onError(new APIError());
    }

    private static void assertCall(Intent call) {
        // Calls are expected to dial directly with ACTION_CALL, with the home's number as a tel:
        // URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01632960101", call.getDataString());
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(R.id.frame_layout_content).findViewById(id)).getText().toString();
    }
}

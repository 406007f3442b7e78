/*
 * Checks the location service that posts GPS fixes for the nurse's next shift. hostBindsService
 * stands in for the system's binding by registering a created service's binder. fix feeds the
 * shadow location manager one fix and idles the main looper so listeners run. The first test
 * follows the path from opening a home's job list, through the permission request, to a posted
 * fix. The second starts the service alone and checks that fixes are dropped when there is no next
 * shift or no network.
 */
package com.sysator.carenetukemployee.ui.location_update;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.jobrequirement.JobRequirementActivity;
import com.sysator.carenetukemployee.ui.jobrequirement.JobRequirementTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import careapi.ApiServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LocationUpdateServiceTest extends AppTestBase {

    /** Plays the host's part of binding: a created service whose binder bindService hands back. */
    public static LocationUpdateService hostBindsService() {
        Application app = RuntimeEnvironment.getApplication();
        LocationUpdateService service = Robolectric.buildService(LocationUpdateService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationUpdateService.class), service.onBind(null));
        return service;
    }

    /** A GPS fix, each one a minute after and a degree away from the last (the service asks for 60 s, 10 m). */
    private static void fix(int minute, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Each minute step adds 61 s, just over the service's 60 s interval; for minute 2 both
        // clocks stand 122 s past their base.
        location.setTime(1_900_000_000_000L + minute * 61_000L);
        location.setElapsedRealtimeNanos(minute * 61_000_000_000L);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void permissionAskedOnceJobsLoadThenFixesArePostedForNextShift() {
        Intent open = JobRequirementTest.tapFirstHome();
        // Home stores the next shift id after sign-in, and the service needs it before any fix can
        // be posted.
        waitUntil(() -> Prefs.getInt("next_shift_id", 0) == 301);
        JobRequirementActivity jobs = launch(JobRequirementActivity.class, open);
        waitUntil(() -> ((RecyclerView) jobs.findViewById(R.id.recycler_view)).getAdapter() != null);
        // With location not yet granted, Dexter starts its own activity to ask for it.
        Intent dexter = shadowOf(jobs).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // The grant and the binder must be in place before Dexter's activity runs, so its answer
        // is a grant and the bind is answered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        hostBindsService();
        launch(DexterActivity.class, dexter);
        waitUntil(() -> jobs.mlocationServiceBound);
        // Besides binding, the list also starts the service.
        assertEquals(LocationUpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        fix(1, 53.8, -1.55);
        waitUntil(() -> ApiServer.locations(NURSE).size() == 1);
        // A fix is posted as latitude, longitude and shift id, all as strings.
        assertArrayEquals(new String[]{"53.8", "-1.55", "301"}, ApiServer.locations(NURSE).get(0));
    }

    @Test
    public void fixesWithoutNextShiftOrNetworkAreNotPosted() {
        signIn(NURSE);
        // -1 is what is stored when there is no upcoming shift, so this fix must not be posted.
        Prefs.putInt("next_shift_id", -1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildService(LocationUpdateService.class).create();
        fix(1, 53.0, -1.0);

        Prefs.putInt("next_shift_id", 301);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the second fix must be dropped, not queued for later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fix(2, 54.0, -2.0);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        fix(3, 55.0, -3.0);
        waitUntil(() -> !ApiServer.locations(NURSE).isEmpty());
        List<String[]> posted = ApiServer.locations(NURSE);
        // Exactly one post, for the third fix, proves the first two were not sent late.
        assertEquals(1, posted.size());
        assertArrayEquals(new String[]{"55.0", "-3.0", "301"}, posted.get(0));
    }
}

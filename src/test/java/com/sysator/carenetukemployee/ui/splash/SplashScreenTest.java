/*
 * Launches the splash screen and checks where it goes after its 2 s delay. It opens login without
 * a session, home for a signed-in active nurse, the status screen for an inactive user, and login
 * again for status 2. The device token goes to the server only when there is a session. Leaving
 * during the delay starts nothing, and a rotation still starts just one screen.
 */
package com.sysator.carenetukemployee.ui.splash;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.login.LoginActivity;
import com.sysator.carenetukemployee.ui.status.StatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import careapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashScreenTest extends AppTestBase {

    /** Launches the splash as the launcher does; nothing opens before 2 s, then one screen does. */
    private static String route() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idleFor(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 1900 plus 100 ms is exactly the 2 s delay, so the route must appear at that mark and not
        // before.
        idleFor(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void routesByTokenAndStatusAndSendsDeviceTokenOnlyWithASession() {
        assertEquals(LoginActivity.class.getName(), route());
        assertEquals(0, ApiServer.calls("token_updated"));

        signIn(NURSE);
        // Signing in sends the device token once and the splash sends it again, so the server's
        // count goes from 1 to 2.
        waitUntil(() -> ApiServer.calls("token_updated") == 1);
        assertEquals(HomeActivity.class.getName(), route());
        waitUntil(() -> ApiServer.calls("token_updated") == 2);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), ApiServer.deviceToken(NURSE));

        signIn(INACTIVE);
        assertEquals(StatusActivity.class.getName(), route());

        Prefs.putString("status", "2");
        assertEquals(LoginActivity.class.getName(), route());
    }

    @Test
    public void backOrARotationBeforeTheDelayLeavesOneRoute() {
        ActivityController<SplashScreenActivity> left = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idleFor(1000);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idleFor(2000);
        // With the activity left and destroyed at 1 s, waiting past the 2 s mark still starts
        // nothing.
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        ActivityController<SplashScreenActivity> turned = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idleFor(1000);
        turned.recreate();
        idleFor(2000);
        assertEquals(LoginActivity.class.getName(), shadowOf(turned.get()).getNextStartedActivity().getComponent().getClassName());
        // Reading again finds no further start, so the rotation did not cause a second route.
        assertNull(shadowOf(turned.get()).getNextStartedActivity());
    }
}

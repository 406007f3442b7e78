package com.sysator.carenetukemployee.ui.splash;

import android.content.Intent;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.login.LoginActivity;
import com.sysator.carenetukemployee.ui.status.StatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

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
        idleFor(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void routesByTokenAndStatus() {
        assertEquals(LoginActivity.class.getName(), route());

        signIn(NURSE);
        assertEquals(HomeActivity.class.getName(), route());

        signIn(INACTIVE);
        assertEquals(StatusActivity.class.getName(), route());

        Prefs.putString("status", "2");
        assertEquals(LoginActivity.class.getName(), route());
    }
}

/*
 * Covers both status changes. Activating from the status screen shows a progress dialog, then
 * finishes to home with status 1 on the server and in prefs. Deactivating from the home header's
 * profile popup opens the status screen, which ends with status 0 in both places and stays open.
 */
package com.sysator.carenetukemployee.ui.status;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cc.cloudist.acplibrary.ACProgressFlower;
import careapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatusTest extends AppTestBase {

    @Test
    public void activateGoesHome() {
        StatusActivity status = launch(StatusActivity.class, signIn(INACTIVE));
        status.findViewById(R.id.btn_activate).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog is checked right after the click, before the server has answered.
        assertTrue(progress instanceof ACProgressFlower && progress.isShowing());

        waitUntil(status::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", ApiServer.status(INACTIVE));
        assertEquals("1", Prefs.getString("status", ""));
        // The dialog must also be dismissed, not left over the finished screen.
        waitUntil(() -> !progress.isShowing());
    }

    @Test
    public void deactivateFromHomeHeader() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        home.findViewById(R.id.img_profile).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.activate_poptup).getVisibility());
        home.findViewById(R.id.deactivate).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("status"));
        assertTrue(home.isFinishing());

        // Launched from the intent that home started, which carries the status extra checked
        // above.
        StatusActivity status = launch(StatusActivity.class, next);
        waitUntil(() -> "0".equals(Prefs.getString("status", "")));
        assertEquals("0", ApiServer.status(NURSE));
        assertFalse(status.isFinishing());
    }
}

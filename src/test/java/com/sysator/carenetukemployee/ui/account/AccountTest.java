/*
 * Signs in through the login screen, opens the account tab from the bottom bar and checks the
 * profile shown. It then checks that signing out ends the session both on the server and in the
 * saved preferences. The second test makes sure a sign-out reply delivered after a fresh sign-in
 * leaves the new session's token in place.
 */
package com.sysator.carenetukemployee.ui.account;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.domain.model.logout.Logout;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import careapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    @Test
    public void accountShowsProfileAndSignOutEndsTheSession() {
        // The line after launch clicks child 1 of the bottom bar, the account tab.
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        ((android.view.ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        // The fragment swap is posted, so the main looper runs until the account fragment fills
        // the content frame.
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof AccountFragment);
        assertEquals("Anna Marie Smith", ((TextView) home.findViewById(R.id.name)).getText().toString());
        assertEquals(4.5f, ((RatingBar) home.findViewById(R.id.rating)).getRating(), 0.01f);
        assertEquals("Account", ((TextView) home.findViewById(R.id.text_head)).getText().toString());
        ImageView avatar = home.findViewById(R.id.profile_image);
        waitUntil(() -> avatar.getDrawable() instanceof GlideDrawable); // the avatar came from the server

        // This is the token saved at sign-in; ApiServer.signedIn checks that the server still
        // holds it as a live session.
        String token = Prefs.getString("accesstoken", "");
        assertTrue(ApiServer.signedIn(token));
        home.findViewById(R.id.text_signout).performClick();
        // Sign-out goes over the network, so the test waits for the server to drop the token. It
        // then checks that the saved name and token were cleared and that the login screen was
        // started.
        waitUntil(() -> !ApiServer.signedIn(token));
        assertEquals(null, Prefs.getString("first_name", null));
        assertEquals("", Prefs.getString("accesstoken", ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aLateSignOutReplyLeavesTheNextSessionAlone() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, signIn(NURSE)).setup();
        ((android.view.ViewGroup) screen.get().findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        waitUntil(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof AccountFragment);
        AccountFragment account = (AccountFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        screen.get().findViewById(R.id.text_signout).performClick();
        // The home screen is torn down after the tap, so the sign-out reply reaches a fragment
        // whose activity is gone.
        screen.pause().stop().destroy();

        signIn(NURSE);
        String token = Prefs.getString("accesstoken", "");
        // The old sign-out's success is delivered by hand after the second sign-in. The fresh
        // token must stay saved and stay valid on the server.
        account.onLogoutSuccess(new Logout());
        assertEquals(token, Prefs.getString("accesstoken", ""));
        assertTrue(ApiServer.signedIn(token));
    }
}

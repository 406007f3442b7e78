/*
 * Tests sign-in. A nurse's details and token are stored and home opens, while an inactive nurse
 * goes to the status screen. Refusals are toasted, and a reply that comes after the screen is gone
 * is handled without error. signIn returns the intent the login screen started next.
 */
package com.sysator.carenetukemployee.ui.login;

import android.content.Intent;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.login.LoginModel;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.status.StatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import careapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class LoginTest extends AppTestBase {

    @Test
    public void nurseIsStoredAndGoesHome() {
        Intent next = signIn(NURSE);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Anna", Prefs.getString("first_name", null));
        assertEquals("4.5", Prefs.getString("average_rating", null));
        assertFalse(Prefs.getString("accesstoken", "").isEmpty());
        // The device token reaches the server separately, so the server's copy is awaited rather
        // than read at once.
        waitUntil(() -> ApiServer.deviceToken(NURSE) != null);
    }

    @Test
    public void inactiveNurseGoesToStatus() {
        assertEquals(StatusActivity.class.getName(), signIn(INACTIVE).getComponent().getClassName());
    }

    @Test
    public void refusalsAreToasted() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView user = login.findViewById(R.id.et_username);
        TextView password = login.findViewById(R.id.et_password);
        // Empty fields are refused on the screen itself, so these toasts are checked without
        // waiting.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Invalid username", ShadowToast.getTextOfLatestToast());

        user.setText(NURSE);
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Invalid password", ShadowToast.getTextOfLatestToast());

        // A wrong password reaches the server, whose refusal is awaited and shown as the
        // valid-email message.
        password.setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        String invalid = login.getString(R.string.msg_valid_email);
        waitUntil(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));

        // A different account with the right password is refused by the server; the screen stays
        // open and no token is stored.
        user.setText("home@example.com");
        password.setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNotNull(Prefs.getString("accesstoken", ""));
        assertEquals("", Prefs.getString("accesstoken", ""));
    }

    /** The user leaves the screen; the reply to a sign-in sent just before comes after that. */
    @Test
    public void aReplyAfterLeavingTheScreenIsDropped() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginFragment form = (LoginFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        // Back and then destroy take the fragment's host away before the reply arrives.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // The test passes only if both callbacks return without throwing on the destroyed screen.
        form.onSuccess(new LoginModel());
        form.onError(new APIError());
    }
}

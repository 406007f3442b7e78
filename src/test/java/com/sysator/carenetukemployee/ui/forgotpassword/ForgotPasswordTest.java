/*
 * Drives the forgot-password flow from the login screen's link. The login activity must start the
 * reset screen. That screen refuses a malformed address with a toast. For a valid address it sends
 * the request, toasts the server's reply, clears the field and leaves exactly one reset request
 * recorded by the test server.
 */
package com.sysator.carenetukemployee.ui.forgotpassword;

import android.content.Intent;
import android.widget.TextView;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import careapi.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ForgotPasswordTest extends AppTestBase {

    @Test
    public void resetLinkIsAskedFromLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, next);
        TextView email = forgot.findViewById(R.id.email);
        // This address is refused before any request goes out, so the toast is checked at once
        // without waiting.
        email.setText("nurse@example");
        forgot.findViewById(R.id.reset_password).performClick();
        assertEquals(forgot.getString(R.string.msg_enter_valid_email), ShadowToast.getTextOfLatestToast());

        email.setText(NURSE);
        forgot.findViewById(R.id.reset_password).performClick();
        // The valid address goes to the server, so its reply toast arrives later and is awaited
        // rather than read straight away.
        waitUntil(() -> "We have e-mailed your password reset link!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", email.getText().toString());
        assertEquals(Collections.singletonList(NURSE), ApiServer.resetRequests());
    }
}

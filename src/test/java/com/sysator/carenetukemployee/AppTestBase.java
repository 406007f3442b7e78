package com.sysator.carenetukemployee;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sysator.carenetukemployee.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import careapi.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in once per Robolectric sandbox (each sandbox, one for each graphics mode,
 * loads its own copies of APIBuilder, which reads its URL once, and of ApiServer), points the app
 * at it and reloads its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String NURSE = "nurse@example.com";
    public static final String INACTIVE = "inactive@example.com";
    public static final String PASSWORD = "secret";

    static {
        try {
            String base = ApiServer.start(0);
            System.setProperty("careapp.api", base);
            System.setProperty("careapp.ping", base.replace("api/", ""));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServer() throws Exception {
        ApiServer.reset();
    }

    /** Runs the main looper until the condition holds, while OkHttp answers on its threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs in on the login screen as a user does; returns the screen the app opened next. */
    public static Intent signIn(String email) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText(email);
        ((TextView) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

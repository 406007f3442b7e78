/*
 * Drives the no-internet screen. With no active network, a login tap opens this screen instead of
 * signing in. Its Try again button runs a check against the URL held in the careapp.ping system
 * property. A failed check keeps the screen and toasts; a passing one finishes it and opens home,
 * status or login, chosen from the stored access token and status. The second test shows the check
 * runs off the main thread, so a slow answer does not hold up the click.
 */
package com.sysator.carenetukemployee.ui.nointernet;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.login.LoginActivity;
import com.sysator.carenetukemployee.ui.status.StatusActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoInternetTest extends AppTestBase {

    /** Taps "Try again" and waits until the check has routed on or toasted. */
    private static String tryAgain(Intent intent) {
        NoInternetActivity screen = launch(NoInternetActivity.class, intent);
        // The toast count is taken before the click, so the wait ends on a new toast rather than
        // one left from an earlier attempt. A null return means no screen was started.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_try_again).performClick();
        waitUntil(() -> screen.isFinishing() || ShadowToast.shownToastCount() > toasts);
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void offlineRequestOpensNoInternetAndTryAgainRoutes() throws Exception {
        signIn(NURSE);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network info makes the app see no connection, so the login tap must route to the
        // no-internet screen rather than call the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText(NURSE);
        ((TextView) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // This intent is reused by every tryAgain call below, each of which launches a fresh
        // screen from it.
        Intent offline = shadowOf(login).getNextStartedActivity();
        assertEquals(NoInternetActivity.class.getName(), offline.getComponent().getClassName());

        String ping = System.getProperty("careapp.ping");
        int closed;
        // Binding port 0 and closing the socket at once leaves a port number with no listener, so
        // the check gets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("careapp.ping", "http://127.0.0.1:" + closed + "/");
        try {
            assertEquals(null, tryAgain(offline));
            assertEquals("Sorry still you don't have an active internet connection",
                    ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally so that a failed assertion does not leave the later checks
            // pointed at the closed port.
            System.setProperty("careapp.ping", ping);
        }

        // The route follows the prefs as changed between calls: signed in gives home, and status 0
        // gives the status screen. At the last step the empty access token sends the user to login
        // even though status is still 0.
        assertEquals(HomeActivity.class.getName(), tryAgain(offline));
        Prefs.putString("status", "0");
        assertEquals(StatusActivity.class.getName(), tryAgain(offline));
        Prefs.putString("accesstoken", "");
        assertEquals(LoginActivity.class.getName(), tryAgain(offline));
    }

    @Test
    public void tryAgainOnASlowNetworkLeavesTheScreenAnswering() throws Exception {
        signIn(NURSE);
        String ping = System.getProperty("careapp.ping");
        try (ServerSocket slow = new ServerSocket(0)) {
            // Answers the check, after 2 s.
            new Thread(() -> {
                try (Socket check = slow.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(check.getInputStream()));
                    // Reads the request's header lines up to the blank line that ends them, then
                    // stalls. The reply goes out only after the whole request has arrived.
                    while (!request.readLine().isEmpty()) {
                    }
                    Thread.sleep(2000);
                    check.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
            System.setProperty("careapp.ping", "http://127.0.0.1:" + slow.getLocalPort() + "/");
            NoInternetActivity screen = launch(NoInternetActivity.class, new Intent());
            long tapped = System.currentTimeMillis();
            screen.findViewById(R.id.btn_try_again).performClick();
            // The click must return within 1 s while the server waits 2 s before answering. That
            // holds only if the check does not block the main thread.
            assertTrue(System.currentTimeMillis() - tapped < 1000);
            waitUntil(screen::isFinishing);
            assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setProperty("careapp.ping", ping);
        }
    }
}

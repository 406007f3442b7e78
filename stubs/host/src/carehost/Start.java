package carehost;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sysator.carenetukemployee.ui.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import careapi.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's launcher: Robolectric plays the Android host here. It starts the API
 * stand-in, points careapp.api and careapp.ping at it, launches SplashScreenActivity as the
 * launcher does, lets the splash pass and prints the screen it reached.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        String base = ApiServer.start(0);
        System.setProperty("careapp.api", base);
        System.setProperty("careapp.ping", base.replace("api/", ""));
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity reached = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen reached: " + reached.getClass().getSimpleName());
    }
}

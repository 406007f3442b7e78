package com.sysator.carenetukemployee;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysator.carenetukemployee.data.repository.remote.CECore.CENetworkModule;
import com.sysator.carenetukemployee.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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

    /** Lets the replies still on their way reach this test's screens, not the next test's. */
    @After
    public void awaitReplies() {
        waitUntil(() -> CENetworkModule.getInstance().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Reloads the stand-in from its seed with a change made to it first, such as a field left out. */
    public static void reseed(Consumer<JsonObject> change) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/api/seed.json")), StandardCharsets.UTF_8);
        JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
        change.accept(seed);
        Path changed = Files.createTempFile("seed", ".json");
        changed.toFile().deleteOnExit();
        Files.write(changed, seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("careapi.seed", changed.toString());
        try {
            ApiServer.reset();
        } finally {
            System.clearProperty("careapi.seed");
        }
    }

    /** The seed's entry at index in the named list, to change before reseeding. */
    public static JsonObject entry(JsonObject seed, String list, int index) {
        return seed.getAsJsonArray(list).get(index).getAsJsonObject();
    }

    /** Binds the holder of a shown row to another row, as a list does with a row it recycles. */
    @SuppressWarnings("unchecked")
    public static View rebind(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, to);
        return holder.itemView;
    }
}

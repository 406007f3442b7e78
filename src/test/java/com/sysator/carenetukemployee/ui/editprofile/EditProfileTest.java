/*
 * Tests the edit-profile screen. The form is filled from the signed-in profile, and a save stores
 * the new values and returns result code 120 to the account screen. Invalid fields are refused one
 * at a time by toast, a refused save hides the loader, callbacks after closing do nothing, and a
 * picked image is uploaded as the new avatar. The account screen opens the editor for a result, so
 * the test launches it by hand with the recorded intent and passes the result back with
 * receiveResult.
 */
package com.sysator.carenetukemployee.ui.editprofile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.editprofile.ProfileEdit;
import com.sysator.carenetukemployee.ui.account.AccountFragment;
import com.sysator.carenetukemployee.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileTest extends AppTestBase {

    @Test
    public void savedProfileIsStoredAndRefreshesAccount() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof AccountFragment);
        home.findViewById(R.id.linear_edit).performClick();
        // The account screen starts the editor for a result, and Robolectric records the intent
        // instead of launching it.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(EditProfileActivity.class.getName(), request.intent.getComponent().getClassName());

        EditProfileActivity edit = launch(EditProfileActivity.class, request.intent);
        // The fields come filled in with the profile of the user signed in above.
        assertEquals("Anna", text(edit, R.id.first_name));
        assertEquals("Marie", text(edit, R.id.middle_name));
        assertEquals("Smith", text(edit, R.id.last_name));
        assertEquals(NURSE, text(edit, R.id.email));
        assertEquals("07700900001", text(edit, R.id.mobile_number));
        set(edit, R.id.first_name, "Annie");
        edit.findViewById(R.id.linear_save).performClick();
        waitUntil(edit::isFinishing);
        // 120 is the result code the editor sets after a successful save.
        assertEquals(120, shadowOf(edit).getResultCode());
        assertEquals("Annie", Prefs.getString("first_name", null));

        // The result is handed back to the home screen as the system would do it, and the
        // account's name line then shows the saved first name.
        shadowOf(home).receiveResult(request.intent, 120, new Intent());
        assertEquals("Annie Marie Smith", text(home, R.id.name));
    }

    @Test
    public void invalidFieldsAreToastedInOrder() {
        signIn(NURSE);
        EditProfileActivity edit = launch(EditProfileActivity.class, new Intent());
        set(edit, R.id.first_name, "");
        set(edit, R.id.last_name, "");
        // Both names are empty but only the first missing field is toasted. Fixing each field
        // reveals the next one, in the order first name, last name, email, mobile.
        assertSaveToasts(edit, "Enter First Name.");
        set(edit, R.id.first_name, "Ann");
        assertSaveToasts(edit, "Enter Last Name.");
        set(edit, R.id.last_name, "Lee");
        set(edit, R.id.email, "");
        assertSaveToasts(edit, "Enter Email.");
        set(edit, R.id.email, NURSE);
        set(edit, R.id.mobile_number, "1234");
        // A four-digit mobile number is refused.
        assertSaveToasts(edit, "Enter Valid Mobile Number.");
        // No save got through, so the screen stays open.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aRefusedSaveHidesTheLoaderAndAReplyAfterClosingIsDropped() {
        signIn(NURSE);
        ActivityController<EditProfileActivity> screen = Robolectric.buildActivity(EditProfileActivity.class, new Intent()).setup();
        EditProfileActivity edit = screen.get();
        set(edit, R.id.email, INACTIVE);
        // INACTIVE's email is already in use, so the server refuses the save with its taken-email
        // message.
        edit.findViewById(R.id.linear_save).performClick();
        waitUntil(() -> edit.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("The email has already been taken.", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // The form fragment is kept so its callbacks can be called after the activity has been
        // destroyed.
        EditProfileFragment form = (EditProfileFragment) edit.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        edit.findViewById(R.id.linear_close).performClick();
        screen.pause().stop().destroy();
        // Late success and error callbacks on the detached form must return without throwing, and
        // that is all this test requires of them.
        form.onSuccess(new ProfileEdit());
        form.onError(new APIError());
    }

    /**
     * Sets a field's text directly, as if it had been typed.
     */
    private static void set(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Clicks save and compares the latest toast, which is the validation message when the save
     * stops there.
     */
    private static void assertSaveToasts(Activity edit, String message) {
        edit.findViewById(R.id.linear_save).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedImageIsUploadedAsTheNewAvatar() throws Exception {
        signIn(NURSE);
        String oldAvatar = Prefs.getString("avatar", null);
        EditProfileActivity edit = launch(EditProfileActivity.class, new Intent());
        edit.findViewById(R.id.profile_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // 553 is the request code the editor uses to pick an image.
        assertEquals(553, pick.requestCode);
        File png = File.createTempFile("avatar", ".png");
        png.deleteOnExit();
        // The encoded bytes are written to a .png temp file, whose URI becomes the picked image.
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        // The pick is delivered as RESULT_OK, with the file's URI as the data.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        edit.findViewById(R.id.linear_save).performClick();
        waitUntil(edit::isFinishing);
        String avatar = Prefs.getString("avatar", null);
        assertNotEquals(oldAvatar, avatar);
        // The new avatar URL must point at the local server's avatars path with a name starting
        // nurse1-. The failure message shows the actual URL.
        assertTrue(avatar, avatar.matches("http://127\\.0\\.0\\.1:\\d+/avatars/nurse1-.+\\.png"));
    }

    /**
     * Returns a view's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

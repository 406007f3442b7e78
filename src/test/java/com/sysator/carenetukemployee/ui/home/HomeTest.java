/*
 * Exercises the home activity: the nurse's name, the auto-advancing top banner, the three lower
 * pager tabs and the four bottom-bar tabs. It also checks the next-shift values stored in
 * preferences, the two-press back exit, opening a job from a notification extra, and keeping one
 * screen in the content container across recreation. The two private helpers read which fragment
 * fills the content container and which lower-pager page is visible. Replies are awaited with
 * waitUntil, while fragment switches are settled by idling the main looper.
 */
package com.sysator.carenetukemployee.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.account.AccountFragment;
import com.sysator.carenetukemployee.ui.confirmed.ConfirmedFragment;
import com.sysator.carenetukemployee.ui.grouprequirement.GroupRequirementFragment;
import com.sysator.carenetukemployee.ui.jobdetail.JobDetailFragment;
import com.sysator.carenetukemployee.ui.notifications.NotificationsFragment;
import com.sysator.carenetukemployee.ui.reviews.ReviewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    private static Object shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
    }

    /** The page of the home screen's lower pager that is shown now. */
    private static Fragment page(HomeActivity home, ViewPager pages) {
        // A fragment counts only if its visible hint is set and its view sits directly in the
        // given pager, which tells the shown page apart from the neighbouring pages the pager
        // keeps alive.
        for (Fragment f : ((Fragment) shown(home)).getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView().getParent() == pages) return f;
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void homeShowsNameBannerTabsAndStoresNextShift() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        assertEquals("Anna Smith", ((TextView) home.findViewById(R.id.text_user_name)).getText().toString());
        // The reply's thread stores the id, then the date-time, so the test waits for the latter.
        waitUntil(() -> "2030-01-15#08:00:00".equals(Prefs.getString("next_shift_date_time", "")));
        assertEquals(301, Prefs.getInt("next_shift_id", 0));

        ViewPager banner = home.findViewById(R.id.topvpPager);
        // Three banner pages, with one indicator dot for each.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.indicator)).getChildCount());
        assertEquals(0, banner.getCurrentItem());
        // The banner advances on its own timer; after 4100 ms of idling it must be on its second
        // page.
        idleFor(4100);
        assertEquals(1, banner.getCurrentItem());

        ViewPager pages = home.findViewById(R.id.vpPager);
        TextView payments = home.findViewById(R.id.text_payments);
        payments.performClick();
        assertEquals(2, pages.getCurrentItem());
        // The payments page's view is a plain TextView holding this text.
        assertEquals("No payments yet", ((TextView) page(home, pages).getView()).getText().toString());
        // The selected lower tab is marked by the primary colour on its text.
        assertEquals(home.getResources().getColor(R.color.colorPrimary), payments.getCurrentTextColor());
        home.findViewById(R.id.text_confirmed).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(page(home, pages) instanceof ConfirmedFragment);
        home.findViewById(R.id.text_job_requirement).performClick();
        assertEquals(0, pages.getCurrentItem());
        assertTrue(page(home, pages) instanceof GroupRequirementFragment);

        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        assertEquals(4, bar.getChildCount());
        Class<?>[] tabs = {HomeFragment.class, AccountFragment.class, ReviewFragment.class, NotificationsFragment.class};
        // Clicks Account, Reviews and Notifications, then Home last, so the Home tab is reached
        // from another tab rather than clicked while already shown.
        for (int i : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(i).performClick();
            // Fragment transactions commit on the main looper, so it is idled before the container
            // is read.
            shadowOf(home.getMainLooper()).idle();
            assertEquals(tabs[i], shown(home).getClass());
        }
    }

    @Test
    public void nurseWithoutUpcomingShiftStoresNone() {
        signIn(INACTIVE);
        launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // This nurse has no upcoming shift, so the stored values are this placeholder date-time
        // and the id -1.
        waitUntil(() -> "1976-1-1#10:10".equals(Prefs.getString("next_shift_date_time", "")));
        assertEquals(-1, Prefs.getInt("next_shift_id", 0));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        String press = home.getString(R.string.msg_back_press);
        home.onBackPressed();
        assertEquals(press, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Waiting past the two-second window makes the next press count as a first press again: it
        // toasts a second time and does not finish.
        idleFor(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // A press within the window of the previous one finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationJobIdOpensThatJobsDetailAndBackGoesHomeThenOut() {
        // The job id is passed as a string extra, the form a notification carries it in here.
        Intent intent = signIn(NURSE).putExtra("job_id", "101");
        HomeActivity home = launch(HomeActivity.class, intent);
        assertTrue(shown(home) instanceof JobDetailFragment);
        TextView title = home.findViewById(R.id.text_title);
        waitUntil(() -> "Job @ oak house".equals(title.getText().toString()));

        home.onBackPressed();
        shadowOf(home.getMainLooper()).idle();
        assertTrue(shown(home) instanceof HomeFragment);
        // Back must replace the detail with home, not leave both views stacked in the container.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.frame_layout_content)).getChildCount());
        home.onBackPressed();
        // The first of these presses only toasts; the second, within the window, exits.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backFromTheAccountAndNotificationsTabsShowsHome() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        ViewGroup bar = home.findViewById(R.id.bottom_bar);
        for (int tab : new int[]{1, 3}) {
            bar.getChildAt(tab).performClick();
            shadowOf(home.getMainLooper()).idle();
            home.onBackPressed();
            shadowOf(home.getMainLooper()).idle();
            assertTrue(shown(home) instanceof HomeFragment);
        }
    }

    @Test
    public void aRecreatedHomeKeepsOneScreenInTheContainer() {
        // recreate destroys and rebuilds the activity, so restored fragments must not be added
        // again alongside newly created ones.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, signIn(NURSE)).setup();
        screen.recreate();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.frame_layout_content)).getChildCount());

        ((ViewGroup) screen.get().findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        shadowOf(screen.get().getMainLooper()).idle();
        screen.recreate();
        // The chosen tab survives recreation, and the container still holds exactly one screen.
        assertTrue(shown(screen.get()) instanceof AccountFragment);
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.frame_layout_content)).getChildCount());
    }
}

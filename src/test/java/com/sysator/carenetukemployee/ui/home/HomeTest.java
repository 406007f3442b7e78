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
import org.robolectric.RuntimeEnvironment;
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
        for (Fragment f : ((Fragment) shown(home)).getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView().getParent() == pages) return f;
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void homeShowsNameBannerTabsAndStoresNextShift() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        assertEquals("Anna Smith", ((TextView) home.findViewById(R.id.text_user_name)).getText().toString());
        waitUntil(() -> Prefs.getInt("next_shift_id", 0) == 301);
        assertEquals("2030-01-15#08:00:00", Prefs.getString("next_shift_date_time", ""));

        ViewPager banner = home.findViewById(R.id.topvpPager);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.indicator)).getChildCount());
        assertEquals(0, banner.getCurrentItem());
        idleFor(4100);
        assertEquals(1, banner.getCurrentItem());

        ViewPager pages = home.findViewById(R.id.vpPager);
        TextView payments = home.findViewById(R.id.text_payments);
        payments.performClick();
        assertEquals(2, pages.getCurrentItem());
        assertEquals("No payments yet", ((TextView) page(home, pages).getView()).getText().toString());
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
        for (int i : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(i).performClick();
            shadowOf(home.getMainLooper()).idle();
            assertEquals(tabs[i], shown(home).getClass());
        }
    }

    @Test
    public void nurseWithoutUpcomingShiftStoresNone() {
        signIn(INACTIVE);
        launch(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        waitUntil(() -> Prefs.getInt("next_shift_id", 0) == -1);
        assertEquals("1976-1-1#10:10", Prefs.getString("next_shift_date_time", ""));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        String press = home.getString(R.string.msg_back_press);
        home.onBackPressed();
        assertEquals(press, ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        idleFor(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationJobIdOpensThatJobsDetail() {
        Intent intent = signIn(NURSE).putExtra("job_id", "101");
        HomeActivity home = launch(HomeActivity.class, intent);
        assertTrue(shown(home) instanceof JobDetailFragment);
        TextView title = home.findViewById(R.id.text_title);
        waitUntil(() -> "Job @ oak house".equals(title.getText().toString()));
    }
}

/*
 * Opens the reviews tab (the third bottom-bar item) and checks the list built from the server's
 * reviews of the signed-in nurse. Each row shows the home name and rating in its title and the
 * review text below. A user with no reviews gets the empty state, and a refused page hides the
 * loader and toasts why. A row reused for another review drops the old text and avatar. Replies
 * arriving after the activity is destroyed are ignored without throwing.
 */
package com.sysator.carenetukemployee.ui.reviews;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.data.repository.remote.responseError.APIError;
import com.sysator.carenetukemployee.domain.model.reviewlist.ReviewList;
import com.sysator.carenetukemployee.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.sysator.carenetukemployee.ui.grouprequirement.GroupRequirementTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ReviewTest extends AppTestBase {

    private static HomeActivity openReviews() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof ReviewFragment);
        return home;
    }

    @Test
    public void reviewsAreListed() {
        signIn(NURSE);
        HomeActivity home = openReviews();
        RecyclerView list = home.findViewById(R.id.frame_layout_content).findViewById(R.id.recyclerView);
        // The adapter may still be unset while the page loads, hence the null check before
        // counting the three reviews.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The title joins name and rating with a vertical bar, and a whole rating such as 5 shows
        // with no decimal part.
        assertEquals("Elm Court | 5", text(first, R.id.text_title));
        assertEquals("Caring and always on time.", text(first, R.id.description));
        assertEquals("Pine Lodge | 4", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.text_title));
        assertEquals(View.GONE, home.findViewById(R.id.text_no_items).getVisibility());
    }

    @Test
    public void noReviewsShowsTheEmptyState() {
        signIn(INACTIVE);
        HomeActivity home = openReviews();
        waitUntil(() -> home.findViewById(R.id.text_no_items).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.frame_layout_content).findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void aFailedPageHidesTheLoaderAndSaysWhy() {
        signIn(NURSE);
        // An access token the server never issued makes the page request fail.
        Prefs.putString("accesstoken", "expired");
        HomeActivity home = openReviews();
        View loader = home.findViewById(R.id.frame_layout_content).findViewById(R.id.loading);
        waitUntil(() -> loader.getVisibility() == View.GONE);
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecycledRowShowsNothingOfTheReviewBefore() throws Exception {
        // Before sign-in, the second review is changed to lack both its description and its
        // avatar, so rebinding a row to it must clear whatever the first review left there.
        reseed(seed -> {
            entry(seed, "reviews", 1).remove("description");
            entry(seed, "reviews", 1).remove("ratable_avatar");
        });
        signIn(NURSE);
        HomeActivity home = openReviews();
        RecyclerView list = home.findViewById(R.id.frame_layout_content).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layOut(list);
        ImageView avatar = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_user);
        // Waits until Glide has put the first review's avatar into the row, so the later check
        // proves it was removed rather than never loaded.
        waitUntil(() -> avatar.getDrawable() instanceof GlideDrawable);

        // The view that showed row 0 now shows review 1. An empty description and a drawable that
        // is no longer Glide's show that nothing carried over.
        View row = rebind(list, 0, 1);
        assertEquals("Pine Lodge | 4", text(row, R.id.text_title));
        assertEquals("", text(row, R.id.description));
        assertFalse(avatar.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void aReplyAfterTheScreenIsGoneIsDropped() {
        signIn(NURSE);
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        ((ViewGroup) screen.get().findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        RecyclerView list = screen.get().findViewById(R.id.frame_layout_content).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null);
        ReviewFragment reviews = (ReviewFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        screen.pause().stop().destroy();
        // Both replies reach a fragment whose activity is gone; the test passes as long as neither
        // throws.
        reviews.onSuccess(new ReviewList());
        reviews.onError(new APIError());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

package com.sysator.carenetukemployee.ui.reviews;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;

import org.junit.Test;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

public class ReviewTest extends AppTestBase {

    private static HomeActivity openReviews(String email) {
        signIn(email);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        ((ViewGroup) home.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof ReviewFragment);
        return home;
    }

    @Test
    public void reviewsAreListed() {
        HomeActivity home = openReviews(NURSE);
        RecyclerView list = home.findViewById(R.id.frame_layout_content).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(3000, EXACTLY));
        list.layout(0, 0, 480, 3000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Elm Court | 5", text(first, R.id.text_title));
        assertEquals("Caring and always on time.", text(first, R.id.description));
        assertEquals("Pine Lodge | 4", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.text_title));
        assertEquals(View.GONE, home.findViewById(R.id.text_no_items).getVisibility());
    }

    @Test
    public void noReviewsShowsTheEmptyState() {
        HomeActivity home = openReviews(INACTIVE);
        waitUntil(() -> home.findViewById(R.id.text_no_items).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.frame_layout_content).findViewById(R.id.recyclerView).getVisibility());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

package com.sysator.carenetukemployee.ui.confirmed;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;
import com.sysator.carenetukemployee.ui.jobdetail.JobDetailFragment;

import org.junit.Test;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;

public class ConfirmedTest extends AppTestBase {

    @Test
    public void confirmedPageListsShiftsAndOpensDetailWithoutInterestButtons() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        homeFragment.getView().findViewById(R.id.text_confirmed).performClick();
        assertEquals(1, ((ViewPager) homeFragment.getView().findViewById(R.id.vpPager)).getCurrentItem());
        Fragment confirmed = homeFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmedFragment).findFirst().get();
        RecyclerView list = confirmed.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("Job @Elm Court", text(row(list, 0), R.id.text_title));
        assertEquals("Date: 15 Jan 2030 | Shift: Day", text(row(list, 0), R.id.text_shift_date));
        assertEquals("Job @Pine Lodge", text(row(list, 1), R.id.text_title));
        assertEquals("Date: 10 Mar 2020 | Shift: Night", text(row(list, 1), R.id.text_shift_date));

        row(list, 0).findViewById(R.id.linear_item).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content) instanceof JobDetailFragment);
        View detail = home.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content).getView();
        waitUntil(() -> "Job @ Elm Court".equals(text(detail, R.id.text_title)));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_send_interest).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_already_send_interest).getVisibility());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(3000, EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

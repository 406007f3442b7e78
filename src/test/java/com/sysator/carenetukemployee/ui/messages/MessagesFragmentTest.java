/*
 * Shows the messages screen inside a signed-in nurse's home activity. Checks that the shared
 * header becomes visible with the title Messages, and that the screen's own root view is a single
 * text reading No messages yet.
 */
package com.sysator.carenetukemployee.ui.messages;

import android.view.View;
import android.widget.TextView;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MessagesFragmentTest extends AppTestBase {

    @Test
    public void showsMessagesHeadAndEmptyText() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        MessagesFragment messages = new MessagesFragment();
        // commitNow runs the replace at once, so the fragment's view exists when the checks below
        // read it.
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_content, messages).commitNow();
        assertEquals(View.VISIBLE, home.findViewById(R.id.head_layout).getVisibility());
        assertEquals("Messages", ((TextView) home.findViewById(R.id.text_head)).getText().toString());
        assertEquals("No messages yet", ((TextView) messages.getView()).getText().toString());
    }
}

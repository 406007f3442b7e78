package com.sysator.carenetukemployee.ui.payment;

import android.widget.TextView;

import com.sysator.carenetukemployee.AppTestBase;
import com.sysator.carenetukemployee.R;
import com.sysator.carenetukemployee.ui.home.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PaymentFragmentTest extends AppTestBase {

    @Test
    public void showsNoPaymentsText() {
        HomeActivity home = launch(HomeActivity.class, signIn(NURSE));
        PaymentFragment payment = new PaymentFragment();
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_content, payment).commitNow();
        assertEquals("No payments yet", ((TextView) payment.getView()).getText().toString());
    }
}

/*
 * Shows the payment screen by inflating its layout into the container without attaching it,
 * leaving the fragment manager to add the view; there is no other logic here.
 */
package com.sysator.carenetukemployee.ui.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.carenetukemployee.R;

public class PaymentFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_screen_layout, container, false);
    }
}

package com.sysator.carenetukemployee.ui.base;

import android.support.v4.app.FragmentActivity;

/**
 * <h1>BaseFragmentActivity</h1>
 */
public class BaseFragmentActivity extends FragmentActivity {
}

package com.sysator.carenetukemployee.ui.base;

import android.support.v4.app.Fragment;

/**
 * <h1>BaseFragment</h1>
 */
public class BaseFragment extends Fragment {
}

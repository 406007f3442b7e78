package com.sysator.carenetukemployee.ui.base;

import android.support.v7.app.AppCompatActivity;

/**
 * This is a base class for activity
 * <h1>BaseActivity</h1>
 */
public abstract class BaseActivity extends AppCompatActivity {

}

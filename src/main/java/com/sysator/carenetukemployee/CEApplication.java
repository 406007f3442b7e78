/*
 * Runs once when the process starts: it points Prefs at the default shared preferences, then gives
 * NetworkHelper the application context, before any screen or request needs them.
 */
package com.sysator.carenetukemployee;

import android.app.Application;
import android.content.ContextWrapper;

import com.pixplicity.easyprefs.library.Prefs;
import com.sysator.carenetukemployee.data.repository.remote.CECore.NetworkHelper;

/**
 * Builds Prefs and NetworkHelper before any screen reads them.
 */
public class CEApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // Must run before any request checks connectivity.
        NetworkHelper.init(this);
    }
}

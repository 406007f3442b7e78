package com.sysator.carenetukemployee.data.repository.remote.CECore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells CEExecutor whether the device has a connected network. init must run first (the
 * Application does it), since requests carry no Context of their own here.
 */
public class NetworkHelper {

    private static final NetworkHelper INSTANCE = new NetworkHelper();
    private static Context appContext;

    private NetworkHelper() {
    }

    /**
     * Keeps the application context, never an activity, so no screen is leaked.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static NetworkHelper getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

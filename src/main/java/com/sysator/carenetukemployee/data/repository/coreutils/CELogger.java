package com.sysator.carenetukemployee.data.repository.coreutils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log with the app's default tag.
 */
public final class CELogger {

    private static final String TAG = "CareNet";

    private CELogger() {
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    /**
     * A null tag falls back to the default; Log itself rejects a null message, so it is printed
     * as "null".
     */
    public static void debug(String tag, String msg) {
        Log.d(tag != null ? tag : TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag != null ? tag : TAG, String.valueOf(msg));
    }
}

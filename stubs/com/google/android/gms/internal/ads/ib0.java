// Stand-in for the ads SDK's logger, writing to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ib0 {
    static final String TAG = "Ads";

    /** Logs at info level. */
    public static void b(String message) {
        Log.i(TAG, message);
    }

    /** Logs an error. */
    public static void h(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

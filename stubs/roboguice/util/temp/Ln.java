// Stand-in for RoboSpice's Ln logger, writing to android.util.Log.
package roboguice.util.temp;

import android.util.Log;

public final class Ln {
    static final String TAG = "SpiceManager";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}

// Stand-in for RoboSpice's Ln logger, writing to android.util.Log.
package log;

import android.util.Log;

public final class SpiceLog {
    static final String TAG = "SpiceManager";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}

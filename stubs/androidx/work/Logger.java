// Stand-in for WorkManager's Logger: one shared logger writing to android.util.Log.
package androidx.work;

import android.util.Log;

public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

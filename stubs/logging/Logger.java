// Stand-in for WorkManager's Logger: one shared logger writing to android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}

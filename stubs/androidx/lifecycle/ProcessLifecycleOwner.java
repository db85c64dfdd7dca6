// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: ON_START when the first activity has
// started, ON_STOP 700 ms after the last one has stopped unless one starts again meanwhile, as
// when an activity is recreated on a configuration change.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    public final LifecycleRegistry mRegistry = new LifecycleRegistry();
    public final Handler handler = new Handler(Looper.getMainLooper());
    int startedActivities;
    boolean stopSent = true;
    final Runnable delayedStop = new Runnable() {
        @Override
        public void run() {
            stopSent = true;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    };

    /** Starts the process owner with the application, as the process starts. */
    public static void attach(Application application) {
        sInstance = new ProcessLifecycleOwner();
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        handler.removeCallbacks(delayedStop);
        if (startedActivities++ == 0 && stopSent) {
            stopSent = false;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        if (--startedActivities == 0) {
            handler.postDelayed(delayedStop, 700);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: ON_START when the first activity has
// started, ON_STOP when the last one has stopped.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public static ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();

    public final LifecycleRegistry mRegistry = new LifecycleRegistry();
    int startedActivities;

    /** Starts the process owner with the application, as the process starts. */
    public static void attach(Application application) {
        sInstance = new ProcessLifecycleOwner();
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        if (startedActivities++ == 0) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        if (--startedActivities == 0) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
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

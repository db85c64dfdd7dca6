package app.scheduling;

import androidx.work.impl.model.WorkSpec;

/**
 * Hands delayed work items on to the caller's scheduler once their time comes.
 */
public final class DelayedScheduleTracker {
    public static final String TAG = "DelayedScheduleTracker";

    public final Scheduler delegate;

    public DelayedScheduleTracker(Scheduler delegate) {
        this.delegate = delegate;
    }

    public interface Scheduler {
        void schedule(WorkSpec item);
    }
}

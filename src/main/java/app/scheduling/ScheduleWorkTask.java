/*
 * Runnable deferred step that, when run, logs the work id and passes its WorkSpec to the tracker's
 * delegate scheduler. It holds both by final reference and keeps no other state.
 */
package app.scheduling;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

public final class ScheduleWorkTask implements Runnable {
    public final DelayedScheduleTracker scheduler;

    public final WorkSpec workSpec;

    public ScheduleWorkTask(DelayedScheduleTracker scheduler, WorkSpec workSpec) {
        this.scheduler = scheduler;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.get().debug(DelayedScheduleTracker.TAG, String.format("Scheduling work %s", workSpec.id));
        scheduler.delegate.schedule(workSpec);
    }
}

package app.scheduling;

import logging.Logger;

import work.WorkItem;

/**
 * When run, logs the work item's id and then passes the item to the tracker's delegate.
 */
public final class ScheduleWorkTask implements Runnable {
    public final DelayedScheduleTracker scheduler;

    public final WorkItem workSpec;

    public ScheduleWorkTask(DelayedScheduleTracker scheduler, WorkItem workSpec) {
        this.scheduler = scheduler;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        Logger.get().log(DelayedScheduleTracker.TAG, String.format("Scheduling work %s", workSpec.id));
        scheduler.delegate.schedule(workSpec);
    }
}

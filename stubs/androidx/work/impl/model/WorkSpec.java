// Stand-in for WorkManager's WorkSpec: a unit of work known by its id.
package androidx.work.impl.model;

public final class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}

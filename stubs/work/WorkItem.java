// Stand-in for WorkManager's WorkSpec: a unit of work known by its id.
package work;

public final class WorkItem {
    public final String id;

    public WorkItem(String id) {
        this.id = id;
    }
}

// Stand-in for androidx.lifecycle's GeneratedAdapter: calls an observer's methods for an event.
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}

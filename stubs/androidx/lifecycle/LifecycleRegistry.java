// Stand-in for androidx.lifecycle's LifecycleRegistry: hands each event to the observers'
// generated adapters, found by the name <observer class>_LifecycleAdapter.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleRegistry extends Lifecycle {
    final List<GeneratedAdapter> adapters = new CopyOnWriteArrayList<>();

    @Override
    public void addObserver(LifecycleObserver observer) {
        Class<?> type = observer.getClass();
        try {
            adapters.add((GeneratedAdapter) Class.forName(type.getName() + "_LifecycleAdapter", true,
                    type.getClassLoader()).getConstructor(type).newInstance(observer));
        } catch (ReflectiveOperationException e) {
            // Throws when no generated adapter exists, whereas androidx falls back to reflection
            // over OnLifecycleEvent methods.
            throw new IllegalArgumentException("No generated adapter for " + type.getName(), e);
        }
    }

    public void handleLifecycleEvent(Event event) {
        for (GeneratedAdapter adapter : adapters) {
            adapter.callMethods(event, false, null);
            adapter.callMethods(event, true, null);
        }
    }
}

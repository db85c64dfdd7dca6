// Stand-in for EventBus: delivers posted events to the public onEvent(X) methods of registered
// subscribers on the posting thread, and keeps the last sticky event of each class.
package de.greenrobot.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    static EventBus defaultBus = new EventBus();

    /** Last sticky event of each class, in the order they were last posted. */
    public final Map<Class<?>, Object> stickyEvents = new LinkedHashMap<>();

    final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return defaultBus;
    }

    public void register(Object subscriber, boolean sticky) {
        List<Object[]> added = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            // Only plain onEvent methods count; onEventMainThread, onEventBackgroundThread and
            // onEventAsync, which EventBus also dispatches on other threads, are not found.
            if (method.getName().equals("onEvent") && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                added.add(new Object[] {subscriber, method});
            }
        }
        // No error when no methods are found or the subscriber is already registered, where
        // EventBus throws.
        subscriptions.addAll(added);
        if (sticky) {
            List<Object> events;
            synchronized (stickyEvents) {
                events = new ArrayList<>(stickyEvents.values());
            }
            for (Object event : events) {
                deliver(added, event);
            }
        }
    }

    public void unregister(Object subscriber) {
        subscriptions.removeIf(subscription -> subscription[0] == subscriber);
    }

    public void post(Object event) {
        deliver(subscriptions, event);
    }

    public void postSticky(Object event) {
        synchronized (stickyEvents) {
            stickyEvents.remove(event.getClass());
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    public <T> T getStickyEvent(Class<T> type) {
        synchronized (stickyEvents) {
            return type.cast(stickyEvents.get(type));
        }
    }

    void deliver(List<Object[]> targets, Object event) {
        for (Object[] subscription : targets) {
            Method method = (Method) subscription[1];
            if (method.getParameterTypes()[0].isInstance(event) && subscriptions.contains(subscription)) {
                try {
                    method.invoke(subscription[0], event);
                } catch (InvocationTargetException e) {
                    // Rethrows the subscriber's exception to the poster, unlike EventBus by
                    // default, which logs it and posts a SubscriberExceptionEvent.
                    throw e.getCause() instanceof RuntimeException
                            ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

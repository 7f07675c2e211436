/*
 * Holds one shared set of registered objects in registration order; registering twice keeps a
 * single entry, and getSubscribers returns a snapshot copy that later register or unregister calls
 * do not change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the screens registered between their onCreate and onDestroy.
 */
public final class EventBusHelper {
    private static final EventBusHelper DEFAULT = new EventBusHelper();
    private final Set<Object> subscribers = new LinkedHashSet<>();

    public static EventBusHelper getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public List<Object> getSubscribers() {
        return new ArrayList<>(subscribers);
    }
}

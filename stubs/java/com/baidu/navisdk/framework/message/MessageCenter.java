// Stand-in for the navigation SDK's event bus (the SDK is not served).
package com.baidu.navisdk.framework.message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Delivers each posted event, on the posting thread, to the listeners registered for its class. */
public class MessageCenter {
    public interface EventListener {
        void onEvent(Object event);
    }

    private static final MessageCenter INSTANCE = new MessageCenter();
    private final Map<EventListener, Set<Class<?>>> listeners = new LinkedHashMap<>();

    public static MessageCenter getInstance() { return INSTANCE; }

    public synchronized void register(EventListener listener, Class<?> first, Class<?>... more) {
        Set<Class<?>> types = new HashSet<>(Arrays.asList(more));
        types.add(first);
        listeners.put(listener, types);
    }

    public synchronized void unregister(EventListener listener) { listeners.remove(listener); }

    public void post(Object event) {
        List<EventListener> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<EventListener, Set<Class<?>>> e : listeners.entrySet()) {
                for (Class<?> type : e.getValue()) {
                    if (type.isInstance(event)) {
                        targets.add(e.getKey());
                        break;
                    }
                }
            }
        }
        for (EventListener l : targets) l.onEvent(event);
    }
}

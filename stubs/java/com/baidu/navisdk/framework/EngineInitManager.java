// Stand-in for the navigation SDK's engine init manager (a navigation engine, not rebuilt): the engine's init is reported by notifyInitSuccess (the SDK is not served).
package com.baidu.navisdk.framework;

import android.content.Context;

import com.baidu.navisdk.framework.interfaces.EngineInitListener;
import com.baidu.navisdk.module.init.EngineInitState;

import java.util.ArrayList;
import java.util.List;

/** Keeps the listeners until the engine reports its init; a listener registered later hears of it at once. */
public class EngineInitManager {
    private static final List<EngineInitListener> listeners = new ArrayList<>();
    private static volatile boolean initialized;

    public static synchronized void register(Context context, EngineInitListener listener) {
        if (initialized) {
            listener.initSuccess(false);
            return;
        }
        listeners.add(listener);
        listener.initStart();
    }

    public static synchronized void unregister(EngineInitListener listener) { listeners.remove(listener); }

    /** The engine finished its init. */
    public static void notifyInitSuccess() {
        List<EngineInitListener> waiting;
        synchronized (EngineInitManager.class) {
            initialized = true;
            EngineInitState.setInitialized(true);
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (EngineInitListener l : waiting) l.initSuccess(true);
    }

    /** Back to "not initialised", as at process start. */
    public static synchronized void reset() {
        initialized = false;
        EngineInitState.setInitialized(false);
        listeners.clear();
    }
}

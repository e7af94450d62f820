// Stand-in for the navigation SDK's unit of the page frame (the framework is not served) (the SDK is not served).
package com.baidu.navisdk.framework.func;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A unit with its own lifecycle that can also observe another's: create, start, resume, pause, stop and destroy
 * each run once per transition, call the matching hook and dispatch the event to its own observers.
 */
public abstract class Func<C> implements LifecycleOwner, LifecycleObserver {
    protected String tag = getClass().getSimpleName();
    protected volatile boolean created;
    protected volatile boolean started;
    protected volatile boolean resumed;
    protected final Object lock = new Object();
    private final C context;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public Func(C context) {
        this.context = context;
    }

    public abstract String getFuncName();

    public C getContext() { return context; }

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    public void handleLifecycleEvent(Lifecycle.Event event) { lifecycle.handleLifecycleEvent(event); }

    public void create() {
        if (created) return;
        created = true;
        onCreate();
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void start() {
        if (!created) create();
        if (started) return;
        started = true;
        onStart();
        handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public void resume() {
        if (!started) start();
        if (resumed) return;
        resumed = true;
        onResume();
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void pause() {
        if (!resumed) return;
        resumed = false;
        handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    public void stop() {
        if (resumed) pause();
        if (!started) return;
        started = false;
        handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    /** Observers get ON_DESTROY before onDestroy runs. */
    public void destroy() {
        if (!created) return;
        if (started) stop();
        handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        created = false;
    }

    protected abstract void onCreate();

    protected abstract void onStart();

    protected abstract void onResume();

    protected abstract void onPause();

    protected abstract void onStop();

    protected abstract void onDestroy();

    protected void traceBegin(String... names) { }

    protected void traceEnd(String... names) { }
}

/*
 * Base for a function hosted by LogicFrame. Its lifecycle methods carry @OnLifecycleEvent so the
 * frame's lifecycle drives them, while the frame calls the stage methods and earlyStopFunc
 * directly. Each stage runs its hook only while the function is started, and the early-stop hook
 * runs at most once per start, whether the frame or this function's own stop() triggers it. Every
 * hook runs while holding the inherited lock, so hooks of one instance never overlap.
 */
package com.baidu.navisdk.logicframe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.navisdk.framework.func.Func;
import com.baidu.navisdk.util.common.NavLogModule;

public abstract class LogicFunc<C extends FrameContext> extends Func<C> {
    /**
     * Reset after each start and set once the early-stop hook has run. It is volatile for the
     * first check, which runs outside the lock.
     */
    private volatile boolean earlyStopped;

    @Override
    protected void onCreate() {
    }

    @Override
    protected void onDestroy() {
    }

    @Override
    protected void onResume() {
    }

    @Override
    protected void onPause() {
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }

    public LogicFunc(C context) {
        super(context);
    }

    /**
     * These overrides only delegate, but their annotations make the frame's lifecycle events call
     * them.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        super.create();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        super.resume();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        super.pause();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        super.start();
        // Reset after super.start(), so an early stop from a previous run does not block this one.
        this.earlyStopped = false;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        // If nothing early-stopped this function, stopping runs the early stop now with false,
        // before the base stop.
        if (!this.earlyStopped) {
            earlyStopFunc(false);
        }
        super.stop();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        super.destroy();
    }

    protected void onPreReallyStart() {
    }

    protected void onPostReallyStart() {
    }

    protected void onReallyStart() {
    }

    public final void preReallyStartFunc() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: preReallyStartFunc --> isStart = " + this.started);
        }
        // Checked without the lock, then read again once the lock is held, so the hook is skipped
        // if started changed while waiting.
        if (this.started) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.started) {
                    if (log.isDebugEnabled()) {
                        traceBegin(new String[]{"onPreReallyStart"});
                    }
                    onPreReallyStart();
                    if (log.isDebugEnabled()) {
                        traceEnd("onPreReallyStart");
                    }
                }
            }
        }
    }

    public final void reallyStartFunc() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: reallyStartFunc --> isStart = " + this.started);
        }
        if (this.started) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.started) {
                    if (log.isDebugEnabled()) {
                        traceBegin(new String[]{"onReallyStart"});
                    }
                    onReallyStart();
                    if (log.isDebugEnabled()) {
                        traceEnd("onReallyStart");
                    }
                }
            }
        }
    }

    public final void postReallyStartFunc() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: postReallyStartFunc --> isStart = " + this.started);
        }
        if (this.started) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.started) {
                    if (log.isDebugEnabled()) {
                        traceBegin(new String[]{"onPostReallyStart"});
                    }
                    onPostReallyStart();
                    if (log.isDebugEnabled()) {
                        traceEnd("onPostReallyStart");
                    }
                }
            }
        }
    }

    protected void onEarlyStop(boolean force) {
    }

    /**
     * The flag is set after the hook while still holding the lock, so a concurrent caller waits
     * and then skips. The hook runs again only after a new start() resets the flag.
     */
    public final void earlyStopFunc(boolean immediately) {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: earlyStopFunc --> isEarlyStop = " + this.earlyStopped);
        }
        if (!this.earlyStopped) {
            Object lock = this.lock;
            synchronized (lock) {
                if (!this.earlyStopped) {
                    if (log.isDebugEnabled()) {
                        traceBegin(new String[]{"onEarlyStop"});
                    }
                    onEarlyStop(immediately);
                    this.earlyStopped = true;
                    if (log.isDebugEnabled()) {
                        traceEnd("onEarlyStop");
                    }
                }
            }
        }
    }
}

/*
 * Base for a service hosted by LogicFrame, with the same stage and early-stop rules as LogicFunc.
 * Its lifecycle methods are final, so subclasses extend it only through the on* hooks. The frame
 * visits services before functions in every stage and in early stop. When a service is added to a
 * frame, its function registry is replaced by the frame's own, so the service can look up the
 * frame's functions by name.
 */
package com.baidu.navisdk.logicframe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baidu.navisdk.framework.func.Func;
import com.baidu.navisdk.util.common.NavLogModule;

public abstract class LogicService<C extends FrameContext> extends Func<C> {
    /**
     * Reset after each start and set once the early-stop hook has run. It is volatile for the
     * first check, which runs outside the lock.
     */
    private volatile boolean earlyStopped;
    /**
     * Starts as a fresh empty registry, so getFunc searches only this registry until addService
     * calls setFuncRegistry.
     */
    private FuncRegistry<C> funcRegistry = new FuncRegistry<>();

    public LogicService(C context) {
        super(context);
    }

    /**
     * Final and annotated, so the frame's lifecycle events reach them and subclasses cannot alter
     * what they do.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void create() {
        super.create();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void resume() {
        super.resume();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void pause() {
        super.pause();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        super.start();
        // Reset after super.start(), so an early stop from an earlier run does not block the hooks
        // of this one.
        this.earlyStopped = false;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stop() {
        // If nothing early-stopped this service, stopping runs the early stop now with false,
        // before the base stop.
        if (!this.earlyStopped) {
            earlyStopService(false);
        }
        super.stop();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        super.destroy();
    }

    protected void onPreReallyStart() {
    }

    protected void onPostReallyStart() {
    }

    protected void onReallyStart() {
    }

    public final void preReallyStartService() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: preReallyStartFunc --> isStart = " + this.started);
        }
        // Checked without the lock, then read again once the lock is held. The hook shares that
        // lock with the other stage and early-stop hooks.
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

    public final void reallyStartService() {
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

    public final void postReallyStartService() {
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
     * Runs onEarlyStop at most once per start. The flag is set after the hook under the lock, so a
     * concurrent caller waits and then skips.
     */
    public final void earlyStopService(boolean immediately) {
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

    /**
     * Stores the given registry object itself, so later additions to it are seen by getFunc.
     */
    public final void setFuncRegistry(FuncRegistry<C> funcRegistry) {
        this.funcRegistry = funcRegistry;
    }

    /**
     * Unchecked cast: asking for the wrong subtype fails with ClassCastException where the result
     * is assigned.
     */
    public final <T extends LogicFunc<C>> T getFunc(String tag) {
        return (T) this.funcRegistry.find(tag);
    }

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
}

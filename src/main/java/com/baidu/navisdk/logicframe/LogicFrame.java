/*
 * Drives a page-level lifecycle for a set of registered functions and services. start() runs the
 * usual create and start steps, then waits until the navigation engine is initialized. After that
 * it runs three more stages in turn: pre-really-start, really-start and post-really-start, each
 * handed to every service and then to every function. The children are attached as observers of
 * this frame's lifecycle in onCreate, so the ON_START and ON_STOP it dispatches reach them.
 * Starting a frame posts a SwitchPageEvent that early-stops any other started frame, and an early
 * stop halts the remaining stages because each stage rechecks started, earlyStopped and an
 * overridable intercept hook before calling the next.
 */
package com.baidu.navisdk.logicframe;

import androidx.lifecycle.Lifecycle;

import com.baidu.navisdk.framework.EngineInitManager;
import com.baidu.navisdk.framework.func.Func;
import com.baidu.navisdk.framework.interfaces.EngineInitListener;
import com.baidu.navisdk.framework.interfaces.LifecycleTask;
import com.baidu.navisdk.framework.interfaces.FrameListener;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.SwitchPageEvent;
import com.baidu.navisdk.module.init.EngineInitState;
import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.util.worker.lite.WorkerCenter;
import com.baidu.navisdk.util.worker.lite.WorkerTask;

import java.util.ArrayList;
import java.util.Map;

public class LogicFrame<C extends FrameContext> extends Func<C> {
    /**
     * Functions keyed by getFuncName(). This same registry object is handed to every added service
     * through setFuncRegistry, so services look functions up here.
     */
    private final FuncRegistry<C> funcs = new FuncRegistry<>();
    /**
     * Services keyed by getFuncName(). In every stage and in early stop they are visited before
     * the functions.
     */
    private final FuncRegistry<C> services = new FuncRegistry<>();
    /**
     * Set by earlyStopOnce and cleared only at the top of the not-yet-started branch of start().
     * It is volatile because the posted worker task and the engine callback read it as well as the
     * caller's thread.
     */
    private volatile boolean earlyStopped;
    private final EngineInitListener engineInitListener;
    /**
     * Notified at the end of post-really-start. Access is guarded by synchronizing on the list
     * itself.
     */
    private final ArrayList<FrameListener> frameListeners = new ArrayList<>();
    /**
     * Told about an early stop. Access is guarded by synchronizing on the list itself.
     */
    private final ArrayList<LifecycleTask> pendingTasks = new ArrayList<>();
    /**
     * Posted when the engine is already initialized, and cancelled in earlyStop so a still-queued
     * run cannot begin the stages.
     */
    private final WorkerTask reallyStartTask;
    /**
     * Forwards events to handleEvent. It is registered in start() and unregistered in stop(), so
     * it listens only while the frame is started.
     */
    private final MessageCenter.EventListener eventListener;

    @Override
    public String getFuncName() {
        return "LogicFrame";
    }

    public LogicFrame(C context) {
        super(context);
        // Used only when the engine was not initialized at start(). On success it begins the
        // stages directly on the callback's own thread.
        this.engineInitListener = new EngineInitListener() {
            @Override
            public void initSuccess(boolean first) {
                NavLogModule log = NavLogModule.COMMON;
                if (log.isDebugEnabled()) {
                    log.error(LogicFrame.this.tag, "engineInitSuccess!");
                    context.showDebugTip("导航初始化成功！");
                }
                // By the time the engine finishes, the frame may have been stopped, early-stopped
                // or told to wait, so each condition is checked again here.
                if (LogicFrame.this.started && !LogicFrame.this.earlyStopped && !LogicFrame.this.isInterceptPreReallyStart()) {
                    LogicFrame.this.preReallyStart();
                }
            }

            @Override
            public void initStart() {
                NavLogModule log = NavLogModule.COMMON;
                if (log.isDebugEnabled()) {
                    log.error(LogicFrame.this.tag, "engineInitStart!");
                    context.showDebugTip("导航开始初始化！");
                }
            }

            @Override
            public void initFailed(int code) {
                NavLogModule log = NavLogModule.COMMON;
                if (log.isDebugEnabled()) {
                    log.error(LogicFrame.this.tag, "engineInitFail!");
                }
                // Shown at every log level, unlike the two debug-only tips above.
                context.showTip("导航正在初始化，请稍后重试！");
            }
        };
        this.reallyStartTask = new WorkerTask("BNWorkerCenter-onReallyStart") {
            @Override
            public void run() {
                // Rechecked when the task actually runs, since stop() or a page switch may happen
                // while it is queued.
                if (LogicFrame.this.started && !LogicFrame.this.earlyStopped && !LogicFrame.this.isInterceptPreReallyStart()) {
                    LogicFrame.this.preReallyStart();
                }
            }
        };
        this.eventListener = new MessageCenter.EventListener() {
            @Override
            public void onEvent(Object event) {
                LogicFrame.this.handleEvent(event);
            }
        };
    }

    private final void registerEventListener() {
        MessageCenter.getInstance().register(this.eventListener, SwitchPageEvent.class, new Class[0]);
    }

    private final void unregisterEventListener() {
        MessageCenter.getInstance().unregister(this.eventListener);
    }

    // Another page has been brought to the front, so this frame stops early.
    private final void handleEvent(Object event) {
        if (event instanceof SwitchPageEvent) {
            NavLogModule log = NavLogModule.COMMON;
            if (log.isDebugEnabled()) {
                log.error(this.tag, "handleEvent::SwitchToOtherPageBean --> page = " + ((SwitchPageEvent) event).getPage() + "}");
            }
            // The event this frame posts in start() names itself and is ignored here; any other
            // page stops this one with immediately true. For example, if frame A is started and
            // B.start() posts SwitchPageEvent(B), A sees B != A and early-stops, so A's pending
            // stages never run.
            if (((SwitchPageEvent) event).getPage() != this) {
                earlyStopOnce(true);
            }
        }
    }

    @Override
    public void create() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isDebugEnabled()) {
            log.debug(this.tag + "::Lifecycle::onCreate");
        }
        super.create();
    }

    @Override
    public void resume() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isDebugEnabled()) {
            log.debug(this.tag + "::Lifecycle::onResume");
        }
        super.resume();
    }

    @Override
    public void pause() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isDebugEnabled()) {
            log.debug(this.tag + "::Lifecycle::onPause");
        }
        super.pause();
    }

    @Override
    public final void stop() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isTraceEnabled()) {
            log.debug(this.tag + "::Lifecycle::onStop");
        }
        // Pausing first keeps pause before stop when a resumed frame is stopped directly.
        if (this.resumed) {
            pause();
        }
        if (this.started) {
            // Runs the early stop with false unless a page switch already did it. Because this
            // comes before ON_STOP, each child's own stop() then finds its early stop done and
            // skips it.
            earlyStopOnce(false);
            if (log.isInfoEnabled()) {
                log.info(this.tag, this.tag + "::Lifecycle: stopFunc!");
            }
            if (log.isTraceEnabled()) {
                traceBegin("Lifecycle", "onStop");
            }
            // The children observe this lifecycle, so they stop before the frame's own onStop hook
            // runs.
            handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            onStop();
            unregisterEventListener();
            // Any late worker task or engine callback is already blocked by earlyStopped, which
            // the early stop above set to true.
            this.started = false;
            if (log.isTraceEnabled()) {
                getContext().logLifecycle(this.tag, "Lifecycle", "onStop");
            }
        }
    }

    @Override
    public void start() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isDebugEnabled()) {
            log.debug(this.tag + "::Lifecycle::onStart");
        }
        if (!this.created) {
            create();
        }
        // Posted on every call, even when already started, so any other started frame early-stops.
        // A second start() while started does only this.
        MessageCenter.getInstance().post(new SwitchPageEvent(this));
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: start --> isStart = " + this.started);
        }
        if (!this.started) {
            if (log.isTraceEnabled()) {
                traceBegin("Lifecycle", "onStart");
            }
            // Reset before the listener is registered, so a page switch from here on can
            // early-stop this run.
            this.earlyStopped = false;
            registerEventListener();
            // The frame's onStart hook runs before ON_START reaches the children.
            onStart();
            handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.started = true;
            if (log.isTraceEnabled()) {
                traceEnd("Lifecycle", "onStart");
            }
            // started is already true here, which the stage guards require, because the worker
            // task or engine callback may run at once.
            startEngineInit();
        }
    }

    private final void startEngineInit() {
        if (EngineInitState.isInitialized()) {
            // The engine is ready, so the stages run from the worker task rather than inline in
            // start().
            WorkerCenter.post(this.reallyStartTask, 10002);
        } else {
            // Otherwise the stages wait for initSuccess on the engine listener.
            registerEngineListener(this.engineInitListener);
        }
    }

    /**
     * Last stage: the frame hook, then the services and functions, then the frame listeners. It
     * has no guard of its own because reallyStart checks before calling it.
     */
    private final void postReallyStart() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isDebugEnabled()) {
            log.debug(this.tag + "::Lifecycle::onPostReallyStart");
        }
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: postReallyStart!");
        }
        if (log.isTraceEnabled()) {
            traceBegin("Lifecycle", "onPostReallyStart");
        }
        onPostReallyStart();
        invokePostReallyStart();
        notifyFrameListeners();
        if (log.isTraceEnabled()) {
            getContext().logLifecycle(this.tag, "Lifecycle", "onPostReallyStart");
        }
    }

    protected void onPostReallyStart() {
    }

    /**
     * Return true to keep postReallyStart from running. It is consulted once per run, at the end
     * of reallyStart.
     */
    protected boolean shouldInterceptPostReallyStart() {
        return false;
    }

    private final boolean isInterceptPostReallyStart() {
        boolean shouldInterceptPostReallyStart = shouldInterceptPostReallyStart();
        NavLogModule log = NavLogModule.COMMON;
        if (log.isInfoEnabled()) {
            log.info(this.tag, "interceptPostReallyStart --> isInterceptPostReallyStart = " + shouldInterceptPostReallyStart);
        }
        return shouldInterceptPostReallyStart;
    }

    /**
     * Copies under the list's lock and calls the listeners outside it, so a listener may change
     * the list without a ConcurrentModificationException and without holding the lock.
     */
    private final void notifyFrameListeners() {
        ArrayList<FrameListener> listeners;
        synchronized (this.frameListeners) {
            listeners = new ArrayList<>(this.frameListeners);
        }
        for (FrameListener listener : listeners) {
            listener.onPostReallyStart();
        }
    }

    /**
     * First stage, reached from the worker task or the engine callback. Each stage calls the next
     * only if the frame is still started, has not early-stopped, and the next stage is not
     * intercepted.
     */
    private final void preReallyStart() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isDebugEnabled()) {
            log.debug(this.tag + "::Lifecycle::onPreReallyStart");
        }
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: preReallyStart!");
        }
        if (log.isTraceEnabled()) {
            traceBegin("Lifecycle", "onPreReallyStart");
        }
        onPreReallyStart();
        invokePreReallyStart();
        if (log.isTraceEnabled()) {
            getContext().logLifecycle(this.tag, "Lifecycle", "onPreReallyStart");
        }
        if (this.started && !this.earlyStopped && !isInterceptReallyStart()) {
            reallyStart();
        }
    }

    protected void onPreReallyStart() {
    }

    /**
     * Return true to hold the stages before they begin. It is checked in both the worker task and
     * the engine callback.
     */
    protected boolean shouldInterceptPreReallyStart() {
        return false;
    }

    private final boolean isInterceptPreReallyStart() {
        boolean shouldInterceptPreReallyStart = shouldInterceptPreReallyStart();
        NavLogModule log = NavLogModule.COMMON;
        if (log.isInfoEnabled()) {
            log.info(this.tag, "interceptPreReallyStart --> isInterceptPreReallyStart = " + shouldInterceptPreReallyStart);
        }
        return shouldInterceptPreReallyStart;
    }

    /**
     * Second stage, called only from preReallyStart.
     */
    private final void reallyStart() {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isDebugEnabled()) {
            log.debug(this.tag + "::Lifecycle::onReallyStart");
        }
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: reallyStart!");
        }
        if (log.isTraceEnabled()) {
            traceBegin("Lifecycle", "onReallyStart");
        }
        onReallyStart();
        invokeReallyStart();
        if (log.isTraceEnabled()) {
            getContext().logLifecycle(this.tag, "Lifecycle", "onReallyStart");
        }
        if (this.started && !this.earlyStopped && !isInterceptPostReallyStart()) {
            postReallyStart();
        }
    }

    protected void onReallyStart() {
    }

    /**
     * Return true to stop after the pre stage. It is checked at the end of preReallyStart.
     */
    protected boolean shouldInterceptReallyStart() {
        return false;
    }

    private final boolean isInterceptReallyStart() {
        boolean shouldInterceptReallyStart = shouldInterceptReallyStart();
        NavLogModule log = NavLogModule.COMMON;
        if (log.isInfoEnabled()) {
            log.info(this.tag, "interceptReallyStart --> isInterceptReallyStart = " + shouldInterceptReallyStart);
        }
        return shouldInterceptReallyStart;
    }

    /**
     * Services go before functions, here and in the other stage dispatchers and earlyStopFuncs.
     * Entries of any other type are skipped.
     */
    private final void invokePreReallyStart() {
        for (Map.Entry<String, Func<C>> entry : this.services.entries().entrySet()) {
            if (entry.getValue() instanceof LogicService) {
                ((LogicService) entry.getValue()).preReallyStartService();
            }
        }
        for (Map.Entry<String, Func<C>> entry : this.funcs.entries().entrySet()) {
            if (entry.getValue() instanceof LogicFunc) {
                ((LogicFunc) entry.getValue()).preReallyStartFunc();
            }
        }
    }

    private final void invokeReallyStart() {
        for (Map.Entry<String, Func<C>> entry : this.services.entries().entrySet()) {
            if (entry.getValue() instanceof LogicService) {
                ((LogicService) entry.getValue()).reallyStartService();
            }
        }
        for (Map.Entry<String, Func<C>> entry : this.funcs.entries().entrySet()) {
            if (entry.getValue() instanceof LogicFunc) {
                ((LogicFunc) entry.getValue()).reallyStartFunc();
            }
        }
    }

    private final void invokePostReallyStart() {
        for (Map.Entry<String, Func<C>> entry : this.services.entries().entrySet()) {
            if (entry.getValue() instanceof LogicService) {
                ((LogicService) entry.getValue()).postReallyStartService();
            }
        }
        for (Map.Entry<String, Func<C>> entry : this.funcs.entries().entrySet()) {
            if (entry.getValue() instanceof LogicFunc) {
                ((LogicFunc) entry.getValue()).postReallyStartFunc();
            }
        }
    }

    /**
     * Override point for the frame's own early-stop work. force is true for a page switch and
     * false for stop().
     */
    protected void onEarlyStop(boolean force) {
    }

    // Double-checked so that the early stop runs only once per start.
    private final void earlyStopOnce(boolean immediately) {
        if (!this.earlyStopped) {
            synchronized (this) {
                if (!this.earlyStopped) {
                    // The flag is set only after earlyStop returns, so a second caller waits on
                    // the lock instead of skipping while the stop work is still running.
                    earlyStop(immediately);
                    this.earlyStopped = true;
                }
            }
        }
    }

    private final void earlyStop(boolean force) {
        NavLogModule log = NavLogModule.COMMON;
        if (log.isDebugEnabled()) {
            log.debug(this.tag + "::Lifecycle::onEarlyStop");
        }
        if (log.isInfoEnabled()) {
            log.info(this.tag, this.tag + "::Lifecycle: earlyStop!");
        }
        if (log.isTraceEnabled()) {
            traceBegin("Lifecycle", "onEarlyStop");
        }
        // Drops a still-queued worker task so the stages cannot begin after this early stop.
        WorkerCenter.cancel(this.reallyStartTask);
        // Children stop before the frame's onEarlyStop hook and before the pending tasks are told.
        earlyStopFuncs(force);
        onEarlyStop(force);
        notifyEarlyStopTasks(force);
        if (log.isTraceEnabled()) {
            getContext().logLifecycle(this.tag, "Lifecycle", "onEarlyStop");
        }
    }

    private final void earlyStopFuncs(boolean force) {
        for (Map.Entry<String, Func<C>> entry : this.services.entries().entrySet()) {
            if (entry.getValue() instanceof LogicService) {
                ((LogicService) entry.getValue()).earlyStopService(force);
            }
        }
        for (Map.Entry<String, Func<C>> entry : this.funcs.entries().entrySet()) {
            if (entry.getValue() instanceof LogicFunc) {
                ((LogicFunc) entry.getValue()).earlyStopFunc(force);
            }
        }
    }

    /**
     * Copies under the list's lock and calls each task outside it. Tasks receive onEarlyStop()
     * without the immediately flag.
     */
    private final void notifyEarlyStopTasks(boolean immediately) {
        ArrayList<LifecycleTask> tasks;
        synchronized (this.pendingTasks) {
            tasks = new ArrayList<>(this.pendingTasks);
        }
        for (LifecycleTask task : tasks) {
            task.onEarlyStop();
        }
    }

    /**
     * Null is ignored, and the function is keyed by its getFuncName(). addFunc adds no lifecycle
     * observer, so this frame attaches only the entries present when onCreate runs.
     */
    public final void addFunc(LogicFunc<C> logicFunc) {
        if (logicFunc == null) {
            return;
        }
        FuncRegistry<C> funcRegistry = this.funcs;
        String name = logicFunc.getFuncName();
        funcRegistry.register(name, logicFunc);
    }

    /**
     * Unchecked cast: asking for the wrong subtype fails with ClassCastException where the result
     * is assigned.
     */
    public final <T extends LogicFunc<C>> T getFunc(String tag) {
        return (T) this.funcs.find(tag);
    }

    public final void addService(LogicService<C> logicService) {
        if (logicService == null) {
            return;
        }
        // Hands over the frame's own function registry object, so functions added later are also
        // visible through the service's getFunc.
        logicService.setFuncRegistry(this.funcs);
        FuncRegistry<C> funcRegistry = this.services;
        String name = logicService.getFuncName();
        funcRegistry.register(name, logicService);
    }

    public final <T extends LogicService<C>> T getService(String tag) {
        return (T) this.services.find(tag);
    }

    /**
     * Called only when the engine is not yet initialized at start(). Being protected, a subclass
     * can change how the listener is registered.
     */
    protected void registerEngineListener(EngineInitListener listener) {
        EngineInitManager.register(getContext().getAppContext(), listener);
    }

    @Override
    protected void onCreate() {
        // Services are attached as observers before functions, matching the order used by the
        // stages.
        for (Map.Entry<String, Func<C>> entry : this.services.entries().entrySet()) {
            getLifecycle().addObserver(entry.getValue());
        }
        for (Map.Entry<String, Func<C>> entry : this.funcs.entries().entrySet()) {
            getLifecycle().addObserver(entry.getValue());
        }
    }

    @Override
    protected void onDestroy() {
        // The listener and task lists are emptied under the same locks their copy-then-iterate
        // readers use.
        synchronized (this.frameListeners) {
            this.frameListeners.clear();
        }
        synchronized (this.pendingTasks) {
            this.pendingTasks.clear();
        }
        // Observers are removed before the registries are cleared, because the removal walks those
        // same entries.
        for (Map.Entry<String, Func<C>> entry : this.services.entries().entrySet()) {
            getLifecycle().removeObserver(entry.getValue());
        }
        for (Map.Entry<String, Func<C>> entry : this.funcs.entries().entrySet()) {
            getLifecycle().removeObserver(entry.getValue());
        }
        this.funcs.clear();
        this.services.clear();
        // The context is released last, once no child is attached or registered.
        getContext().release();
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

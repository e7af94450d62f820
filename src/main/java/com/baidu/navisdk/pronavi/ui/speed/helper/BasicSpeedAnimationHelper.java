/*
 * Drives the looping animations of a speed indicator's turning circle in two exclusive modes. In
 * the green mode the circle spins once over 2 s, waits 1 s and spins again. In the over-speed mode
 * it pulses in scale without end. The flags greenRunning and overSpeedRunning hold the mode: each
 * start method sets its own flag and clears the other, and each end method acts only when its own
 * flag is set. The green loop passes from GreenListener at each spin's end through
 * startGreenCountDown to the delayed AutoHideTask, which restarts the spin only while greenRunning
 * is still true. Animations, listeners and the task are built lazily on first use and then reused,
 * and a detach listener on the parent view ends both modes when that view leaves its window.
 */
package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.util.worker.WorkerCenter;
import com.baidu.navisdk.util.worker.WorkerConfig;
import com.baidu.navisdk.util.worker.WorkerTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasicSpeedAnimationHelper {

    /**
     * The single view every animation here plays on; clearing its animation stops whichever mode
     * is showing.
     */
    private final View turnCircle;
    private final View parentView;

    /**
     * The start methods keep at most one of these flags true, and innerStartAnimation and the
     * delayed task read them to decide whether anything may start.
     */
    private boolean overSpeedRunning;
    private boolean greenRunning;

    /**
     * Each lazy holder creates its object on the first getValue call and returns that same object
     * afterwards, so every restart reuses one animation, listener or task.
     */
    private final Lazy<?> greenAnimationLazy;
    private final Lazy<?> scaleAnimationLazy;

    private final Lazy<?> overSpeedListenerLazy;

    private final Lazy<?> greenListenerLazy;
    private final Lazy<?> attachStateListenerLazy;
    private final Lazy<?> autoHideTaskLazy;

    /**
     * Stores the views and lazy holders and registers the detach listener; no animation is built
     * or started until a start method runs.
     */
    public BasicSpeedAnimationHelper(View parentView, View turnCircleView) {
        this.parentView = parentView;
        this.turnCircle = turnCircleView;

        // 结果未被使用
        LazyKt.lazy(RepeatRotateAnimationFactory.INSTANCE);
        // 旋转
        this.greenAnimationLazy = LazyKt.lazy(RotateAnimationFactory.INSTANCE);
        // 压缩
        this.scaleAnimationLazy  = LazyKt.lazy(ScaleAnimationFactory.INSTANCE);
        // 结果未被使用
        LazyKt.lazy(AnimationListenerFactory.INSTANCE);

        // A local factory lets the listener it builds hold this helper; the static factories need
        // no helper and share one INSTANCE each.
        final class GreenListenerFactory extends Lambda<GreenListener> implements Function0<GreenListener> {
            @Override
            public final GreenListener invoke() {
                return new GreenListener(BasicSpeedAnimationHelper.this);
            }

            GreenListenerFactory() {
                super(0);
            }
        }
        this.greenListenerLazy = LazyKt.lazy(new GreenListenerFactory());
        this.overSpeedListenerLazy = LazyKt.lazy(OverSpeedListenerFactory.INSTANCE);

        final class AutoHideTaskFactory extends Lambda<AutoHideTask> implements Function0<AutoHideTask> {
            @Override
            public final AutoHideTask invoke() {
                return new AutoHideTask(BasicSpeedAnimationHelper.this);
            }

            AutoHideTaskFactory() {
                super(0);
            }
        }
        this.autoHideTaskLazy = LazyKt.lazy(new AutoHideTaskFactory());

        final class AttachStateListenerFactory extends Lambda<AttachStateListener> implements Function0<AttachStateListener> {
            @Override
            public final AttachStateListener invoke() {
                return new AttachStateListener(BasicSpeedAnimationHelper.this);
            }

            AttachStateListenerFactory() {
                super(0);
            }
        }
        this.attachStateListenerLazy = LazyKt.lazy(new AttachStateListenerFactory());

        // The attach listener is lazy, so this call is what creates it.
        registerAttachListener();

    }

    //////////////////////////////////////////////////////
    //  inner operator
    //////////////////////////////////////////////////////
    private final void registerAttachListener() {
        parentView.addOnAttachStateChangeListener(getAttachStateListener());

    }

    /**
     * Drops any pending delayed restart, so a green spin cannot begin after the mode has changed;
     * every start and end path calls it before touching the view.
     */
    private final void cancelAutoHide() {
        WorkerCenter.getInstance().cancelTask(getAutoHideTask(), true);

    }

    //////////////////////////////////////////////////////
    //  inner tool
    //////////////////////////////////////////////////////

    private final Animation.AnimationListener getGreenListener() {
        // Each getter forces its lazy holder and casts the untyped value to the type its factory
        // builds.
        return (Animation.AnimationListener) this.greenListenerLazy.getValue();
    }
    private final Animation getGreenAnimation() {
        return (Animation) this.greenAnimationLazy.getValue();
    }
    private final WorkerTask<String, String> getAutoHideTask() {
        return (WorkerTask) this.autoHideTaskLazy.getValue();
    }
    private final View.OnAttachStateChangeListener getAttachStateListener() {
        return (View.OnAttachStateChangeListener) this.attachStateListenerLazy.getValue();
    }
    private final Animation.AnimationListener getOverSpeedListener() {
        return (Animation.AnimationListener)this.overSpeedListenerLazy.getValue();
    }
    private final ScaleAnimation getScaleAnimation() {
        return (ScaleAnimation) this.scaleAnimationLazy.getValue();
    }

    /**
     * 开启1秒调度，1秒后若 greenRunning = true 则重新开始绿色动画
     */

    private final void startGreenCountDown() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startGreenCountDown: ");
        }
        // Cancelling before submitting keeps at most one delayed restart pending at a time.
        cancelAutoHide();
        //开始 显示绿色动画（线性匀速旋转）
        WorkerCenter.getInstance().submitDelayed(getAutoHideTask(), new WorkerConfig(2, 0), 1000L);  //1秒延时
    }

    /**
     * Switches the turning circle to the pulse; a repeated call while the pulse runs returns
     * early, so it is not restarted from its first frame.
     */
    public final void startOverSpeedAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startOverSpeedAnimation: ");
        }

        if (this.overSpeedRunning) {
            return;
        }

        // Clearing greenRunning here means a green restart that is still due finds the flag false
        // and does nothing, and startAnimation then replaces the spin on the view.
        this.cancelAutoHide();
        this.greenRunning = false;
        this.overSpeedRunning = true;
        // The listener is set on every start because the same lazily built animation object is
        // reused.
        this.getScaleAnimation().setAnimationListener(this.getOverSpeedListener());
        this.innerStartAnimation(this.getScaleAnimation());

    }

    /**
     * Acts only while over-speed mode is on, so it never clears a green spin that shares the same
     * view.
     */
    public final void endOverSpeedAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "endOverSpeedAnimation: ");
        }

        if (!this.overSpeedRunning) {
            return;
        }

        this.overSpeedRunning = false;
        this.cancelAutoHide();
        turnCircle.clearAnimation();

    }

    /**
     * Starts the green loop: after this call the circle spins for 2 s, pauses for 1 s and repeats,
     * a 3 s period, until another mode starts or the loop is ended.
     */
    public final void startGreenAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startGreenAnimation: ");
        }

        if (this.greenRunning) {
            return;
        }

        this.cancelAutoHide();
        this.greenRunning = true;
        this.overSpeedRunning = false;
        // Reattaching the green listener on each start is what makes a finished spin schedule the
        // next one.
        this.getGreenAnimation().setAnimationListener(this.getGreenListener());
        this.innerStartAnimation(this.getGreenAnimation());

    }
    public final void endGreenAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "endGreenAnimation: ");
        }

        if (!this.greenRunning) {
            return;
        }

        // The flag is cleared before clearAnimation, so if clearing reports an end and schedules
        // the delayed task, that task finds greenRunning false and restarts nothing.
        this.greenRunning = false;
        this.cancelAutoHide();
        turnCircle.clearAnimation();

    }

    /**
     * Shared gate for the turning circle: it starts the given animation only while a mode flag is
     * set, so a late call after both modes have ended shows nothing.
     */
    private final void innerStartAnimation(Animation animation) {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "innerStartAnimation: " + (this.greenRunning || this.overSpeedRunning));
        }

        if (this.greenRunning || this.overSpeedRunning) {
            this.turnCircle.startAnimation(animation);
        }

    }

    /** Listener of the basic panel. */
    public static final class AnimationListener extends SpeedAnimationListener {
    }

    /**
     * Returns a new AnimationListener on each call; as a lazy initializer it
     * runs at most once per Lazy.
     */
    static final class AnimationListenerFactory extends Lambda<AnimationListener> implements Function0<AnimationListener> {
        public static final AnimationListenerFactory INSTANCE = new AnimationListenerFactory();

        @Override
        public final AnimationListener invoke() {
            return new AnimationListener();
        }

        AnimationListenerFactory() {
            super(0);
        }
    }

    /**
     * Ends both modes when the parent view leaves its window. This also resets the flags, so a
     * later start call is not ignored as already running. Reattaching restarts nothing by itself.
     */
    public static final class AttachStateListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewDetachedFromWindow(View v) {
            NavLogModule navLog = NavLogModule.PRO_NAV;
            if (navLog.isLoggable()) {
                navLog.printLog("BN3DSpeedAnimationHelper", ":onViewDetachedFromWindow ");
            }

            // Each end method returns at once if its mode is off, so calling both ends only the
            // mode that was on.
            this.helper.endOverSpeedAnimation();
            this.helper.endGreenAnimation();
        }

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        final BasicSpeedAnimationHelper helper;

        AttachStateListener(BasicSpeedAnimationHelper helper) {
            this.helper = helper;
        }
    }

    /**
     * The delayed step of the green loop. It runs one second after a spin ends and plays the same
     * rotation again only if greenRunning still holds. An over-speed start or an end call in the
     * meantime therefore breaks the loop.
     */
    public static final class AutoHideTask extends WorkerTask<String, String> {

        @Override
        protected String execute() {
            NavLogModule navLog = NavLogModule.PRO_NAV;
            if (navLog.isLoggable()) {
                navLog.printLog("BNWorkerCenter", "mAutoHideRunnable: ");
            }

            if (this.helper.greenRunning) {
                this.helper.innerStartAnimation(this.helper.getGreenAnimation());
            }

            return null;
        }
        final BasicSpeedAnimationHelper helper;

        AutoHideTask(BasicSpeedAnimationHelper helper) {
            // Built once through its lazy holder, so cancelTask and submitDelayed always refer to
            // this one task object.
            super("BN3DSpeedAnimation", null);
            this.helper = helper;
        }
    }

    /** Ends each green rotation by scheduling the next one a second later, so the rotation loops. */
    public static final class GreenListener extends SpeedAnimationListener {
        final BasicSpeedAnimationHelper helper;

        GreenListener(BasicSpeedAnimationHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The restart is delayed rather than immediate, which puts the 1 s pause between the 2
            // s spins.
            helper.startGreenCountDown();
        }
    }

    /** Listener of the basic over-speed pulse. */
    public static final class OverSpeedListener extends SpeedAnimationListener {
    }

    /**
     * Returns a new OverSpeedListener on each call; as a lazy initializer it
     * runs at most once per Lazy.
     */
    static final class OverSpeedListenerFactory extends Lambda<OverSpeedListener> implements Function0<OverSpeedListener> {
        public static final OverSpeedListenerFactory INSTANCE = new OverSpeedListenerFactory();

        @Override
        public final OverSpeedListener invoke() {
            return new OverSpeedListener();
        }

        OverSpeedListenerFactory() {
            super(0);
        }
    }

    /**
     * Builds a linear full turn of 1 s that plays twice more, three turns and 3 s in all.
     */
    static final class RepeatRotateAnimationFactory extends Lambda<RotateAnimation> implements Function0<RotateAnimation> {
        public static final RepeatRotateAnimationFactory INSTANCE = new RepeatRotateAnimationFactory();

        @Override
        public final RotateAnimation invoke() {
            // A full turn about the view's centre, half its width and half its height.
            RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setRepeatCount(2);
            animation.setDuration(1000L);
            animation.setInterpolator(new LinearInterpolator());
            return animation;
        }

        RepeatRotateAnimationFactory() {
            super(0);
        }
    }

    /**
     * Builds the green spin: one linear full turn over 2 s, played once, because the loop and its
     * pauses come from the delayed task rather than from a repeat count.
     */
    static final class RotateAnimationFactory extends Lambda<RotateAnimation> implements Function0<RotateAnimation> {
        public static final RotateAnimationFactory INSTANCE = new RotateAnimationFactory();

        @Override
        public final RotateAnimation invoke() {
            // A full turn about the view's centre, half its width and half its height.
            RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

            animation.setRepeatCount(0);
            animation.setDuration(2000L);
            animation.setInterpolator(new LinearInterpolator());
            return animation;
        }

        RotateAnimationFactory() {
            super(0);
        }
    }

    static final class ScaleAnimationFactory extends Lambda<ScaleAnimation> implements Function0<ScaleAnimation> {
        public static final ScaleAnimationFactory INSTANCE = new ScaleAnimationFactory();

        @Override
        public final ScaleAnimation invoke() {
            // Grows to 106% about the centre. Reversing without end, one
            // grow-and-shrink cycle takes 2 × 500 ms = 1 s, and it repeats until cleared.
            ScaleAnimation animation = new ScaleAnimation(1.0F, 1.06F, 1.0F, 1.06F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(500L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            return animation;
        }

        ScaleAnimationFactory() {
            super(0);
        }
    }
}

/*
 * Animates a speed indicator on two views. The turning circle shows either a green loop of 2 s
 * spins separated by 1 s pauses or an endless over-speed scale pulse. The front circle shows an
 * endless super-over-speed fade blink on its own. greenRunning and overSpeedRunning select the
 * turning circle's mode, each start clearing the other flag, while superOverSpeedRunning is
 * separate and may be on together with either. The green loop passes from GreenListener at each
 * spin's end through startGreenCountDown to the delayed AutoHideTask, which starts the same spin
 * again only while greenRunning holds. Animations, listeners and the task are built lazily and
 * reused, and a detach listener on the parent view ends all three animations.
 */
package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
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

public final class SpeedAnimationHelper {

    private final View parentView;
    //跑圈的view
    private final View turnCircle;
    /**
     * Receives only the super-over-speed blink, so that blink can run alongside whichever mode the
     * turning circle shows.
     */
    private final View frontCircle;
    /**
     * The start methods keep at most one of greenRunning and overSpeedRunning true.
     * innerStartAnimation and the delayed task read them before starting anything on the turning
     * circle.
     */
    private boolean greenRunning;
    private boolean overSpeedRunning;
    /**
     * Only startSuperOverSpeedAnimation, endSuperOverSpeedAnimation and startExtraAnimation touch
     * this flag; the green and over-speed paths never read or change it.
     */
    private boolean superOverSpeedRunning;

    /**
     * Each lazy holder creates its object on the first getValue call and returns that same object
     * afterwards, so every restart reuses one animation, listener or task.
     */
    private final Lazy<?> greenAnimationLazy;
    private final Lazy<?> scaleAnimationLazy;

    private final Lazy<?> alphaAnimationLazy;
    private final Lazy<?> greenListenerLazy;
    private final Lazy<?> overSpeedListenerLazy;
    private final Lazy<?> superOverSpeedListenerLazy;
    private final Lazy<?> autoHideTaskLazy;
    private final Lazy<?> attachStateListenerLazy;

    /**
     * Stores the three views and the lazy holders and registers the detach listener; no animation
     * is built or started until a start method runs.
     */
    public SpeedAnimationHelper(View parentView, View turnCircleView, View frontCircleView) {
        this.parentView = parentView;
        this.turnCircle = turnCircleView;
        this.frontCircle = frontCircleView;

        // 结果未被使用
        LazyKt.lazy(RepeatRotateAnimationFactory.INSTANCE);
        // 旋转
        this.greenAnimationLazy = LazyKt.lazy(RotateAnimationFactory.INSTANCE);
        // 压缩
        this.scaleAnimationLazy  = LazyKt.lazy(ScaleAnimationFactory.INSTANCE);

        // 透明
        this.alphaAnimationLazy = LazyKt.lazy(AlphaAnimationFactory.INSTANCE);
        // 结果未被使用
        LazyKt.lazy(AnimationListenerFactory.INSTANCE);

        // A local factory lets the listener it builds hold this helper; the static factories need
        // no helper and share one INSTANCE each.
        final class GreenListenerFactory extends Lambda<GreenListener> implements Function0<GreenListener> {
            @Override
            public final GreenListener invoke() {
                return new GreenListener(SpeedAnimationHelper.this);
            }

            GreenListenerFactory() {
                super(0);
            }
        }
        this.greenListenerLazy = LazyKt.lazy(new GreenListenerFactory());
        this.overSpeedListenerLazy = LazyKt.lazy(OverSpeedListenerFactory.INSTANCE);

        this.superOverSpeedListenerLazy = LazyKt.lazy(SuperOverSpeedListenerFactory.INSTANCE);

        final class AutoHideTaskFactory extends Lambda<AutoHideTask> implements Function0<AutoHideTask> {
            @Override
            public final AutoHideTask invoke() {
                return new AutoHideTask(SpeedAnimationHelper.this);
            }

            AutoHideTaskFactory() {
                super(0);
            }
        }

        this.autoHideTaskLazy = LazyKt.lazy(new AutoHideTaskFactory());

        final class AttachStateListenerFactory extends Lambda<AttachStateListener> implements Function0<AttachStateListener> {
            @Override
            public final AttachStateListener invoke() {
                return new AttachStateListener(SpeedAnimationHelper.this);
            }

            AttachStateListenerFactory() {
                super(0);
            }
        }
        this.attachStateListenerLazy = LazyKt.lazy(new AttachStateListenerFactory());

        // The attach listener is lazy, so this call is what creates it.
        registerAttachListener();

    }

    private final void registerAttachListener() {
        parentView.addOnAttachStateChangeListener(getAttachStateListener());

    }

    /**
     * Drops a pending delayed green restart; the start and end paths of the turning circle call it
     * so no spin begins after the mode changes.
     */
    private final void cancelAutoHide() {
        //取消当前的worker
        WorkerCenter.getInstance().cancelTask(getAutoHideTask(), true);

    }

    /**
     * Each getter forces its lazy holder and casts the untyped value to the type its factory
     * builds.
     */
    private final Animation.AnimationListener getGreenListener() {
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
        return (Animation.AnimationListener) overSpeedListenerLazy.getValue();
    }

    private final ScaleAnimation getScaleAnimation() {
        return (ScaleAnimation) this.scaleAnimationLazy.getValue();
    }

    private final Animation.AnimationListener getSuperOverSpeedListener() {
        return (Animation.AnimationListener) superOverSpeedListenerLazy.getValue();
    }

    private final AlphaAnimation getAlphaAnimation() {
        return (AlphaAnimation) alphaAnimationLazy.getValue();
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
     * Starts the green loop: after this call the turning circle spins for 2 s, pauses for 1 s and
     * repeats, a 3 s period, until the pulse starts or the loop is ended.
     */
    public final void startGreenAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startGreenAnimation: ");
        }

        if (this.greenRunning) {
            return;
        }

        // Clearing overSpeedRunning lets startAnimation replace the pulse on the shared view; the
        // front circle's blink is left running.
        this.cancelAutoHide();
        this.greenRunning = true;
        this.overSpeedRunning = false;
        // The listener is set on every start because the same lazily built animation object is
        // reused, and it is what schedules each next spin.
        this.getGreenAnimation().setAnimationListener(this.getGreenListener());
        this.innerStartAnimation(this.getGreenAnimation());

    }
    /**
     * 开启超速动画
     */
    public final void startOverSpeedAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startOverSpeedAnimation: ");
        }

        // A repeated call while the pulse runs returns early, so the pulse is not restarted from
        // its first frame.
        if (this.overSpeedRunning) {
            return;
        }

        // Clearing greenRunning here means a green restart that is still due finds the flag false
        // and does nothing.
        this.cancelAutoHide();
        this.greenRunning = false;
        this.overSpeedRunning = true;
        this.getScaleAnimation().setAnimationListener(this.getOverSpeedListener());
        this.innerStartAnimation(this.getScaleAnimation());

    }

    /**
     * Starts the blink on the front circle without touching the turning circle's flags or its
     * pending restart, so a green loop or pulse keeps running underneath.
     */
    public final void startSuperOverSpeedAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startSuperOverSpeedAnimation: ");
        }
        if (this.superOverSpeedRunning) {
            return;
        }

        // The flag is set before startExtraAnimation, because that method starts the blink only
        // while the flag is true.
        this.superOverSpeedRunning = true;
        this.getAlphaAnimation().setAnimationListener(this.getSuperOverSpeedListener());
        this.startExtraAnimation(this.getAlphaAnimation());

    }

    public final void endOverSpeedAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "endOverSpeedAnimation: ");
        }

        // Acts only while over-speed mode is on, so it never clears a green spin on the same view.
        if (!this.overSpeedRunning) {
            return;
        }

        this.overSpeedRunning = false;
        this.cancelAutoHide();
        turnCircle.clearAnimation();

    }

    /**
     * Clears only the front circle and leaves the delayed green task alone, since the blink never
     * schedules it.
     */
    public final void endSuperOverSpeedAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "endSuperOverSpeedAnimation: ");
        }

        if (!this.superOverSpeedRunning) {
            return;
        }

        superOverSpeedRunning = false;
        frontCircle.clearAnimation();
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
     * Gate for the front circle: it starts the given animation only while superOverSpeedRunning is
     * set.
     */
    private final void startExtraAnimation(Animation animation) {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startExtraAnimation: ");
        }

        if (this.superOverSpeedRunning) {
            this.frontCircle.startAnimation(animation);
        }
    }

    /**
     * Gate for the turning circle: it starts the given animation only while a mode flag is set, so
     * a late call after both modes have ended shows nothing.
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

    /**
     * Builds the blink: a fade from fully transparent to opaque over 500 ms, then reversed, so one
     * fade-in and fade-out takes 1 s and repeats until the front circle is cleared.
     */
    static final class AlphaAnimationFactory extends Lambda<AlphaAnimation> implements Function0<AlphaAnimation> {
        public static final AlphaAnimationFactory INSTANCE = new AlphaAnimationFactory();

        @Override
        public final AlphaAnimation invoke() {
            AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
            animation.setDuration(500L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            return animation;
        }

        AlphaAnimationFactory() {
            super(0);
        }
    }

    /** Listener of the 3D panel. */
    public static final class AnimationListener extends SpeedAnimationListener {
    }

    /**
     * Returns a new AnimationListener on each call; as a lazy initializer it runs
     * at most once per Lazy.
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
     * Ends all three animations when the parent view leaves its window. This also resets every
     * flag, so later start calls are not ignored as already running. Reattaching restarts nothing
     * by itself.
     */
    public static final class AttachStateListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewDetachedFromWindow(View v) {
            NavLogModule navLog = NavLogModule.PRO_NAV;
            if (navLog.isLoggable()) {
                navLog.printLog("BN3DSpeedAnimationHelper", ":onViewDetachedFromWindow ");
            }

            // Each end method returns at once if its animation is off, so these three calls end
            // only what was running.
            this.helper.endOverSpeedAnimation();
            this.helper.endGreenAnimation();
            this.helper.endSuperOverSpeedAnimation();
        }

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        final SpeedAnimationHelper helper;

        AttachStateListener(SpeedAnimationHelper helper) {
            this.helper = helper;
        }
    }

    /**
     * The delayed step of the green loop. It runs one second after a spin ends and plays the same
     * rotation again only if greenRunning still holds. An over-speed start or an end call in the
     * meantime therefore breaks the loop, while the blink does not affect it.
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
        final SpeedAnimationHelper helper;

        AutoHideTask(SpeedAnimationHelper helper) {
            // Built once through its lazy holder, so cancelTask and submitDelayed always refer to
            // this one task object.
            super("BN3DSpeedAnimation", null);
            this.helper = helper;
        }
    }

    /** Ends each green rotation by scheduling the next one a second later, so the rotation loops. */
    public static final class GreenListener extends SpeedAnimationListener {
        final SpeedAnimationHelper helper;

        GreenListener(SpeedAnimationHelper helper) {
            this.helper = helper;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The restart is delayed rather than immediate, which puts the 1 s pause between the 2
            // s spins.
            helper.startGreenCountDown();
        }
    }

    /** Listener of the over-speed pulse. */
    public static final class OverSpeedListener extends SpeedAnimationListener {
    }

    /**
     * Returns a new OverSpeedListener on each call; as a lazy initializer it runs
     * at most once per Lazy.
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
            // Shrinks to 88% about the centre. Reversing without end, one
            // shrink-and-grow cycle takes 2 × 500 ms = 1 s, and it repeats until cleared.
            ScaleAnimation animation = new ScaleAnimation(1.0F, 0.88F, 1.0F, 0.88F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(500L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            return animation;
        }

        ScaleAnimationFactory() {
            super(0);
        }
    }

    /** Listener of the super-over-speed blink. */
    public static final class SuperOverSpeedListener extends SpeedAnimationListener {
    }

    /**
     * Returns a new SuperOverSpeedListener on each call; as a lazy initializer it
     * runs at most once per Lazy.
     */
    static final class SuperOverSpeedListenerFactory extends Lambda<SuperOverSpeedListener> implements Function0<SuperOverSpeedListener> {
        public static final SuperOverSpeedListenerFactory INSTANCE = new SuperOverSpeedListenerFactory();

        @Override
        public final SuperOverSpeedListener invoke() {
            return new SuperOverSpeedListener();
        }

        SuperOverSpeedListenerFactory() {
            super(0);
        }
    }
}

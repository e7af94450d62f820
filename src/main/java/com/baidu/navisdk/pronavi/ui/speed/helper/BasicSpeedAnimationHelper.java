package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.util.worker.WorkerCenter;
import com.baidu.navisdk.util.worker.WorkerConfig;
import com.baidu.navisdk.util.worker.WorkerTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Single-view variant: turnCircle shows either the green rotation or the over-speed pulse. The
 * flags make start and end calls idempotent and keep the two states exclusive.
 */
public final class BasicSpeedAnimationHelper {

    private final View turnCircle;
    private final View parentView;

    /**
     * The start methods never leave both flags set, because both states animate turnCircle.
     */
    private boolean overSpeedRunning;
    private boolean greenRunning;

    /**
     * Animations, listeners and the task are built on first use and reused, so each start works on
     * the same Animation instance.
     */
    private final Lazy<?> greenAnimation$delegate;
    private final Lazy<?> scaleAnimation$delegate;

    private final Lazy<?> overSpeedListener$delegate;

    private final Lazy<?> greenListener$delegate;
    private final Lazy<?> attachStateListener$delegate;
    private final Lazy<?> autoHideTask$delegate;

    static {
        new Companion(null);
    }

    /**
     * Registering on parentView ties the animations to the parent's window: detaching it ends both
     * states.
     */
    public BasicSpeedAnimationHelper(View parentView, View turnCircleView) {
        this.parentView = parentView;
        this.turnCircle = turnCircleView;

        // 结果未被使用
        LazyKt.lazy(BasicSpeedAnimationHelper$RepeatRotateAnimationFactory.INSTANCE);
        // 旋转
        this.greenAnimation$delegate = LazyKt.lazy(BasicSpeedAnimationHelper$RotateAnimationFactory.INSTANCE);
        // 压缩
        this.scaleAnimation$delegate  = LazyKt.lazy(BasicSpeedAnimationHelper$ScaleAnimationFactory.INSTANCE);
        // 结果未被使用
        LazyKt.lazy(BasicSpeedAnimationHelper$AnimationListenerFactory.INSTANCE);

        final class GreenListenerFactory extends Lambda<BasicSpeedAnimationHelper$GreenListener> implements Function0<BasicSpeedAnimationHelper$GreenListener> {
            @Override
            public final BasicSpeedAnimationHelper$GreenListener invoke() {
                return new BasicSpeedAnimationHelper$GreenListener(BasicSpeedAnimationHelper.this);
            }

            GreenListenerFactory() {
                super(0);
            }
        }
        this.greenListener$delegate = LazyKt.lazy(new GreenListenerFactory());
        this.overSpeedListener$delegate = LazyKt.lazy(BasicSpeedAnimationHelper$OverSpeedListenerFactory.INSTANCE);

        final class AutoHideTaskFactory extends Lambda<BasicSpeedAnimationHelper$AutoHideTask> implements Function0<BasicSpeedAnimationHelper$AutoHideTask> {
            @Override
            public final BasicSpeedAnimationHelper$AutoHideTask invoke() {
                return new BasicSpeedAnimationHelper$AutoHideTask(BasicSpeedAnimationHelper.this);
            }

            AutoHideTaskFactory() {
                super(0);
            }
        }
        this.autoHideTask$delegate = LazyKt.lazy(new AutoHideTaskFactory());

        final class AttachStateListenerFactory extends Lambda<BasicSpeedAnimationHelper$AttachStateListener> implements Function0<BasicSpeedAnimationHelper$AttachStateListener> {
            @Override
            public final BasicSpeedAnimationHelper$AttachStateListener invoke() {
                return new BasicSpeedAnimationHelper$AttachStateListener(BasicSpeedAnimationHelper.this);
            }

            AttachStateListenerFactory() {
                super(0);
            }
        }
        this.attachStateListener$delegate = LazyKt.lazy(new AttachStateListenerFactory());

        registerAttachListener();

    }

    // 供同包的回调类访问私有成员
    public static final Animation access$getGreenAnimation$p(BasicSpeedAnimationHelper helper) {
        return helper.getGreenAnimation();
    }

    public static final boolean access$getGreenRunning$p(BasicSpeedAnimationHelper helper) {
        return helper.greenRunning;
    }

    public static final void access$startGreenCountDown(BasicSpeedAnimationHelper helper) {
        helper.startGreenCountDown();
    }

    public static final void access$innerStartAnimation(BasicSpeedAnimationHelper helper, Animation animation) {
        helper.innerStartAnimation(animation);
    }

    //////////////////////////////////////////////////////
    //  inner operator
    //////////////////////////////////////////////////////
    private final void registerAttachListener() {
        // Registered only once, from the constructor, with the single lazily built listener.
        parentView.addOnAttachStateChangeListener(getAttachStateListener());

    }

    private final void cancelAutoHide() {
        // The task is one shared instance, so this drops whatever restart startGreenCountDown has
        // queued.
        WorkerCenter.getInstance().cancelTask(getAutoHideTask(), true);

    }


    //////////////////////////////////////////////////////
    //  inner tool
    //////////////////////////////////////////////////////

    private final Animation.AnimationListener getGreenListener() {
        return (Animation.AnimationListener) this.greenListener$delegate.getValue();
    }
    private final Animation getGreenAnimation() {
        return (Animation) this.greenAnimation$delegate.getValue();
    }
    private final WorkerTask<String, String> getAutoHideTask() {
        return (WorkerTask) this.autoHideTask$delegate.getValue();
    }
    private final View.OnAttachStateChangeListener getAttachStateListener() {
        return (View.OnAttachStateChangeListener) this.attachStateListener$delegate.getValue();
    }
    private final Animation.AnimationListener getOverSpeedListener() {
        return (Animation.AnimationListener)this.overSpeedListener$delegate.getValue();
    }
    private final ScaleAnimation getScaleAnimation() {
        return (ScaleAnimation) this.scaleAnimation$delegate.getValue();
    }

    /**
     * 开启1秒调度，1秒后若 greenRunning = true 则重新开始绿色动画
     */

    private final void startGreenCountDown() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startGreenCountDown: ");
        }
        // Cancel first so that repeated calls leave a single pending restart, and the 1000 ms
        // delay counts from this call.
        cancelAutoHide();
        //开始 显示绿色动画（线性匀速旋转）
        WorkerCenter.getInstance().submitDelayed(getAutoHideTask(), new WorkerConfig(2, 0), 1000L);  //1秒延时
    }

    public final void startOverSpeedAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startOverSpeedAnimation: ");
        }

        // A repeated start while the pulse is already running returns here, so it is not
        // restarted.
        if (this.overSpeedRunning) {
            return;
        }

        this.cancelAutoHide();
        // Clearing greenRunning keeps the states exclusive and makes a late restart task do
        // nothing.
        this.greenRunning = false;
        this.overSpeedRunning = true;
        this.getScaleAnimation().setAnimationListener(this.getOverSpeedListener());
        // Must come after the flag update, since innerStartAnimation starts nothing unless a
        // running flag is already true.
        this.innerStartAnimation(this.getScaleAnimation());

    }

    public final void endOverSpeedAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "endOverSpeedAnimation: ");
        }

        // When the pulse is not the active state this returns before clearing turnCircle, so a
        // green rotation survives.
        if (!this.overSpeedRunning) {
            return;
        }

        this.overSpeedRunning = false;
        this.cancelAutoHide();
        // The pulse repeats without end, so it stops only here or on detach.
        turnCircle.clearAnimation();

    }

    public final void startGreenAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "startGreenAnimation: ");
        }

        // A repeated start while green is already active returns here, so the rotation is not
        // restarted mid-turn.
        if (this.greenRunning) {
            return;
        }

        this.cancelAutoHide();
        this.greenRunning = true;
        // Clearing the over-speed flag keeps the states exclusive; startAnimation below replaces
        // the pulse on turnCircle.
        this.overSpeedRunning = false;
        // The listener is set on every start because the animation object is shared and reused.
        this.getGreenAnimation().setAnimationListener(this.getGreenListener());
        this.innerStartAnimation(this.getGreenAnimation());

    }
    public final void endGreenAnimation() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "endGreenAnimation: ");
        }

        // When green is not active this returns before clearing turnCircle, so an over-speed pulse
        // keeps running.
        if (!this.greenRunning) {
            return;
        }

        this.greenRunning = false;
        this.cancelAutoHide();
        turnCircle.clearAnimation();

    }

    private final void innerStartAnimation(Animation animation) {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", "innerStartAnimation: " + (this.greenRunning || this.overSpeedRunning));
        }

        // Shared by the start methods and the delayed restart task. This check stops a restart
        // that fires after an end call from bringing the animation back.
        if (this.greenRunning || this.overSpeedRunning) {
            this.turnCircle.startAnimation(animation);
        }

    }

    /**
     * Has no members; the instance made in the static block is not kept.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}

/*
 * Runs an endless scale pulse on the turn circle view between startAnimation and endAnimation, and
 * ends it by itself when the parent view leaves its window. The constructor wraps three factory
 * lambdas in Kotlin lazy holders and at once registers the attach listener on the parent, so that
 * listener exists from construction while the animation and its listener are first built on the
 * first start. A started flag, set by startAnimation and cleared by endAnimation, decides whether
 * innerStartAnimation really starts the view's animation.
 */
package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.baidu.navisdk.util.common.NavLogModule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pulses the turn circle view of the speed panel while started and stops
 * once the parent view is detached from its window.
 */
public final class DefaultSpeedAnimationHelper implements ISpeedAnimationHelper {

    /**
     * Zero-argument factory handed to Kotlin lazy so the animation listener is built only when
     * first asked for; it holds no state, so one shared INSTANCE serves every helper, and the 0
     * passed to Lambda is the arity of Function0.
     */
    static final class AnimationListenerFactory extends Lambda<SpeedAnimationListener> implements kotlin.jvm.functions.Function0<SpeedAnimationListener> {
        public static final AnimationListenerFactory INSTANCE = new AnimationListenerFactory();

        AnimationListenerFactory() {
            super(0);
        }

        @Override
        public final SpeedAnimationListener invoke() {
            return new SpeedAnimationListener();
        }
    }

    /**
     * Ties the pulse to the parent's lifetime: a detach calls endAnimation on the owning helper,
     * which clears the started flag and the view's animation.
     */
    public static final class AttachStateListener implements View.OnAttachStateChangeListener {
        final DefaultSpeedAnimationHelper helper;

        AttachStateListener(DefaultSpeedAnimationHelper defaultSpeedAnimationHelper) {
            this.helper = defaultSpeedAnimationHelper;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // Attaching again does nothing past the null check, so a pulse ended by a detach stays
            // off until startAnimation is called again.
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            NavLogModule navLogModule = NavLogModule.PRO_NAV;
            if (navLogModule.isEnabled()) {
                navLogModule.log("BNSpeedAnimationHelper", ":onViewDetachedFromWindow ");
            }
            this.helper.endAnimation();
        }
    }

    /**
     * Not static because the listener it builds must point at the enclosing helper, so each helper
     * makes its own factory instead of sharing an INSTANCE.
     */
    private final class AttachListenerFactory extends Lambda<AttachStateListener> implements kotlin.jvm.functions.Function0<AttachStateListener> {
        AttachListenerFactory() {
            super(0);
        }

        @Override
        public final AttachStateListener invoke() {
            return new AttachStateListener(DefaultSpeedAnimationHelper.this);
        }
    }

    /**
     * Stateless, so one INSTANCE serves all helpers, yet each helper's lazy calls it once and
     * keeps its own ScaleAnimation.
     */
    static final class ScaleAnimationFactory extends Lambda<ScaleAnimation> implements kotlin.jvm.functions.Function0<ScaleAnimation> {
        public static final ScaleAnimationFactory INSTANCE = new ScaleAnimationFactory();

        ScaleAnimationFactory() {
            super(0);
        }

        @Override
        public final ScaleAnimation invoke() {
            // Endless pulse around the view's centre, reversing every 500 ms
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.06f, 1.0f, 1.06f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            // The circle grows to 106% over 500 ms, then shrinks back over
            // the next 500 ms, giving a one-second pulse.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            // The pulse runs until endAnimation calls clearAnimation.
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            return scaleAnimation;
        }
    }

    /**
     * Used only to register the attach listener; its detach is what ends the pulse.
     */
    private final View parentView;
    /**
     * Built on first access, which is the first startAnimation call; every later start reuses the
     * same ScaleAnimation instance.
     */
    private final kotlin.Lazy scaleAnimation;
    private final View turnCircleView;
    private final kotlin.Lazy animationListener;
    private final kotlin.Lazy attachStateListener;
    /**
     * True from startAnimation until endAnimation or a parent detach; innerStartAnimation starts
     * the view animation only while it is set.
     */
    private boolean started;

    public DefaultSpeedAnimationHelper(View parentView, View turnCircleView) {
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(turnCircleView, "turnCircleView");
        this.parentView = parentView;
        this.turnCircleView = turnCircleView;
        this.scaleAnimation = kotlin.LazyKt.lazy(ScaleAnimationFactory.INSTANCE);
        this.animationListener = kotlin.LazyKt.lazy(AnimationListenerFactory.INSTANCE);
        this.attachStateListener = kotlin.LazyKt.lazy(new AttachListenerFactory());
        // Reading the lazy here builds the attach listener at once, so detach handling is in place
        // before any start.
        registerAttachListener();
    }

    private final void registerAttachListener() {
        this.parentView.addOnAttachStateChangeListener(getAttachStateListener());
    }

    private final Animation.AnimationListener getAnimationListener() {
        return (Animation.AnimationListener) this.animationListener.getValue();
    }

    private final View.OnAttachStateChangeListener getAttachStateListener() {
        return (View.OnAttachStateChangeListener) this.attachStateListener.getValue();
    }

    private final ScaleAnimation getScaleAnimation() {
        return (ScaleAnimation) this.scaleAnimation.getValue();
    }

    /**
     * Checks started instead of assuming it, so a call made after endAnimation leaves the view
     * still; when reached from startAnimation the flag is true.
     */
    private final void innerStartAnimation() {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isEnabled()) {
            navLogModule.log("BNSpeedAnimationHelper", "innerStartAnimation: " + this.started);
        }
        if (this.started) {
            this.turnCircleView.startAnimation(getScaleAnimation());
        }
    }

    @Override
    public void endAnimation() {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isEnabled()) {
            navLogModule.log("BNSpeedAnimationHelper", "endAnimation: ");
        }
        this.started = false;
        // clearAnimation stops the infinite repeat, and clearing started first keeps
        // innerStartAnimation from starting the pulse again.
        this.turnCircleView.clearAnimation();
    }

    @Override
    public void startAnimation() {
        NavLogModule navLogModule = NavLogModule.PRO_NAV;
        if (navLogModule.isEnabled()) {
            navLogModule.log("BNSpeedAnimationHelper", "startAnimation: ");
        }
        this.started = true;
        // Set on every start, but the lazy returns the same listener object each time, so repeated
        // starts build no new listeners.
        getScaleAnimation().setAnimationListener(getAnimationListener());
        // Passing the same animation to the view again restarts it from its first frame, even if
        // the pulse was already running.
        innerStartAnimation();
    }
}

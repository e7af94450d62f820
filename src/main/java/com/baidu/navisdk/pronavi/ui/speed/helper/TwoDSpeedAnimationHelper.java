/*
 * Pulses the 2D panel's turn circle view with a repeating scale animation from startAnimation
 * until endAnimation, and stops it when the parent view is detached from its window. Lazy holders
 * fed by small factory lambdas supply the animation, its listener and the attach listener; the
 * constructor reads the attach listener at once to register it on the parent, while the other two
 * wait for the first start. The started flag is the shared state: startAnimation sets it before
 * innerStartAnimation reads it, and endAnimation or a parent detach clears it.
 */
package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.baidu.navisdk.util.common.NavLogModule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pulses the turn circle view of the 2D speed panel while started and stops
 * once the parent view is detached from its window.
 */
public final class TwoDSpeedAnimationHelper implements ISpeedAnimationHelper {
    
    /**
     * Only watched for attach state; its detach triggers endAnimation.
     */
    private final View parentView;
    
    /**
     * Receives the pulse through startAnimation and loses it through clearAnimation.
     */
    private final View turnCircleView;
    
    /**
     * Holds one ScaleAnimation per helper, made on first use and reused by each later start.
     */
    private final kotlin.Lazy scaleAnimation;
    
    private final kotlin.Lazy animationListener;
    
    private final kotlin.Lazy attachStateListener;
    
    /**
     * Guards innerStartAnimation; false until the first startAnimation and again after any
     * endAnimation.
     */
    private boolean started;

    /**
     * Ends the owning helper's pulse when the parent view leaves its window.
     */
    public static final class TwoDAttachStateListener implements View.OnAttachStateChangeListener {
        TwoDAttachStateListener(TwoDSpeedAnimationHelper twoDSpeedAnimationHelper) {
            this.helper = twoDSpeedAnimationHelper;
        }

        final TwoDSpeedAnimationHelper helper;

        @Override
        public void onViewAttachedToWindow(View view) {
            // Re-attachment brings no restart, so after a detach the pulse returns only through a
            // fresh startAnimation call.
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            NavLogModule logModule = NavLogModule.PRO_NAV;
            if (logModule.isEnabled()) {
                logModule.log("BN2DSpeedAnimationHelper", ":onViewDetachedFromWindow ");
            }

            this.helper.endAnimation();
        }
    }

    /**
     * Stateless zero-arity factory, so the single INSTANCE made in the static block serves every
     * helper's lazy listener holder.
     */
    static final class AnimationListenerFactory extends Lambda<TwoDSpeedAnimationListener> implements kotlin.jvm.functions.Function0<TwoDSpeedAnimationListener> {
        public static final AnimationListenerFactory INSTANCE;

        @Override
        public final TwoDSpeedAnimationListener invoke() {
            return new TwoDSpeedAnimationListener();
        }

        static {
            INSTANCE = new AnimationListenerFactory();
        }

        AnimationListenerFactory() {
            super(0);
        }
    }

    /**
     * An inner class because the listener it creates needs the enclosing helper; one is made per
     * helper in the constructor.
     */
    final class AttachListenerFactory extends Lambda<TwoDAttachStateListener> implements kotlin.jvm.functions.Function0<TwoDAttachStateListener> {
        @Override
        public final TwoDAttachStateListener invoke() {
            return new TwoDAttachStateListener(TwoDSpeedAnimationHelper.this);
        }

        AttachListenerFactory() {
            super(0);
        }
    }

    /**
     * Shared stateless factory; each helper's lazy calls it at most once, so helpers never share
     * an animation object.
     */
    static final class ScaleAnimationFactory extends Lambda<ScaleAnimation> implements kotlin.jvm.functions.Function0<ScaleAnimation> {
        public static final ScaleAnimationFactory INSTANCE;

        @Override
        public final ScaleAnimation invoke() {
            // Endless pulse around the view's centre, reversing every 500 ms
            ScaleAnimation animation = new ScaleAnimation(1.0F, 1.06F, 1.0F, 1.06F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(500L);
            // Each repeat plays backwards, so the circle grows to 106%
            // over 500 ms and shrinks back over the next 500 ms, one full pulse per second.
            animation.setRepeatMode(Animation.REVERSE);
            // The pulse never finishes by itself; only clearAnimation in
            // endAnimation stops it.
            animation.setRepeatCount(Animation.INFINITE);
            return animation;
        }

        static {
            INSTANCE = new ScaleAnimationFactory();
        }

        ScaleAnimationFactory() {
            super(0);
        }
    }

    public TwoDSpeedAnimationHelper(View parentView, View turnCircleView) {
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(turnCircleView, "turnCircleView");
        this.parentView = parentView;
        this.turnCircleView = turnCircleView;
        this.scaleAnimation = kotlin.LazyKt.lazy(TwoDSpeedAnimationHelper.ScaleAnimationFactory.INSTANCE);
        this.animationListener = kotlin.LazyKt.lazy(TwoDSpeedAnimationHelper.AnimationListenerFactory.INSTANCE);
        // The attach factory captures this helper, so it is created here instead of taken from a
        // static INSTANCE.
        this.attachStateListener = kotlin.LazyKt.lazy(new TwoDSpeedAnimationHelper.AttachListenerFactory());
        // Must run after the fields above are set, since reading the attach listener lazy calls
        // the factory that needs this helper.
        this.registerAttachListener();
    }

    private final void registerAttachListener() {
        this.parentView.addOnAttachStateChangeListener(this.getAttachStateListener());
    }

    private final Animation.AnimationListener getAnimationListener() {
        return (Animation.AnimationListener)this.animationListener.getValue();
    }

    private final View.OnAttachStateChangeListener getAttachStateListener() {
        return (View.OnAttachStateChangeListener)this.attachStateListener.getValue();
    }

    private final ScaleAnimation getScaleAnimation() {
        return (ScaleAnimation)this.scaleAnimation.getValue();
    }

    /**
     * From startAnimation the flag has just been set to true; the check stops any call made after
     * endAnimation from starting the view.
     */
    private final void innerStartAnimation() {
        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isEnabled()) {
            logModule.log("BN2DSpeedAnimationHelper", "innerStartAnimation: " + this.started);
        }

        if (this.started) {
            // Handing the view the same animation again restarts it from the first frame, even if
            // it is already running.
            this.turnCircleView.startAnimation(this.getScaleAnimation());
        }
    }

    @Override
    public void endAnimation() {
        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isEnabled()) {
            logModule.log("BN2DSpeedAnimationHelper", "endAnimation: ");
        }

        // Cleared before clearAnimation so that no start through innerStartAnimation follows an
        // end until startAnimation is called again.
        this.started = false;
        this.turnCircleView.clearAnimation();
    }

    @Override
    public void startAnimation() {
        NavLogModule logModule = NavLogModule.PRO_NAV;
        if (logModule.isEnabled()) {
            logModule.log("BN2DSpeedAnimationHelper", "startAnimation: ");
        }

        this.started = true;
        // Setting the listener on each start is harmless because the lazy hands back the same
        // listener object every time.
        this.getScaleAnimation().setAnimationListener(this.getAnimationListener());
        this.innerStartAnimation();
    }
}

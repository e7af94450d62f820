package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.View;

import com.baidu.navisdk.util.common.NavLogModule;

/**
 * Ends all three animations when parentView leaves the window and restarts nothing on reattach.
 * The cleared flags let the next start call run again.
 */
public final class SpeedAnimationHelper$AttachStateListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewDetachedFromWindow(View v) {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", ":onViewDetachedFromWindow ");
        }

        this.helper.endOverSpeedAnimation();
        this.helper.endGreenAnimation();
        this.helper.endSuperOverSpeedAnimation();
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    final SpeedAnimationHelper helper;

    SpeedAnimationHelper$AttachStateListener(SpeedAnimationHelper helper) {
        this.helper = helper;
    }
}

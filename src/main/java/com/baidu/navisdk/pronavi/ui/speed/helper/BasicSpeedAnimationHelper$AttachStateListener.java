package com.baidu.navisdk.pronavi.ui.speed.helper;

import android.view.View;

import com.baidu.navisdk.util.common.NavLogModule;

/**
 * Ends both turnCircle animations when parentView leaves the window and restarts nothing on
 * reattach. The cleared flags let the next start call run again.
 */
public final class BasicSpeedAnimationHelper$AttachStateListener implements View.OnAttachStateChangeListener {

    @Override
    public void onViewDetachedFromWindow(View v) {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BN3DSpeedAnimationHelper", ":onViewDetachedFromWindow ");
        }

        this.helper.endOverSpeedAnimation();
        this.helper.endGreenAnimation();
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    final BasicSpeedAnimationHelper helper;

    BasicSpeedAnimationHelper$AttachStateListener(BasicSpeedAnimationHelper helper) {
        this.helper = helper;
    }
}

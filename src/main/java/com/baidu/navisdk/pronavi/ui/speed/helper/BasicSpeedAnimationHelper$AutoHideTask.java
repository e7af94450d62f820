package com.baidu.navisdk.pronavi.ui.speed.helper;

import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.util.worker.WorkerTask;

/**
 * The delayed step of the green cycle. It replays the green rotation on turnCircle, but only while
 * greenRunning is still set.
 */
public final class BasicSpeedAnimationHelper$AutoHideTask extends WorkerTask<String, String> {

    @Override
    protected String execute() {
        NavLogModule navLog = NavLogModule.PRO_NAV;
        if (navLog.isLoggable()) {
            navLog.printLog("BNWorkerCenter", "mAutoHideRunnable: ");
        }

        // Checked here and again in innerStartAnimation, so a run that fires after green has ended
        // or over-speed has taken over does nothing.
        if (BasicSpeedAnimationHelper.access$getGreenRunning$p(this.helper)) {
            BasicSpeedAnimationHelper.access$innerStartAnimation(this.helper, BasicSpeedAnimationHelper.access$getGreenAnimation$p(this.helper));
        }

        return null;
    }
    final BasicSpeedAnimationHelper helper;

    BasicSpeedAnimationHelper$AutoHideTask(BasicSpeedAnimationHelper helper) {
        super("BN3DSpeedAnimation", null);
        this.helper = helper;
    }
}

// Stand-in for the navigation SDK's route guider (a navigation engine, not rebuilt): it keeps the commands given to it (the SDK is not served).
package com.baidu.navisdk.comapi.routeguide;

public class BNRouteGuider {
    private static final BNRouteGuider INSTANCE = new BNRouteGuider();
    private int demoSpeed;
    private boolean paused;
    private boolean crossRoadGreenWave;

    public static BNRouteGuider getInstance() { return INSTANCE; }

    public void setRouteDemoSpeed(int speed) { demoSpeed = speed; }

    public int getRouteDemoSpeed() { return demoSpeed; }

    public void pauseRouteGuide() { paused = true; }

    public void resumeRouteGuide() { paused = false; }

    public boolean isPaused() { return paused; }

    public boolean getIsCrossRoadGreenWave() { return crossRoadGreenWave; }

    public void setIsCrossRoadGreenWave(boolean greenWave) { crossRoadGreenWave = greenWave; }
}

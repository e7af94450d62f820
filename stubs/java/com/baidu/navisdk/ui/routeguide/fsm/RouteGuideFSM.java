// Stand-in for the navigation SDK's guidance state machine (a navigation engine, not rebuilt): it keeps the top state (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.fsm;

public class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();
    private String topState = "";

    public static RouteGuideFSM getInstance() { return INSTANCE; }

    public boolean isTopState(String state) { return topState.equals(state); }

    public void setTopState(String state) { topState = state; }
}

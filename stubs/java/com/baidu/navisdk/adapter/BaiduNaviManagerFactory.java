// Stand-in for the Baidu navigation SDK's entry point (a navigation engine, not rebuilt). init succeeds at
// once; routePlan answers the caller's handler with the SDK's messages: "to navi" when given a start and an
// end, "failed" otherwise; the route-guide manager shows a plain view.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNTruckInfo;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManagerFactory {
    private static boolean inited;
    private static BNTruckInfo truckInfo;
    private static List<BNRoutePlanNode> plannedRoute;
    private static IBNaviListener naviListener;
    private static String guideState = "none";

    private static final IBaiduNaviManager NAVI_MANAGER = new IBaiduNaviManager() {
        @Override
        public boolean isInited() {
            return inited;
        }

        @Override
        public void init(Context context, BNaviInitConfig config) {
            // initStart, an auth result of 0 and initSuccess all arrive inside this call with no
            // key checked, while the SDK authorizes and initializes asynchronously.
            IBaiduNaviManager.INaviInitListener listener = config.getNaviInitListener();
            if (listener != null) listener.initStart();
            inited = true;
            if (listener != null) {
                listener.onAuthResult(0, "");
                listener.initSuccess();
            }
        }

        @Override
        public void enableOutLog(boolean enable) {
        }
    };

    /**
     * initTTS ignores its config here, so no speech is set up.
     */
    private static final IBNTTSManager TTS_MANAGER = config -> { };

    private static final IBNCommonSettingManager SETTING_MANAGER = new IBNCommonSettingManager() {
        @Override
        public void setTruckInfo(BNTruckInfo info) {
            truckInfo = info;
        }

        @Override
        public BNTruckInfo getTruckInfo() {
            return truckInfo;
        }
    };

    private static final IBNRoutePlanManager ROUTE_PLAN_MANAGER = (nodes, preference, extras, handler) -> {
        // Any two or more nodes succeed here without a road route being computed; the handler is
        // sent START and then TO_NAVI or FAILED.
        boolean ok = nodes != null && nodes.size() >= 2;
        plannedRoute = ok ? new ArrayList<>(nodes) : null;
        if (handler != null) {
            handler.sendEmptyMessage(IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START);
            handler.sendEmptyMessage(ok ? IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_TO_NAVI
                    : IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED);
        }
        return ok;
    };

    private static final IBNRouteGuideManager ROUTE_GUIDE_MANAGER = new IBNRouteGuideManager() {
        @Override
        public View onCreate(Activity activity, BNGuideConfig config) {
            guideState = "created";
            // Returns a TextView showing the point count in place of the SDK's rendered guidance
            // screen.
            TextView view = new TextView(activity);
            view.setText(plannedRoute == null ? "No route" : "Route guide: " + plannedRoute.size() + " points");
            return view;
        }

        @Override
        public void setNaviListener(IBNaviListener listener) {
            naviListener = listener;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onStart() {
            guideState = "started";
        }

        @Override
        public void onResume() {
            guideState = "resumed";
        }

        @Override
        public void onPause() {
            guideState = "paused";
        }

        @Override
        public void onStop() {
            guideState = "stopped";
        }

        @Override
        public void onDestroy(boolean isNeedStopNavi) {
            guideState = "destroyed";
        }

        @Override
        public String getState() {
            return guideState;
        }

        @Override
        public void endGuide() {
            if (naviListener != null) naviListener.onNaviGuideEnd();
        }
    };

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static IBNCommonSettingManager getCommonSettingManager() {
        return SETTING_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    public static List<BNRoutePlanNode> getPlannedRoute() {
        return plannedRoute;
    }
}

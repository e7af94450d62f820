/*
 * Supplies fixed TTS credential strings and starts route planning. requestRoute reads the start
 * and end from the NavigationHelper singleton and turns each "lng,lat" string into a plan node. It
 * then hands the nodes to the SDK's route-plan manager. Results arrive on a main-thread handler,
 * which opens DemoDrivingActivity on success and shows a toast on failure.
 */
package com.cytador.afcapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.cytador.afcapp.activity.DemoDrivingActivity;

import java.util.ArrayList;
import java.util.List;

public class NaviConfig {
    // Baidu TTS credentials.
    public static String getAppId() {
        return "YOUR_TTS_APP_ID";
    }

    public static String getAppKey() {
        return "YOUR_TTS_APP_KEY";
    }

    public static String getSecretKey() {
        return "YOUR_TTS_SECRET_KEY";
    }

    public static String getAuthSn() {
        return "YOUR_TTS_AUTH_SN";
    }

    /** Plans the route between NavigationHelper's start and end and opens the guide screen. */
    public static void requestRoute(final Activity activity) {
        List<BNRoutePlanNode> nodes = new ArrayList<>();
        // Start comes first and end second, so the node order follows the trip's direction.
        for (String pos : new String[]{NavigationHelper.getInstance().getStartPosition(),
                NavigationHelper.getInstance().getEndPosition()}) {
            // Unset or comma-less positions are skipped, so fewer than two nodes can reach
            // routePlan.
            if (pos == null || !pos.contains(",")) continue;
            String[] lngLat = pos.split(",");
            // Longitude is the first part: "116.4,39.9" gives longitude 116.4 and latitude 39.9.
            // parseDouble throws NumberFormatException on text that is not a number.
            nodes.add(new BNRoutePlanNode.Builder().longitude(Double.parseDouble(lngLat[0]))
                    .latitude(Double.parseDouble(lngLat[1])).build());
        }
        // The main looper makes handleMessage run on the UI thread, where starting an activity and
        // showing a toast are allowed.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlan(nodes, 1, null, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Other message codes are ignored.
                if (msg.what == IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_TO_NAVI) {
                    activity.startActivity(new Intent(activity, DemoDrivingActivity.class));
                } else if (msg.what == IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED) {
                    Toast.makeText(activity.getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

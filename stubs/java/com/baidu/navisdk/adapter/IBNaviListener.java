// Stand-in for the Baidu navigation SDK's guidance listener (a navigation engine, not rebuilt).
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

import java.util.List;

public interface IBNaviListener {
    enum Action { SHOW, UPDATE, HIDE }

    enum MapStateMode { NORTH, CAR3D, OVERVIEW }

    enum DayNightMode { DAY, NIGHT }

    void onLocationChange(BNaviLocation location);

    void onYawingSuccess();

    void onStartYawing(String flag);

    void onYawingArriveViaPoint(int index);

    void onArrivedWayPoint(int index);

    void onArriveDestination();

    void onNaviGuideEnd();

    void onNotificationShow(String msg);

    void onRemainInfoUpdate(int remainDistance, int remainTime);

    void onRoadNameUpdate(String name);

    void onSpeedUpdate(int speed, int speedLimit);

    void onPreferChanged(int preference);

    void onMapStateChange(MapStateMode mode);

    void onDayNightChanged(DayNightMode mode);

    void onHighWayInfoUpdate(Action action, BNHighwayInfo info);

    void onHeavyTraffic();

    void onOverSpeed(int speed, int speedLimit);

    void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> items);

    void onMainSideBridgeUpdate(int type);

    void onFastExitWayInfoUpdate(Action action, String name, int distance, String id);
}

/*
 * Mutable model of preformatted destination texts (remaining distance, remaining time, arrival
 * time) plus a count of traffic lights ahead. Setters replace fields one at a time, and reset
 * returns all four to their initial empty or zero values so one instance can be reused across
 * updates.
 */
package com.baidu.navisdk.pronavi.data;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationShowModel {

    /**
     * 剩余距离String
     */
    private String remainDistS = "";

    /**
     * 剩余时间String
     */
    private String remainTimeS = "";

    /**
     * 到达时间String
     */
    private String arriveTimeS = "";

    /**
     * 前方剩余红绿灯个数
     */
    private int trafficLight;

    public final String getArriveTimeS() {
        return this.arriveTimeS;
    }

    public final String getRemainDistS() {
        return this.remainDistS;
    }

    public final String getRemainTimeS() {
        return this.remainTimeS;
    }

    public final int getTrafficLight() {
        return this.trafficLight;
    }

    /**
     * Restores exactly the field initializer values, so a reset instance reads the same as a
     * freshly built one.
     */
    public final void reset() {
        this.remainDistS = "";
        this.remainTimeS = "";
        this.arriveTimeS = "";
        this.trafficLight = 0;
    }

    public String toString() {
        return "DestinationShowModel{remainDistS='" + this.remainDistS + "', remainTimeS='" + this.remainTimeS + "', arriveTimeS='" + this.arriveTimeS + "', trafficLight=" + this.trafficLight + "}";
    }

    public final void setArriveTimeS(String arriveTimeS) {
        // The null check throws on null, so the three string fields never hold null and callers of
        // the getters need no null checks.
        Intrinsics.checkNotNullParameter(arriveTimeS, "<set-?>");
        this.arriveTimeS = arriveTimeS;
    }

    public final void setRemainDistS(String remainDistS) {
        Intrinsics.checkNotNullParameter(remainDistS, "<set-?>");
        this.remainDistS = remainDistS;
    }

    public final void setRemainTimeS(String remainTimeS) {
        Intrinsics.checkNotNullParameter(remainTimeS, "<set-?>");
        this.remainTimeS = remainTimeS;
    }

    public final void setTrafficLight(int trafficLight) {
        this.trafficLight = trafficLight;
    }
}

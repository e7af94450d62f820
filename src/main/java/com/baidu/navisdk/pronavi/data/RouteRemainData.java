/*
 * Mutable record of what remains on the current route: total distance, traffic light count, time
 * text, a label, toll info and two route identifiers. Every field has a setter and a getter. The
 * string fields start empty and their setters reject null, so the string getters never return
 * null.
 */
package com.baidu.navisdk.pronavi.data;

import kotlin.jvm.internal.Intrinsics;

public final class RouteRemainData {

    /**
     * 剩余总距离
     */
    private int remainDistance;

    /**
     * 前方剩余红绿灯数量
     */
    private int remainTrafficLightNum;

    /**
     * 剩余总时间
     */
    private String remainTime = "";

    private String label = "";

    /**
     * 剩余收费信息
     */
    private int tollInfo;

    private String routeId = "";

    private String routeMrsl = "";


    public final void setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
    }

    public final int getRemainDistance() {
        return this.remainDistance;
    }

    public final int getRemainTrafficLightNum() {
        return this.remainTrafficLightNum;
    }

    public final String getRemainTime() {
        return this.remainTime;
    }

    public final String getRouteId() {
        return this.routeId;
    }

    public final String getRouteMrsl() {
        return this.routeMrsl;
    }

    public final int getTollInfo() {
        return this.tollInfo;
    }

    @Override
    public String toString() {
        // Starts with Object.toString, which gives the class name and identity hash because the
        // class extends only Object, so two instances with equal values still print differently.
        return super.toString() + " remainDistance = " + this.remainDistance + ", remianTime = " + this.remainTime + ", remainTarfficLightNum = " + this.remainTrafficLightNum + ", label = " + this.label + ", tollInfo = " + this.tollInfo + ", routeId = " + this.routeId + ", routeMrsl = " + this.routeMrsl;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setRemainTime(String remainTime) {
        // Null is rejected here with an exception; pass an empty string to clear the value.
        Intrinsics.checkNotNullParameter(remainTime, "<set-?>");
        this.remainTime = remainTime;
    }

    public final void setTollInfo(int tollInfo) {
        this.tollInfo = tollInfo;
    }

    public final void setRouteMrsl(String routeMrsl) {
        Intrinsics.checkNotNullParameter(routeMrsl, "<set-?>");
        this.routeMrsl = routeMrsl;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    public final void setRemainTrafficLightNum(int remainTrafficLightNum) {
        this.remainTrafficLightNum = remainTrafficLightNum;
    }

    public final void setRouteId(String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "<set-?>");
        this.routeId = routeId;
    }
}

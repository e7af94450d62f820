/*
 * Mutable carrier of parking tip state for display: destination parking info, an enable flag,
 * end-node and strong-recommendation flags, optional broadcast text and a list of parking entries.
 * Fields are filled through setters and read back through getters. Only the destination info,
 * enable flag, broadcast text and list have getters, while the end-node and strong-recommendation
 * flags are visible only through toString.
 */
package com.baidu.navisdk.pronavi.data;

import com.baidu.navisdk.model.datastruct.destrec.DestParkingInfo;
import com.baidu.navisdk.model.datastruct.destrec.EndParkingInfo;
import com.baidu.navisdk.model.datastruct.destrec.ParkingInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingTipShowData {

    private DestParkingInfo destParkingInfoData;

    private boolean isEnable;

    private boolean isEqualsEndNode;

    private boolean isStrongRec;

    /**
     * 播报内容
     */
    private String broadcastContent;

    /**
     * Starts as an empty list rather than null, and setParkingList rejects null, so getParkingList
     * never returns null.
     */
    private ArrayList<ParkingInfo> parkingList = new ArrayList<>();


    public final void setEndParkingList(ArrayList<EndParkingInfo> endParkingList) {
        Intrinsics.checkNotNullParameter(endParkingList, "<set-?>");
    }

    public final void setDestParkingInfoData(DestParkingInfo destParkingInfoData) {
        this.destParkingInfoData = destParkingInfoData;
    }

    public final String getBroadcastContent() {
        return this.broadcastContent;
    }

    public final DestParkingInfo getDestParkingInfoData() {
        return this.destParkingInfoData;
    }

    public final boolean isEnable() {
        return this.isEnable;
    }

    public String toString() {
        return "RGParkingTipShowData(destParkingInfoData=" + this.destParkingInfoData + ",isEnable=" + this.isEnable + ", isEqualsEndNode=" + this.isEqualsEndNode + ", isStrongRec=" + this.isStrongRec + ", broadcastContent=" + this.broadcastContent + ")";
    }

    public final ArrayList<ParkingInfo> getParkingList() {
        return this.parkingList;
    }

    /**
     * Stores the flag and returns nothing; the value is read back only in toString.
     */
    public final void isEqualsEndNode(boolean equalsEndNode) {
        this.isEqualsEndNode = equalsEndNode;
    }

    public final void setStrongRec(boolean strongRec) {
        this.isStrongRec = strongRec;
    }

    public final void setParkingList(ArrayList<ParkingInfo> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.parkingList = arrayList;
    }

    public final void setBroadcastContent(String broadcastContent) {
        this.broadcastContent = broadcastContent;
    }

    public final void setEnable(boolean enable) {
        this.isEnable = enable;
    }
}

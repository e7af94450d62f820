// Stand-in for the navigation SDK's destination recommendation (the SDK is not served).
package com.baidu.navisdk.model.datastruct.destrec;

import java.util.ArrayList;

public class DestRecData {
    private boolean strongRec;
    private ArrayList<ParkingInfo> parkingList;
    private String broadcastContent;

    public boolean isStrongRec() { return strongRec; }

    public void setStrongRec(boolean strongRec) { this.strongRec = strongRec; }

    public ArrayList<ParkingInfo> getParkingList() { return parkingList; }

    public void setParkingList(ArrayList<ParkingInfo> parkingList) { this.parkingList = parkingList; }

    public String getBroadcastContent() { return broadcastContent; }

    public void setBroadcastContent(String broadcastContent) { this.broadcastContent = broadcastContent; }
}

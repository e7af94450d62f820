// Stand-in for the navigation SDK's destination parking (the SDK is not served).
package com.baidu.navisdk.model.datastruct.destrec;

public class DestParkingInfo extends DestParkingInfoData {
    private int type;
    private boolean indoor;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public boolean isIndoor() { return indoor; }
}

// Stand-in for the navigation SDK's destination parking display data (the SDK is not served).
package com.baidu.navisdk.model.datastruct.destrec;

public class DestParkingInfoData {
    private int showType;

    public int getShowType() { return showType; }

    public void setShowType(int showType) { this.showType = showType; }
}

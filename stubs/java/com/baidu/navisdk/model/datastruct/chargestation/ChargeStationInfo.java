// Stand-in for the navigation SDK's charge-station data (the SDK is not served).
package com.baidu.navisdk.model.datastruct.chargestation;

public class ChargeStationInfo {
    private ChargeNumInfo chargeNumInfo;
    private String stationName;

    public ChargeNumInfo getChargeNumInfo() { return chargeNumInfo; }

    public void setChargeNumInfo(ChargeNumInfo chargeNumInfo) { this.chargeNumInfo = chargeNumInfo; }

    public String getStationName() { return stationName; }

    public void setStationName(String stationName) { this.stationName = stationName; }

    public static class ChargeNumInfo {
        private final int fastNum;
        private final int slowNum;

        public ChargeNumInfo(int fastNum, int slowNum) {
            this.fastNum = fastNum;
            this.slowNum = slowNum;
        }

        public int getFastNum() { return fastNum; }

        public int getSlowNum() { return slowNum; }
    }
}

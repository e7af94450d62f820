// Stand-in for the Baidu location SDK's options (a device, not rebuilt): it keeps what is set.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum FirstLocType { SPEED_IN_FIRST_LOC, ACCURACY_IN_FIRST_LOC }

    LocationMode locationMode;
    String coorType;
    int scanSpan;
    boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public void setCoorType(String type) { coorType = type; }

    /**
     * setFirstLocType, setOpenGnss and the other empty setters ignore their argument in this stub,
     * while the SDK applies each setting.
     */
    public void setFirstLocType(FirstLocType type) { }

    public void setScanSpan(int span) { scanSpan = span; }

    public void setOpenGnss(boolean open) { }

    public void setLocationNotify(boolean notify) { }

    public void setIgnoreKillProcess(boolean ignore) { }

    public void SetIgnoreCacheException(boolean ignore) { }

    public void setWifiCacheTimeOut(int timeOut) { }

    public void setEnableSimulateGnss(boolean enable) { }

    public void setNeedNewVersionRgc(boolean need) { }

    public void setIsNeedAddress(boolean need) { isNeedAddress = need; }
}

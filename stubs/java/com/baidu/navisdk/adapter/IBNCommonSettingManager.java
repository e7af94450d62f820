// Stand-in for the Baidu navigation SDK's common settings (a navigation engine, not rebuilt).
package com.baidu.navisdk.adapter;

import com.baidu.navisdk.adapter.struct.BNTruckInfo;

public interface IBNCommonSettingManager {
    void setTruckInfo(BNTruckInfo truckInfo);

    BNTruckInfo getTruckInfo();
}

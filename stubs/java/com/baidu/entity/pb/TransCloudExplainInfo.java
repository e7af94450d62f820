// Stand-in for the navigation SDK's route-explanation message of the SDK's protocol (the SDK is not served).
package com.baidu.entity.pb;

import java.util.ArrayList;
import java.util.List;

public class TransCloudExplainInfo {
    private final List<TransDynamicInfo> dynamicInfoList = new ArrayList<>();

    public List<TransDynamicInfo> getDynamicInfoList() { return dynamicInfoList; }

    public TransCloudExplainInfo addDynamicInfo(TransDynamicInfo info) {
        dynamicInfoList.add(info);
        return this;
    }
}

// Stand-in for the navigation SDK's parking recommendation result (the SDK is not served).
package com.baidu.navisdk.pronavi.logic.service.parkrec;

import com.baidu.navisdk.model.datastruct.destrec.DestRecData;

public class ParkRecInfo {
    private boolean success;
    private DestRecData destRecData;

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    public DestRecData getDestRecData() { return destRecData; }

    public void setDestRecData(DestRecData destRecData) { this.destRecData = destRecData; }
}

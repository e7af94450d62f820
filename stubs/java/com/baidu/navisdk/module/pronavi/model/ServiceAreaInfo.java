// Stand-in for the navigation SDK's service-area data (the SDK is not served).
package com.baidu.navisdk.module.pronavi.model;

import java.util.HashMap;
import java.util.Map;

public class ServiceAreaInfo {
    private String parkLotUid;
    private int nextStationDist;
    private int type;
    private String roadName;
    private String directionName;
    private int status;
    private int addDist;

    public String getParkLotUid() { return parkLotUid; }

    public int getNextStationDist() { return nextStationDist; }

    public void setNextStationDist(int nextStationDist) { this.nextStationDist = nextStationDist; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getRoadName() { return roadName; }

    public void setRoadName(String roadName) { this.roadName = roadName; }

    public String getDirectionName() { return directionName; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public int getAddDist() { return addDist; }

    public void setAddDist(int addDist) { this.addDist = addDist; }

    private final Map<String, Object> extras = new HashMap<>();

    public Object getExtra(String key) { return extras.get(key); }

    public void putExtra(String key, Object value) { extras.put(key, value); }
}

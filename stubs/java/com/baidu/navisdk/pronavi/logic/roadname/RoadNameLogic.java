// Small working replacement for the navigation SDK's road-name logic (the SDK is not served).
package com.baidu.navisdk.pronavi.logic.roadname;

import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.pronavi.data.RoadNameSuffixData;

import java.util.TreeMap;

/**
 * Road-name slots: the current road name, and items by slot number. The item in the highest slot is what shows;
 * without items the current road name shows.
 */
public class RoadNameLogic {
    public static final int TYPE_CUR_ROAD_NAME = 1;
    private final MutableLiveData<RoadNameState> curShowData = new MutableLiveData<>();
    private final TreeMap<Integer, RoadNameState> items = new TreeMap<>();
    private String roadName;

    public MutableLiveData<RoadNameState> getCurShowData() { return curShowData; }

    public String getRoadName() { return roadName; }

    public void setRoadName(String name) {
        roadName = name;
        refresh();
    }

    public void updateItem(int slot, String name, RoadNameSuffixData suffix, boolean withSuffix, Object extra) {
        items.put(slot, new RoadNameState(slot, name, false, withSuffix ? suffix : null, extra));
        refresh();
    }

    public static void updateItem$default(RoadNameLogic logic, int slot, String name, RoadNameSuffixData suffix,
                                          boolean withSuffix, Object extra, int mask, Object marker) {
        logic.updateItem(slot, name, suffix, withSuffix, (mask & 16) != 0 ? null : extra);
    }

    public void removeItem(int slot) {
        if (items.remove(slot) != null) refresh();
    }

    public void refresh() {
        RoadNameState show = items.isEmpty()
                ? (roadName == null ? null : new RoadNameState(TYPE_CUR_ROAD_NAME, roadName, true, null, null))
                : items.lastEntry().getValue();
        curShowData.setValue(show);
    }

    public static class RoadNameState {
        private final int type;
        private final String roadName;
        private final boolean curRoadName;
        private final RoadNameSuffixData suffix;
        private final Object extra;

        public RoadNameState(int type, String roadName, boolean curRoadName, RoadNameSuffixData suffix, Object extra) {
            this.type = type;
            this.roadName = roadName;
            this.curRoadName = curRoadName;
            this.suffix = suffix;
            this.extra = extra;
        }

        public int getType() { return type; }

        public String getRoadName() { return roadName; }

        public boolean isCurRoadName() { return curRoadName; }

        public RoadNameSuffixData getSuffix() { return suffix; }

        public Object getExtra() { return extra; }
    }
}

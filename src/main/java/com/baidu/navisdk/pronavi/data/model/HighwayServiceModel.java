/*
 * Holds highway service-area state for navigation in a BaseStore: the current accumulated
 * distance, the full and upcoming service-area lists, the nearest, previous and next stops, and
 * panel flags. Route data arrives through updateServiceAreaList and updateList, which also publish
 * it through lazily created ObservableData holders. getAllServiceAreaList and canShowPanel read
 * those holders back. getAllServiceAreaList filters entries with isBadData, which compares each
 * entry's accumulated distance against the plain curAddDist field, so setCurAddDist must run
 * before filtering for the cutoff to be current.
 */
package com.baidu.navisdk.pronavi.data.model;

import android.text.TextUtils;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.model.datastruct.chargestation.ChargeStationInfo;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaExtra;
import com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.ui.routeguide.model.RouteGuideManager;
import com.baidu.navisdk.util.common.NavLogModule;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class HighwayServiceModel extends BaseStore {

    /** 当前积算距离 */
    private int curAddDist;

    /**
     * Reassigned, not copied, by updateServiceAreaList, so it is the same list instance that was
     * pushed to serviceListLive.
     */
    private ArrayList<ServiceAreaInfo> serviceAreaList = new ArrayList<>();
    private ServiceAreaInfo currentService;
    private final ArrayList<ServiceAreaInfo> extraList = new ArrayList<>();
    private final HashMap<String, ServiceAreaExtra> extraMap = new HashMap<>();
    private boolean panelShown;
    private boolean highwayFlag;
    /**
     * Never replaced; setModelData copies values into this one instance, so callers holding the
     * result of getModelData see later updates.
     */
    private com.baidu.navisdk.module.pronavi.model.HighwayModelData modelData =
            new com.baidu.navisdk.module.pronavi.model.HighwayModelData();
    /**
     * These three stops and multiFlag are volatile, so a write from one thread is visible to reads
     * on another; they are not set together atomically.
     */
    private volatile ServiceAreaInfo nearestService;
    private volatile ServiceAreaInfo prevService;
    private volatile ServiceAreaInfo nextService;
    private volatile boolean multiFlag;

    /** 当前积算路程 */
    private final kotlin.Lazy curAddDistLive =
        kotlin.LazyKt.lazy(
            new kotlin.jvm.functions.Function0<ObservableData<Integer>>() {
                @Override
                public final ObservableData<Integer> invoke() {
                    return new ObservableData<>();
                }
            });

    /**
     * Backs observeServiceList and canShowPanel; it starts with no value until
     * updateServiceAreaList runs.
     */
    private final kotlin.Lazy serviceListLive =
            kotlin.LazyKt.lazy(
                    new kotlin.jvm.functions.Function0<ObservableData<ArrayList<ServiceAreaInfo>>>() {
                        @Override
                        public final ObservableData<ArrayList<ServiceAreaInfo>> invoke() {
                            return new ObservableData<>();
                        }
                    });

    /**
     * Unlike the other holders, this one starts with an empty list, so getAllServiceAreaList and
     * findServiceArea see an empty list rather than null before updateList is first called.
     */
    private final kotlin.Lazy listLive = kotlin.LazyKt.lazy(
        new kotlin.jvm.functions.Function0<ObservableData<ArrayList<ServiceAreaInfo>>>() {
            @Override
            public final ObservableData<ArrayList<ServiceAreaInfo>> invoke() {
                return new ObservableData<>(new ArrayList());
            }
        });

    /**
     * Each holder is built on first access through its getter, so no ObservableData exists until
     * some method asks for it.
     */
    private final kotlin.Lazy idLive = kotlin.LazyKt.lazy(
        new kotlin.jvm.functions.Function0<ObservableData<String>>() {
            @Override
            public final ObservableData<String> invoke() {
                return new ObservableData<>();
            }
        });

    /**
     * The cast is unchecked; it relies on the lazy factory above always producing an
     * ObservableData of Integer.
     */
    private ObservableData<Integer> getCurAddDistLive() {
        return (ObservableData) this.curAddDistLive.getValue();
    }

    /**
     * Sets only the field that isBadData compares against; it does not notify observers.
     */
    public final void setCurAddDist(int curAddDist) {
        this.curAddDist = curAddDist;
    }

    private final ObservableData<ArrayList<ServiceAreaInfo>> getServiceListLive() {
        return (ObservableData<ArrayList<ServiceAreaInfo>>) this.serviceListLive.getValue();
    }

    private final ObservableData<ArrayList<ServiceAreaInfo>> getListLive() {
        return (ObservableData<ArrayList<ServiceAreaInfo>>) this.listLive.getValue();
    }

    private final ObservableData<String> getIdLive() {
        return (ObservableData<String>) this.idLive.getValue();
    }

    public final int getCurAddDist() {
        return this.curAddDist;
    }

    public final void setId(String id) {
        getIdLive().setValue(id);
    }

    /**
     * Returns the live list itself, so changes made by the caller also change this store's list.
     */
    public final ArrayList<ServiceAreaInfo> getServiceAreaList() {
        return this.serviceAreaList;
    }

    public final void setCurrentService(ServiceAreaInfo serviceAreaInfo) {
        this.currentService = serviceAreaInfo;
    }

    public final ServiceAreaInfo getCurrentService() {
        return this.currentService;
    }

    public final ArrayList<ServiceAreaInfo> getExtraList() {
        return this.extraList;
    }

    public final HashMap<String, ServiceAreaExtra> getExtraMap() {
        return this.extraMap;
    }

    public final boolean isPanelShown() {
        return this.panelShown;
    }

    public final boolean isHighwayFlag() {
        return this.highwayFlag;
    }

    public final void setHighwayFlag(boolean highwayFlag) {
        this.highwayFlag = highwayFlag;
    }

    public final com.baidu.navisdk.module.pronavi.model.HighwayModelData getModelData() {
        return this.modelData;
    }

    /**
     * Copies six values field by field into the existing modelData instead of replacing it.
     */
    public final void setModelData(com.baidu.navisdk.module.pronavi.model.HighwayModelData highwayModelData) {
        this.modelData.setServiceAreaList(highwayModelData.getServiceAreaList());
        this.modelData.setCurAddDist(highwayModelData.getCurAddDist());
        this.modelData.setNearestService(highwayModelData.getNearestService());
        this.modelData.setPrevService(highwayModelData.getPrevService());
        this.modelData.setPanelShown(highwayModelData.isPanelShown());
        this.modelData.setNextService(highwayModelData.getNextService());
    }

    /**
     * 更新当前积算距离
     *
     * @param curAddDist 新的当前积算路程
     */
    public final void updateCurAddDist(int curAddDist) {
        // Publishes to observers only; the curAddDist field used for filtering keeps its old value
        // until setCurAddDist is called.
        getCurAddDistLive().setValue(curAddDist);
    }

    public final String getId() {
        return getIdLive().getValue();
    }

    /**
     * Feeds the list that getAllServiceAreaList and findServiceArea read; it is separate from the
     * list behind observeServiceList.
     */
    public final void updateList(ArrayList<ServiceAreaInfo> arrayList) {
        getListLive().setValue(arrayList);
    }

    public final ObservableData<ArrayList<ServiceAreaInfo>> getListLiveData() {
        return getListLive();
    }

    // 需要过滤时，剔除无效的服务区数据
    public final ArrayList<ServiceAreaInfo> getAllServiceAreaList(boolean needCheckDate) {
        // Returns a list separate from the stored one, so callers cannot change the stored list
        // through it; the ServiceAreaInfo objects inside are still shared.
        ArrayList<ServiceAreaInfo> allServiceList = getListLive().getValue();
        ArrayList<ServiceAreaInfo> serviceListCopy = null;
        if (allServiceList != null) {
            serviceListCopy = new ArrayList<>(allServiceList);
        }
        // Filtering runs only when asked for and only when a list exists. isBadData may also set
        // status 4 on shared charge-station entries as a side effect.
        if (needCheckDate && serviceListCopy != null) {
            try {
                ArrayList<ServiceAreaInfo> finalList = new ArrayList<>();
                for (int i = 0; i < serviceListCopy.size(); i++) {
                    ServiceAreaInfo data = serviceListCopy.get(i);
                    if (!isBadData(data)) {
                        finalList.add(data);
                    }
                }
                return finalList;
            } catch (Exception e) {
                if (NavLogModule.PRO_NAV.isExceptionLoggable()) {
                    NavLogModule.PRO_NAV.logException("getAllServiceAreaListData", e);
                }
                return new ArrayList<>();
            }
        }
        // Null stored data becomes an empty list, so callers never receive null.
        return serviceListCopy != null ? serviceListCopy : new ArrayList<>();

    }

    public final com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo findServiceArea(String parkLotUid) {
        ArrayList<com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo> value = (ArrayList) getListLive().getValue();
        // A null list or an empty or null uid returns null without searching.
        if (value == null || TextUtils.isEmpty(parkLotUid)) {
            return null;
        }
        int size = value.size();
        for (int i = 0; i < size; i++) {
            com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo item = value.get(i);
            com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo serviceArea = item;
            // The first entry whose parking-lot uid equals the argument wins; areEqual also
            // tolerates a null uid on an entry.
            if (kotlin.jvm.internal.Intrinsics.areEqual(parkLotUid, serviceArea.getParkLotUid())) {
                return serviceArea;
            }
        }
        return null;
    }

    public final ObservableData<ArrayList<ServiceAreaInfo>> observeServiceList() {
        return getServiceListLive();
    }

    public final ArrayList<ServiceAreaInfo> getServiceAreaItems() {
        return this.serviceAreaList;
    }

    public final ServiceAreaInfo getNearestService() {
        return this.nearestService;
    }

    public final boolean isMultiFlag() {
        return this.multiFlag;
    }

    public final ServiceAreaInfo getPrevService() {
        return this.prevService;
    }

    public final ServiceAreaInfo getNextService() {
        return this.nextService;
    }

    public final boolean canShowPanel() {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            // Logs true when the list is present and not empty; XOR with true negates isEmpty.
            NavLogModule.PRO_NAV.log("RGHighwayPanelService", "isNull-> " + (getServiceListLive().getValue() != null && (getServiceListLive().getValue().isEmpty() ^ true)));
        }
        // With no upcoming service areas, the panel is never shown, even on a highway.
        if (getServiceListLive().getValue() == null || getServiceListLive().getValue().isEmpty()) {
            if (NavLogModule.PRO_NAV.isLoggable()) {
                NavLogModule.PRO_NAV.log("RGHighwayPanelService", "isServicePanelCanShow-> false");
            }
            return false;
        }
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.log("RGHighwayPanelService", "isHighWay-> " + RouteGuideManager.getInstance().isHighWay());
        }
        // On a highway, any non-empty list is enough to show the panel.
        if (RouteGuideManager.getInstance().isHighWay()) {
            return true;
        }
        if (getServiceListLive().getValue() != null) {
            // Off the highway, only the first entry is checked, so the order of the list matters.
            com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo nextStationData = getServiceListLive().getValue().get(0);
            // Distance threshold of 2000 inclusive: for example, 1500 or exactly 2000 shows the
            // panel, and 2500 falls through to false.
            if (nextStationData.getNextStationDist() <= 2000) {
                if (NavLogModule.PRO_NAV.isLoggable()) {
                    NavLogModule.PRO_NAV.log("RGHighwayPanelService", "isServicePanelCanShow-> true,nextStationData <= 2000");
                }
                return true;
            }
        }
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.log("RGHighwayPanelService", "isServicePanelCanShow-> false");
        }
        return false;
    }

    public final void setMultiFlag(boolean multiFlag) {
        this.multiFlag = multiFlag;
    }

    /**
     * Updates the plain field and the observable together, so getServiceAreaList and observers see
     * the same list.
     */
    public final void updateServiceAreaList(ArrayList<ServiceAreaInfo> arrayList) {
        if (NavLogModule.PRO_NAV.isLoggable()) {
            NavLogModule.PRO_NAV.log("RGHighServicePanelM", "updateServiceAreaList: " + arrayList);
        }
        this.serviceAreaList = arrayList;
        getServiceListLive().setValue(arrayList);
    }

    public final void setPanelShown(boolean panelShown) {
        this.panelShown = panelShown;
    }

    public final void setNextService(ServiceAreaInfo serviceAreaInfo) {
        this.nextService = serviceAreaInfo;
    }

    public final void setNearestService(ServiceAreaInfo serviceAreaInfo) {
        this.nearestService = serviceAreaInfo;
    }

    public final void setPrevService(ServiceAreaInfo serviceAreaInfo) {
        this.prevService = serviceAreaInfo;
    }

    /**
     * Returns true for entries to drop. Type checks run first, then a distance check applies to
     * every entry that was not already rejected by type.
     */
    private final boolean isBadData(ServiceAreaInfo data) {
        // Type 2 entries are always dropped.
        if (data.getType() == 2) {
            if (NavLogModule.PRO_NAV.isLoggable()) {
                NavLogModule.PRO_NAV.log("RGHighServicePanelM", "pullAllServiceAreaDatas isBadData-> 入口直接跳过");
            }
            return true;
        } else if (data.getType() == 3 || data.getType() == 5) {
            if (StringUtils.isEmpty(data.getRoadName()) && StringUtils.isEmpty(data.getDirectionName())) {
                if (NavLogModule.PRO_NAV.isLoggable()) {
                    NavLogModule.PRO_NAV.log("RGHighServicePanelM", "pullAllServiceAreaDatas isBadData-> 出口没有道路名和方向名，直接过滤");
                }
                return true;
            }
        } else if (data.getType() == 6) {
            if (NavLogModule.PRO_NAV.isLoggable()) {
                NavLogModule.PRO_NAV.log("RGHighServicePanelM", "pullAllServiceAreaDatas isBadData-> 单独的充电站，直接过滤");
            }
            return true;
        } else if (data.getType() == 7) {
            ChargeStationInfo chargeStationInfo = (ChargeStationInfo) data.getExtra("charge_station_info");
            if (chargeStationInfo == null) {
                if (NavLogModule.PRO_NAV.isLoggable()) {
                    NavLogModule.PRO_NAV.log("RGHighServicePanelM", "pullChargeServiceAreaDatas isBadData-> 没有获取到充电站数据，展示默认ui\n data = " + data);
                }
                data.setStatus(4);
            } else if ((chargeStationInfo.getChargeNumInfo().getFastNum() <= 0 && chargeStationInfo.getChargeNumInfo().getSlowNum() <= 0) || TextUtils.isEmpty(chargeStationInfo.getStationName())) {
                if (NavLogModule.PRO_NAV.isLoggable()) {
                    NavLogModule.PRO_NAV.log("RGHighServicePanelM", "pullChargeServiceAreaDatas isBadData-> 充电站快慢充总数都为0或者充电站名称为空，展示默认ui\n data = " + data);
                }
                data.setStatus(4);
            }
        }
        // Drops entries at or behind the current position. For example, with curAddDist 5000,
        // addDist 4800 gives -200 and is dropped, addDist 5000 gives 0 and is dropped, and addDist
        // 5300 is kept; any addDist of 0 or less is dropped regardless of curAddDist.
        if (data.getAddDist() <= 0 || data.getAddDist() - this.curAddDist <= 0) {
            if (NavLogModule.PRO_NAV.isLoggable()) {
                NavLogModule.PRO_NAV.log("RGHighServicePanelM", "pullAllServiceAreaDatas isBadData-> 积算距离为负数，抛弃该服务区!, data.getAddDist()= " + data.getAddDist() + ", mCurAddDist= " + this.curAddDist);
            }
            return true;
        }
        return false;
    }

}

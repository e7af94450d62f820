package com.baidu.navisdk.pronavi.data.model;

import androidx.lifecycle.q;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.logic.service.parkrec.ParkRecInfo;

/**
 * Plain UI state holders, all created together with the store rather than on first access.
 */
public final class NaviUiStateStore extends BaseStore {
    private final q<Boolean> visibilityLiveData;
    private final q<com.baidu.navisdk.ui.routeguide.model.RouteGuideModel> routeModelLiveData = new q<>();
    private final q<Boolean> secondaryVisibilityLiveData;
    private final q<ParkRecInfo> parkRecordLiveData = new q<>();
    private final q<com.baidu.navisdk.module.park.ParkInfo> parkStateLiveData = new q<>();

    /**
     * Both visibility holders start at false. The route model, park record and park state holders
     * are created without an initial value.
     */
    public NaviUiStateStore() {
        this.visibilityLiveData = new q<>(Boolean.FALSE);
        this.secondaryVisibilityLiveData = new q<>(Boolean.FALSE);
    }

    public final q<Boolean> getVisibilityLiveData() {
        return this.visibilityLiveData;
    }

    /**
     * Shortcut to the route model holder's current value. The holder itself is returned by
     * getRouteModelLiveData.
     */
    public final com.baidu.navisdk.ui.routeguide.model.RouteGuideModel getRouteModel() {
        return this.routeModelLiveData.getValue();
    }

    public final q<com.baidu.navisdk.ui.routeguide.model.RouteGuideModel> getRouteModelLiveData() {
        return this.routeModelLiveData;
    }

    public final q<com.baidu.navisdk.module.park.ParkInfo> getParkStateLiveData() {
        return this.parkStateLiveData;
    }

    public final q<Boolean> getSecondaryVisibilityLiveData() {
        return this.secondaryVisibilityLiveData;
    }

    public final q<ParkRecInfo> getParkRecordLiveData() {
        return this.parkRecordLiveData;
    }
}

/*
 * Holds UI-facing state for the navigation page as AndroidX MutableLiveData fields: two visibility
 * flags, the current route guide model, a parking record and a parking state. Unlike the other
 * stores, it creates every holder eagerly. It hands out the mutable holders themselves, so callers
 * can both observe them and set values through them.
 */
package com.baidu.navisdk.pronavi.data.model;

import androidx.lifecycle.MutableLiveData;
import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.pronavi.logic.service.parkrec.ParkRecInfo;

public final class NaviUiStateStore extends BaseStore {
    private final MutableLiveData<Boolean> visibilityLiveData;
    private final MutableLiveData<com.baidu.navisdk.ui.routeguide.model.RouteGuideModel> routeModelLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> secondaryVisibilityLiveData;
    private final MutableLiveData<ParkRecInfo> parkRecordLiveData = new MutableLiveData<>();
    private final MutableLiveData<com.baidu.navisdk.module.park.ParkInfo> parkStateLiveData = new MutableLiveData<>();

    public NaviUiStateStore() {
        // Both visibility flags start at false, so observers get a value at once; the other
        // holders start empty.
        this.visibilityLiveData = new MutableLiveData<>(Boolean.FALSE);
        this.secondaryVisibilityLiveData = new MutableLiveData<>(Boolean.FALSE);
    }

    public final MutableLiveData<Boolean> getVisibilityLiveData() {
        return this.visibilityLiveData;
    }

    public final com.baidu.navisdk.ui.routeguide.model.RouteGuideModel getRouteModel() {
        // Returns the latest model that was set, or null before any set.
        return this.routeModelLiveData.getValue();
    }

    public final MutableLiveData<com.baidu.navisdk.ui.routeguide.model.RouteGuideModel> getRouteModelLiveData() {
        return this.routeModelLiveData;
    }

    public final MutableLiveData<com.baidu.navisdk.module.park.ParkInfo> getParkStateLiveData() {
        return this.parkStateLiveData;
    }

    public final MutableLiveData<Boolean> getSecondaryVisibilityLiveData() {
        return this.secondaryVisibilityLiveData;
    }

    public final MutableLiveData<ParkRecInfo> getParkRecordLiveData() {
        return this.parkRecordLiveData;
    }
}

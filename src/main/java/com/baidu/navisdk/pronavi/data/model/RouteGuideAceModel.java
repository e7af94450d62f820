/*
 * Holds three LiveData fields for sub-road names, light state and light info. Each is exposed as
 * MutableLiveData, so any holder of the model can both observe and write it.
 */
package com.baidu.navisdk.pronavi.data.model;

import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.pageframe.store.data.BaseStore;
import com.baidu.navisdk.ui.routeguide.ace.AceLightInfo;
import com.baidu.navisdk.ui.routeguide.ace.AceLightState;

import java.util.ArrayList;

/** Traffic-light and green-wave data that guidance feeds. */
public final class RouteGuideAceModel extends BaseStore {
    /**
     * None of the three gets a start value, so getValue returns null until the first write.
     */
    private final MutableLiveData<ArrayList<CharSequence>> subRoadNameList = new MutableLiveData<>();
    private final MutableLiveData<AceLightState> lightState = new MutableLiveData<>();
    private final MutableLiveData<AceLightInfo> lightInfo = new MutableLiveData<>();

    /**
     * Handing out the mutable holder lets callers call setValue or postValue directly.
     */
    public MutableLiveData<ArrayList<CharSequence>> getSubRoadNameList() { return subRoadNameList; }

    public MutableLiveData<AceLightState> getLightState() { return lightState; }

    public MutableLiveData<AceLightInfo> getLightInfo() { return lightInfo; }
}

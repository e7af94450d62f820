/*
 * Keeps one boolean LiveData for multi-route mode, starting at false.
 */
package com.baidu.navisdk.pronavi.data.vm.multiroute;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.pronavi.base.BaseViewModel;

/** Whether several routes are shown to choose from. */
public class MultiRouteViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> mode = new MutableLiveData<>(false);

    public LiveData<Boolean> getModeLiveData() { return mode; }

    /**
     * Boolean.TRUE.equals reads a null value as false, so no unboxing can throw here.
     */
    public boolean isMultiRouteMode() { return Boolean.TRUE.equals(mode.getValue()); }

    /**
     * Writes go through BaseViewModel's updateLiveData.
     */
    public void setMultiRouteMode(boolean multi) { updateLiveData(mode, multi); }
}

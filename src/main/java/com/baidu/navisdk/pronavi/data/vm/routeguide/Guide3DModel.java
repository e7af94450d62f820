/*
 * Stores the 3D panel's state as an observable integer that starts at 0.
 */
package com.baidu.navisdk.pronavi.data.vm.routeguide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.pronavi.base.BaseViewModel;

/** The 3D guide panel's state (2 while it is shown). */
public class Guide3DModel extends BaseViewModel {
    private final MutableLiveData<Integer> panelState = new MutableLiveData<>(0);

    /**
     * Exposed read-only; changes come only through setPanelState.
     */
    public LiveData<Integer> getPanelState() { return panelState; }

    public void setPanelState(int state) { updateLiveData(panelState, state); }
}

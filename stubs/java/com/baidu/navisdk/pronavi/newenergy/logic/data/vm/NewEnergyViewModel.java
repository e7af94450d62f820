// Stand-in for the navigation SDK's new-energy view model (the SDK is not served).
package com.baidu.navisdk.pronavi.newenergy.logic.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pronavi.base.BaseViewModel;

public class NewEnergyViewModel extends BaseViewModel {
    private final ObservableData<Integer> chargeStationType = new ObservableData<>(0);

    public ObservableData<Integer> getChargeStationType() { return chargeStationType; }

    public ObservableData<Integer> getChargeStationTypeLive() { return chargeStationType; }
}

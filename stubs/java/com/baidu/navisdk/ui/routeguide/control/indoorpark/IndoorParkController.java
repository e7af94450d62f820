// Stand-in for the navigation SDK's indoor parking guidance state (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.control.indoorpark;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

public class IndoorParkController {
    private static final IndoorParkController INSTANCE = new IndoorParkController();
    private final ObservableData<Boolean> parkNaviState = new ObservableData<>(false);

    public static IndoorParkController getInstance() { return INSTANCE; }

    public ObservableData<Boolean> getParkNaviStateLiveData() { return parkNaviState; }

    public ObservableData<Boolean> getStatusLive() { return parkNaviState; }

    public boolean isParkNavi() { return Boolean.TRUE.equals(parkNaviState.getValue()); }
}

/*
 * Creates the map-switch holder for NaviDataStore, seeded from the shared settings manager's
 * current show-map-switch value.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.comapi.setting.BNCommSettingManager;
import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowMapSwitchInitializer extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final ShowMapSwitchInitializer INSTANCE = new ShowMapSwitchInitializer();

    ShowMapSwitchInitializer() {
        super(0);
    }

    @Override
    public final ObservableData<Integer> invoke() {
        // Reads the setting only once, when the lazy field is first read; later changes reach the
        // holder only through setShowMapSwitch.
        return new ObservableData<>(Integer.valueOf(BNCommSettingManager.getInstance().getIsShowMapSwitch()));
    }
}

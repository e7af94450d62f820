/*
 * Lazy initializer singleton for NormalParkingViewModel's dest parking mediator; each invoke
 * creates a new ObservableMediator constructed without an initial value, filled later by
 * handleDestParkingInfo, hideParkingTipPanel or showTestData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.pronavi.data.ParkingTipShowData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ParkingInfoDataInit extends Lambda<ObservableMediator<ParkingTipShowData>> implements Function0<ObservableMediator<ParkingTipShowData>> {
    public static final ParkingInfoDataInit INSTANCE = new ParkingInfoDataInit();

    ParkingInfoDataInit() {
        super(0);
    }

    @Override
    public final ObservableMediator<ParkingTipShowData> invoke() {
        return new ObservableMediator<>();
    }
}

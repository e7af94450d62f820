/*
 * Zero-argument factory whose singleton BlueToothTipViewModel gives LazyKt.lazy for its
 * YellowTipData mediator, which the store's yellow tip and the POI state feed. Each invoke builds
 * a new, empty instance.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import com.baidu.navisdk.yellowtipdata.model.data.YellowTipData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class YellowTipInit extends Lambda<MediatorLiveData<YellowTipData>> implements Function0<MediatorLiveData<YellowTipData>> {
    public static final YellowTipInit INSTANCE = new YellowTipInit();

    YellowTipInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<YellowTipData> invoke() {
        return new MediatorLiveData<>();
    }
}

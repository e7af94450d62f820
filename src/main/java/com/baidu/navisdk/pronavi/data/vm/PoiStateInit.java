/*
 * Zero-argument factory whose singleton BlueToothTipViewModel hands to LazyKt.lazy for the Boolean
 * holder that setPoiState writes; each invoke makes a new, empty MediatorLiveData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PoiStateInit extends Lambda<MediatorLiveData<Boolean>> implements Function0<MediatorLiveData<Boolean>> {
    public static final PoiStateInit INSTANCE = new PoiStateInit();

    PoiStateInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<Boolean> invoke() {
        return new MediatorLiveData<>();
    }
}

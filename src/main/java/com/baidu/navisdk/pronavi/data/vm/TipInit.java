/*
 * Zero-argument factory whose singleton NaviTypeViewModel hands to LazyKt.lazy for the holder
 * behind setTip and getTip; each invoke returns a new, empty MediatorLiveData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TipInit extends Lambda<MediatorLiveData<Boolean>> implements Function0<MediatorLiveData<Boolean>> {
    public static final TipInit INSTANCE = new TipInit();

    TipInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<Boolean> invoke() {
        return new MediatorLiveData<>();
    }
}

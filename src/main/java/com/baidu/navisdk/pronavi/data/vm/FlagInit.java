/*
 * Zero-argument factory whose singleton NaviTypeViewModel passes to LazyKt.lazy for its flag
 * holder; each invoke returns a new, empty Boolean MediatorLiveData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FlagInit extends Lambda<MediatorLiveData<Boolean>> implements Function0<MediatorLiveData<Boolean>> {
    public static final FlagInit INSTANCE = new FlagInit();

    FlagInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<Boolean> invoke() {
        return new MediatorLiveData<>();
    }
}

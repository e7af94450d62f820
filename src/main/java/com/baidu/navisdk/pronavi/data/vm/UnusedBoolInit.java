/*
 * Zero-argument factory returning a new, empty Boolean MediatorLiveData on each invoke.
 * NaviTypeViewModel's constructor passes its singleton to LazyKt.lazy, which defers invoke until
 * getValue.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnusedBoolInit extends Lambda<MediatorLiveData<Boolean>> implements Function0<MediatorLiveData<Boolean>> {
    public static final UnusedBoolInit INSTANCE = new UnusedBoolInit();

    UnusedBoolInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<Boolean> invoke() {
        return new MediatorLiveData<>();
    }
}

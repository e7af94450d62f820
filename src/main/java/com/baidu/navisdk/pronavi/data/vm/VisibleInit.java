/*
 * Zero-argument factory whose singleton NaviTypeViewModel passes to LazyKt.lazy for the holder
 * behind setVisible and getVisible; each invoke returns a new, empty MediatorLiveData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VisibleInit extends Lambda<MediatorLiveData<Boolean>> implements Function0<MediatorLiveData<Boolean>> {
    public static final VisibleInit INSTANCE = new VisibleInit();

    VisibleInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<Boolean> invoke() {
        return new MediatorLiveData<>();
    }
}

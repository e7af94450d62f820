/*
 * Zero-argument factory used by NaviTypeViewModel through LazyKt.lazy for the Integer holder that
 * updateType writes; each invoke returns a new, empty MediatorLiveData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TypeInit extends Lambda<MediatorLiveData<Integer>> implements Function0<MediatorLiveData<Integer>> {
    public static final TypeInit INSTANCE = new TypeInit();

    TypeInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<Integer> invoke() {
        return new MediatorLiveData<>();
    }
}

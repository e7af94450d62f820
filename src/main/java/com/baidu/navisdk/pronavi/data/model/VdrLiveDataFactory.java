/*
 * Returns a new ObservableData for VdrData on each invoke, created with no starting value.
 * VdrGuideStore passes INSTANCE to LazyKt.lazy, so its vdrLiveData is made once, on first access.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VdrLiveDataFactory extends Lambda<ObservableData<VdrGuideStore.VdrData>> implements Function0<ObservableData<VdrGuideStore.VdrData>> {
    public static final VdrLiveDataFactory INSTANCE = new VdrLiveDataFactory();

    VdrLiveDataFactory() {
        super(0);
    }

    public final ObservableData<VdrGuideStore.VdrData> invoke() {
        return new ObservableData();
    }
}

/*
 * Lazy initializer singleton for BottomBarViewModel's enabled flag; each invoke creates a new
 * ObservableData starting at false, so the bar reads as disabled until setEnabled runs.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EnabledFlagInit extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
    public static final EnabledFlagInit INSTANCE = new EnabledFlagInit();

    EnabledFlagInit() {
        super(0);
    }

    @Override
    public final ObservableData<Boolean> invoke() {
        return new ObservableData<>(Boolean.FALSE);
    }
}

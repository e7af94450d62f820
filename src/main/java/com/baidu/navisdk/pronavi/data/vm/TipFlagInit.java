/*
 * Lazy initializer singleton for BottomBarViewModel's tip flag; each invoke creates a new
 * ObservableData starting at false, which holds until setTip is called.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TipFlagInit extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
    public static final TipFlagInit INSTANCE = new TipFlagInit();

    TipFlagInit() {
        super(0);
    }

    @Override
    public final ObservableData<Boolean> invoke() {
        return new ObservableData<>(Boolean.FALSE);
    }
}

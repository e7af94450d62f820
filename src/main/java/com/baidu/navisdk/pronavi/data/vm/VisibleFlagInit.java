/*
 * Lazy initializer singleton for BottomBarViewModel's visible flag; each invoke creates a new
 * ObservableData starting at false, so the flag reads as hidden until setVisible runs.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VisibleFlagInit extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
    public static final VisibleFlagInit INSTANCE = new VisibleFlagInit();

    VisibleFlagInit() {
        super(0);
    }

    @Override
    public final ObservableData<Boolean> invoke() {
        return new ObservableData<>(Boolean.FALSE);
    }
}

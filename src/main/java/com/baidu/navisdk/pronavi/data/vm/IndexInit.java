/*
 * Lazy initializer singleton for BottomBarViewModel's index; each invoke creates a new
 * ObservableData starting at 0, the index for which RouteBarViewModel follows multi-route mode.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IndexInit extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final IndexInit INSTANCE = new IndexInit();

    IndexInit() {
        super(0);
    }

    @Override
    public final ObservableData<Integer> invoke() {
        return new ObservableData<>(0);
    }
}

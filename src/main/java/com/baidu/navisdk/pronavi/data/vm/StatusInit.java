/*
 * Lazy initializer singleton for BottomBarViewModel's status; each invoke creates a new
 * ObservableData starting at BOTTOM, the status RouteBarViewModel treats as a request to show the
 * bottom bar.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.model.datastruct.BarStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StatusInit extends Lambda<ObservableData<BarStatus>> implements Function0<ObservableData<BarStatus>> {
    public static final StatusInit INSTANCE = new StatusInit();

    StatusInit() {
        super(0);
    }

    @Override
    public final ObservableData<BarStatus> invoke() {
        return new ObservableData<>(BarStatus.BOTTOM);
    }
}

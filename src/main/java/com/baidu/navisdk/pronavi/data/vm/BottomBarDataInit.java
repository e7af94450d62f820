/*
 * Supplies the lazy initializer for RouteBarViewModel's bottom-bar visibility mediator: a shared
 * singleton whose each invoke builds a new MediatorLiveData with no value set.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BottomBarDataInit extends Lambda<MediatorLiveData<Boolean>> implements Function0<MediatorLiveData<Boolean>> {
    public static final BottomBarDataInit INSTANCE = new BottomBarDataInit();

    BottomBarDataInit() {
        super(0);
    }

    @Override
    public final MediatorLiveData<Boolean> invoke() {
        return new MediatorLiveData<>();
    }
}

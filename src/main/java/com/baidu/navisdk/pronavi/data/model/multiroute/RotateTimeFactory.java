/*
 * Supplies the empty Integer holder for MultiRouteStore's rotate time: a no-argument Kotlin
 * function singleton that returns a fresh ObservableData each time lazy invokes it.
 */
package com.baidu.navisdk.pronavi.data.model.multiroute;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RotateTimeFactory extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final RotateTimeFactory INSTANCE = new RotateTimeFactory();

    RotateTimeFactory() {
        super(0);
    }

    @Override
    public final ObservableData<Integer> invoke() {
        return new ObservableData<>();
    }
}

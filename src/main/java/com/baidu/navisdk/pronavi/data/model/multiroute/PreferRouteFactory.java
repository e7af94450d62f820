/*
 * Supplies the empty Boolean holder for MultiRouteStore's prefer-route flag: a no-argument Kotlin
 * function singleton that returns a fresh ObservableData each time lazy invokes it.
 */
package com.baidu.navisdk.pronavi.data.model.multiroute;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PreferRouteFactory extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
    public static final PreferRouteFactory INSTANCE = new PreferRouteFactory();

    PreferRouteFactory() {
        super(0);
    }

    @Override
    public final ObservableData<Boolean> invoke() {
        return new ObservableData<>();
    }
}

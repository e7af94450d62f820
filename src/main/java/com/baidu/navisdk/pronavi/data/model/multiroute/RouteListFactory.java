/*
 * Supplies the empty holder for RouteListStore's list of RouteRemainData: a no-argument Kotlin
 * function singleton that returns a fresh ObservableData on each invoke, which lazy calls once per
 * store.
 */
package com.baidu.navisdk.pronavi.data.model.multiroute;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pronavi.data.RouteRemainData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class RouteListFactory extends Lambda<ObservableData<ArrayList<RouteRemainData>>> implements Function0<ObservableData<ArrayList<RouteRemainData>>> {
    public static final RouteListFactory INSTANCE = new RouteListFactory();

    RouteListFactory() {
        super(0);
    }

    @Override
    public final ObservableData<ArrayList<RouteRemainData>> invoke() {
        return new ObservableData<>();
    }
}

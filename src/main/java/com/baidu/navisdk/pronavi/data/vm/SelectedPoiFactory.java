/*
 * Supplies a new empty ObservableData<PoiItem> on each invoke. MapSwitchViewModel passes INSTANCE
 * to LazyKt.lazy, so each view model creates its own selected-POI holder on first read.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.module.pronavi.model.PoiItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final  class SelectedPoiFactory extends Lambda<ObservableData<PoiItem>> implements Function0<ObservableData<PoiItem>> {
    public static final SelectedPoiFactory INSTANCE = new SelectedPoiFactory();

    @Override
    public final ObservableData<PoiItem> invoke() {
        return new ObservableData<>();
     }

    SelectedPoiFactory() {
        super(0);
     }
 }

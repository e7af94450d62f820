/*
 * Produces a new empty Integer observable holder each time it is invoked; its singleton INSTANCE
 * is the lazy initializer for a model's guide-panel-mode data.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PanelModeLiveDataFactory extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final PanelModeLiveDataFactory INSTANCE = new PanelModeLiveDataFactory();

    PanelModeLiveDataFactory() {
        super(0);
    }

    @Override
    public final ObservableData<Integer> invoke() {
        return new ObservableData<>();
    }
}

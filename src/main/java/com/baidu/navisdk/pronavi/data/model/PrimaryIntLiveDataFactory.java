/*
 * Produces a new empty Integer observable holder each time it is invoked; its singleton INSTANCE
 * lazily creates the primary integer data of a status model.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrimaryIntLiveDataFactory extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final PrimaryIntLiveDataFactory INSTANCE = new PrimaryIntLiveDataFactory();

    PrimaryIntLiveDataFactory() {
        super(0);
    }

    @Override
    public final ObservableData<Integer> invoke() {
        return new ObservableData();
    }
}

/*
 * Produces a new empty Integer observable holder each time it is invoked; its singleton INSTANCE
 * lazily creates a status model's secondary integer data.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SecondaryIntLiveDataFactory extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final SecondaryIntLiveDataFactory INSTANCE = new SecondaryIntLiveDataFactory();

    SecondaryIntLiveDataFactory() {
        super(0);
    }

    @Override
    public final ObservableData<Integer> invoke() {
        return new ObservableData();
    }
}

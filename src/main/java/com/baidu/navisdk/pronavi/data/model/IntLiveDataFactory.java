/*
 * Produces a new empty Integer observable holder each time it is invoked; the shared INSTANCE is
 * used as a lazy initializer so creation waits until first read.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IntLiveDataFactory extends Lambda<ObservableData<Integer>> implements Function0<ObservableData<Integer>> {
    public static final IntLiveDataFactory INSTANCE = new IntLiveDataFactory();

    IntLiveDataFactory() {
        super(0);
    }

    @Override
    public final ObservableData<Integer> invoke() {
        return new ObservableData<>();
    }
}

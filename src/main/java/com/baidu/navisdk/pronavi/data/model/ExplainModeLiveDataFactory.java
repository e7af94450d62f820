/*
 * Builds an empty MediatorLiveData of Integer on each invoke. ExplainStore hands INSTANCE to
 * LazyKt.lazy, so the explain-mode holder is created once, when it is first read.
 */
package com.baidu.navisdk.pronavi.data.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExplainModeLiveDataFactory extends Lambda<androidx.lifecycle.MediatorLiveData<Integer>> implements Function0<androidx.lifecycle.MediatorLiveData<Integer>> {
    public static final ExplainModeLiveDataFactory INSTANCE = new ExplainModeLiveDataFactory();

    ExplainModeLiveDataFactory() {
        super(0);
    }

    public final androidx.lifecycle.MediatorLiveData<Integer> invoke() {
        return new androidx.lifecycle.MediatorLiveData<>();
    }
}

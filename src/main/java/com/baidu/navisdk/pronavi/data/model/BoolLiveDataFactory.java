/*
 * Supplies fresh, empty Boolean observable holders on demand; the shared INSTANCE is handed to a
 * Kotlin lazy so the holder is only built on first access.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BoolLiveDataFactory extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
    public static final BoolLiveDataFactory INSTANCE = new BoolLiveDataFactory();

    BoolLiveDataFactory() {
        super(0);
    }

    @Override
    public final ObservableData<Boolean> invoke() {
        return new ObservableData();
    }
}

/*
 * Supplies a fresh Boolean ObservableData built with the no-argument constructor, so no starting
 * value is passed; NaviDataStore uses it as the lazy factory for its has-routes flag.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyBooleanInitializer extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
    public static final EmptyBooleanInitializer INSTANCE = new EmptyBooleanInitializer();

    EmptyBooleanInitializer() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final ObservableData<Boolean> invoke() {
        return new ObservableData<>();
    }
}

/*
 * Builds the ObservableData behind FullViewStateStore's full-view flag, seeded with false so
 * readers see a defined state before any update.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FullViewStateInitializer extends Lambda<ObservableData<Boolean>> implements Function0<ObservableData<Boolean>> {
    public static final FullViewStateInitializer INSTANCE = new FullViewStateInitializer();

    FullViewStateInitializer() {
        super(0);
    }

    @Override
    public final ObservableData<Boolean> invoke() {
        // Each call makes a new holder, and the lazy field calls this once per store.
        return new ObservableData<>(false);
    }
}

/*
 * Singleton Kotlin function that builds a new Boolean ObservableMediator on every invoke, so each
 * lazy created with it owns a separate mediator.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveDataFactory extends Lambda<ObservableMediator<Boolean>> implements Function0<ObservableMediator<Boolean>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    LiveDataFactory() {
        super(0);
    }

    @Override
    public final ObservableMediator<Boolean> invoke() {
        return new ObservableMediator<>();
    }
}

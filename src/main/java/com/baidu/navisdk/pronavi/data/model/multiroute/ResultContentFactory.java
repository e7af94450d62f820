/*
 * Supplies the empty String holder for MultiRouteStore's result content: a no-argument Kotlin
 * function singleton that returns a fresh ObservableData each time lazy invokes it.
 */
package com.baidu.navisdk.pronavi.data.model.multiroute;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResultContentFactory extends Lambda<ObservableData<String>> implements Function0<ObservableData<String>> {
    public static final ResultContentFactory INSTANCE = new ResultContentFactory();

    ResultContentFactory() {
        super(0);
    }

    @Override
    public final ObservableData<String> invoke() {
        return new ObservableData<>();
    }
}

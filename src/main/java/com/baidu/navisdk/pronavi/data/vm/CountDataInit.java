/*
 * Lazy initializer singleton for CountViewModel's count holder; each invoke builds a new
 * ObservableMediator for Integer values, constructed without an initial value.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CountDataInit extends Lambda<ObservableMediator<Integer>> implements Function0<ObservableMediator<Integer>> {
    public static final CountDataInit INSTANCE = new CountDataInit();

    CountDataInit() {
        super(0);
    }

    @Override
    public final ObservableMediator<Integer> invoke() {
        return new ObservableMediator<>();
    }
}

/*
 * Supplies a new empty ObservableMediator<Integer> on each invoke. MapSwitchViewModel passes the
 * shared INSTANCE to LazyKt.lazy, so each view model still gets its own preview-type mediator.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class PreViewTypeFactory extends Lambda<ObservableMediator<Integer>> implements Function0<ObservableMediator<Integer>> {
    public static final PreViewTypeFactory INSTANCE = new PreViewTypeFactory();

    @Override
    public final ObservableMediator<Integer> invoke() {
        return new ObservableMediator<>();
     }

    PreViewTypeFactory() {
        super(0);
     }
 }

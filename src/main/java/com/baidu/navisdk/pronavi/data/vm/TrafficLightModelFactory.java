/*
 * Creates the empty ObservableMediator that TrafficLightViewModel builds lazily, once. It merges
 * the ACE light state and light info sources and carries the view model's single
 * TrafficLightModel.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrafficLightModelFactory extends Lambda<ObservableMediator<TrafficLightViewModel.TrafficLightModel>> implements Function0<ObservableMediator<TrafficLightViewModel.TrafficLightModel>> {
    public static final TrafficLightModelFactory INSTANCE = new TrafficLightModelFactory();

    TrafficLightModelFactory() {
        super(0);
    }

    @Override
    public final ObservableMediator<TrafficLightViewModel.TrafficLightModel> invoke() {
        return new ObservableMediator<>();
    }
}

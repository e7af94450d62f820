/*
 * Creates the ObservableEventBus, under a fixed name, that TrafficLightViewModel builds lazily,
 * once, and on which it registers the conditions for its traffic light 3D action.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableEventBus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrafficLight3DEventFactory extends Lambda<ObservableEventBus> implements Function0<ObservableEventBus> {
    public static final TrafficLight3DEventFactory INSTANCE = new TrafficLight3DEventFactory();

    TrafficLight3DEventFactory() {
        super(0);
    }

    @Override
    public final ObservableEventBus invoke() {
        return new ObservableEventBus("RGACETrafficLight3D");
    }
}

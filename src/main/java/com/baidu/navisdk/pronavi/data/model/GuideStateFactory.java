/*
 * Creates a new GuideState each time it is invoked; the singleton INSTANCE acts as the lazy
 * initializer that builds the guide state on first access.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.pronavi.data.guide.GuideState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GuideStateFactory extends Lambda<GuideState> implements Function0<GuideState> {
    public static final GuideStateFactory INSTANCE = new GuideStateFactory();

    GuideStateFactory() {
        super(0);
    }

    @Override
    public final GuideState invoke() {
        return new GuideState();
    }
}

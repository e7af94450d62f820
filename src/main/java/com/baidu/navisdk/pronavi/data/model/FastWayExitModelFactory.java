/*
 * Builds a new FastWayExitModel when invoked; its shared INSTANCE serves as a zero-argument lazy
 * initializer, so the model is only created on first use.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.ui.routeguide.model.FastWayExitModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FastWayExitModelFactory extends Lambda<FastWayExitModel> implements Function0<FastWayExitModel> {
    public static final FastWayExitModelFactory INSTANCE = new FastWayExitModelFactory();

    FastWayExitModelFactory() {
        super(0);
    }

    @Override
    public final FastWayExitModel invoke() {
        return new FastWayExitModel();
    }
}

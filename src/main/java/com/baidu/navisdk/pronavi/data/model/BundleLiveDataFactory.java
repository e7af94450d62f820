/*
 * Supplies fresh, empty Bundle observable holders on demand; the shared INSTANCE is passed to a
 * Kotlin lazy so each model builds its holder only when first read.
 */
package com.baidu.navisdk.pronavi.data.model;

import android.os.Bundle;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BundleLiveDataFactory extends Lambda<ObservableData<Bundle>> implements Function0<ObservableData<Bundle>> {

    public static final BundleLiveDataFactory INSTANCE = new BundleLiveDataFactory();

    BundleLiveDataFactory() {
        super(0);
    }

    @Override
    public final ObservableData<Bundle> invoke() {
        return new ObservableData();
    }
}

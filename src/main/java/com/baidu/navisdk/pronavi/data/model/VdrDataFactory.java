/*
 * Creates the initial VdrData for VdrGuideStore's lazy vdrData field.
 */
package com.baidu.navisdk.pronavi.data.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class VdrDataFactory extends Lambda<VdrGuideStore.VdrData> implements Function0<VdrGuideStore.VdrData> {
    public static final VdrDataFactory INSTANCE = new VdrDataFactory();

    VdrDataFactory() {
        super(0);
    }

    public final VdrGuideStore.VdrData invoke() {
        // Mask 3 sets bits 1 and 2, so the zeros passed are ignored: vdrState starts at -1 and
        // vdrType at 0.
        return new VdrGuideStore.VdrData(0, 0, 3, (DefaultConstructorMarker) null);
    }
}

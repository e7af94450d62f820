/*
 * Produces the initial road-info holder for VdrGuideStore's lazy roadData field: a
 * StartMiddleLowData whose road name, next road name and turn drawable all start null.
 */
package com.baidu.navisdk.pronavi.data.model;

import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class RoadInfoFactory extends Lambda<VdrGuideStore.StartMiddleLowData> implements Function0<VdrGuideStore.StartMiddleLowData> {
    public static final RoadInfoFactory INSTANCE = new RoadInfoFactory();

    RoadInfoFactory() {
        super(0);
    }

    public final VdrGuideStore.StartMiddleLowData invoke() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments take their null defaults.
        return new VdrGuideStore.StartMiddleLowData((String) null, (String) null, (Drawable) null, 7, (DefaultConstructorMarker) null);
    }
}

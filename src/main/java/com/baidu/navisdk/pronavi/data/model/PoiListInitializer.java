/*
 * Lazy factory for NaviDataStore's POI list holder. Each call returns a new ObservableData with no
 * starting list, so readers get no list until setPoiList runs.
 */
package com.baidu.navisdk.pronavi.data.model;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.module.pronavi.model.PoiInfo;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PoiListInitializer extends Lambda<ObservableData<List<? extends PoiInfo>>> implements Function0<ObservableData<List<? extends PoiInfo>>> {
    public static final PoiListInitializer INSTANCE = new PoiListInitializer();

    PoiListInitializer() {
        // Arity 0 matches the no-argument invoke.
        super(0);
    }

    @Override
    public final ObservableData<List<? extends PoiInfo>> invoke() {
        return new ObservableData<>();
    }
}

/*
 * Exposes the road-name visibility flag held by the page's FlagModel store. The lookup runs
 * lazily, once, on the first getVisibilityData call. If the page or its FlagModel is absent at
 * that moment, null is cached and returned from then on, even if the store appears later.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableData;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.model.FlagModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class RoadNameStateViewModel extends BaseViewModel {
    private final Lazy visibilityState = LazyKt.lazy(new Function0<ObservableData<Boolean>>() {
        @Override
        public final ObservableData<Boolean> invoke() {
            PageContext pageContext = getPage();
            if (pageContext != null) {
                FlagModel flagModel = pageContext.getStore(FlagModel.class);
                if (flagModel != null) {
                    return flagModel.getFlag();
                }
            }
            return null;
        }
    });

    public final ObservableData<Boolean> getVisibilityData() {
        return (ObservableData) this.visibilityState.getValue();
    }
}

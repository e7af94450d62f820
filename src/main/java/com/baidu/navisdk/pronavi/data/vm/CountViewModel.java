/*
 * Exposes one lazily created Integer mediator for a count; the shown code only hands it out, so
 * whatever fills it must add sources or set values through getCountLiveData.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CountViewModel extends BaseViewModel {
    private final Lazy countData = LazyKt.lazy(CountDataInit.INSTANCE);

    private final ObservableMediator<Integer> getCountData() {
        return (ObservableMediator) this.countData.getValue();
    }

    public final ObservableMediator<Integer> getCountLiveData() {
        return getCountData();
    }

    @Override
    public void attachUi(ProNaviBasePage pageContext) {
        super.attachUi(pageContext);
    }
}

/*
 * Derives a visibility flag from the page's GuideStatusModel store by inverting its boolean into a
 * lazily created mediator when bound. setVisible writes only when the value changes, and isVisible
 * reads a missing value as false.
 */
package com.baidu.navisdk.pronavi.data.vm;

import com.baidu.navisdk.framework.lifecycle.ObservableMediator;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.model.GuideStatusModel;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NaviVisibilityViewModel extends BaseViewModel {
    /**
     * Each instance gets its own mediator because the factory creates a new one for every lazy.
     */
    private final Lazy stateLiveData = LazyKt.lazy(LiveDataFactory.INSTANCE);

    private final ObservableMediator<Boolean> getStateLiveData() {
        return (ObservableMediator) this.stateLiveData.getValue();
    }

    @Override
    public void onBind() {
        super.onBind();
        PageContext pageContext = getPage();
        if (pageContext != null) {
            GuideStatusModel guideStatusModel = pageContext.getStore(GuideStatusModel.class);
            if (guideStatusModel != null) {
                // visible only while the source flag is not set
                getStateLiveData().addSource(guideStatusModel.getBoolLiveData(), value -> setVisible(!value.booleanValue()));
            }
        }
    }

    public final ObservableMediator<Boolean> getLiveData() {
        return getStateLiveData();
    }

    /**
     * Null counts as false, so setVisible(false) on a fresh mediator writes nothing and the value
     * stays null. A later setVisible(true) sets true and notifies observers.
     */
    public final void setVisible(boolean visible) {
        ObservableMediator<Boolean> stateLiveData = getStateLiveData();
        Boolean boolValue = getStateLiveData().getValue();
        if (boolValue == null) {
            boolValue = false;
        }
        if (boolValue.booleanValue() != visible) {
            stateLiveData.setValue(Boolean.valueOf(visible));
        }
    }

    public final boolean isVisible() {
        Boolean boolValue = getStateLiveData().getValue();
        if (boolValue == null) {
            return false;
        }
        return boolValue.booleanValue();
    }
}

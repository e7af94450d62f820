/*
 * Republishes ExplainStore's explain data for the UI through two lazily created MediatorLiveData.
 * In onCreate it looks up the store on the page and adds it as a source of both. Raw
 * TransCloudExplainInfo is parsed into YawTransPanelInfo, and the explain mode value is copied
 * into the count. Without a page or a store, the mediators get no sources and stay empty.
 */
package com.baidu.navisdk.pronavi.data.vm;

import androidx.lifecycle.MediatorLiveData;

import com.baidu.entity.pb.TransCloudExplainInfo;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;
import com.baidu.navisdk.pronavi.data.YawTransPanels.YawTransPanelInfo;
import com.baidu.navisdk.pronavi.data.YawTransPanels;
import com.baidu.navisdk.pronavi.data.model.ExplainStore;
import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExplainInfoViewModel extends BaseViewModel {

    private final Lazy explainInfoLiveLazy = LazyKt.lazy(ExplainInfoFactory.INSTANCE);

    private final Lazy explainCountLiveLazy = LazyKt.lazy(ExplainCountFactory.INSTANCE);

    @Override
    public void onCreate() {
        super.onCreate();
        PageContext page = this.getPage();
        if (page != null) {
            ExplainStore store = page.getStore(ExplainStore.class);
            if (store != null) {
                // Null info is ignored, so the last parsed panel stays published. As with any
                // MediatorLiveData, this source is only observed while the mediator has active
                // observers.
                this.getExplainInfo().addSource(store.getExplainInfo(), info -> {
                    if (info != null) {
                        setExplainInfo(info);
                    }
                });
                // Copies every count value, null included, straight into the mediator.
                this.getExplainCount().addSource(store.getExplainModeLive(), count -> getExplainCount().setValue(count));
            }
        }

    }

    public final MediatorLiveData<Integer> getExplainCount() {
        return (MediatorLiveData)this.explainCountLiveLazy.getValue();
    }

    public final MediatorLiveData<YawTransPanelInfo> getExplainInfo() {
        return (MediatorLiveData)this.explainInfoLiveLazy.getValue();
    }

    private final void setExplainInfo(TransCloudExplainInfo info) {
        this.getExplainInfo().setValue(YawTransPanels.Companion.parseExplainInfo(info));
    }
}

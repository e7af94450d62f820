// Stand-in for the navigation SDK's view-model base. The page that creates a view model attaches itself and
// then calls the hooks in order: onCreate, bindView, init, observeSources, observeData, attachUi, bind, onPageAttached,
// onBind, onStart.
package com.baidu.navisdk.pronavi.base;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.pronavi.ui.base.ProNaviBasePage;

public class BaseViewModel {
    private ProNaviBasePage page;

    public void attach(ProNaviBasePage page) {
        this.page = page;
    }

    public ProNaviBasePage getPage() {
        return page;
    }

    public ProNaviBasePage getUi() {
        return page;
    }

    public ProNaviBasePage getPageContext() {
        return page;
    }

    public void onCreate() {
    }

    public void bindView(ProNaviBasePage page) {
    }

    public void init() {
    }

    public void observeSources() {
    }

    public void observeData() {
    }

    public void attachUi(ProNaviBasePage page) {
    }

    public void bind(ProNaviBasePage page) {
    }

    public void onPageAttached(ProNaviBasePage page) {
    }

    public void onBind() {
    }

    public void onStart() {
    }

    protected <T> void updateLiveData(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }
}

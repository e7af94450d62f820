// Stand-in for the navigation SDK's guidance page (the page host): it keeps the stores, models and view models
// it created by class and the services added by name, runs each view model's hooks once when it is first requested, and holds the page state
// the view models ask about.
package com.baidu.navisdk.pronavi.ui.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.baidu.navisdk.apicenter.ApiCenter;
import com.baidu.navisdk.pageframe.ui.PageContext;
import com.baidu.navisdk.pronavi.base.BaseViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ProNaviBasePage extends PageContext {
    private final Map<Class<?>, Object> models = new HashMap<>();
    private final Map<Class<?>, Object> viewModels = new HashMap<>();
    private final ApiCenter apiCenter = new ApiCenter();
    private final Map<String, Object> services = new HashMap<>();
    private final Context context;
    private LifecycleOwner lifecycleOwner;
    private String state = "";
    private boolean destroyed;
    private boolean splitMapSupported;
    private boolean newEnergy;
    private boolean naviStarted;
    private boolean mockNavi;
    private boolean arNavi;
    private boolean inPreview;
    private int pageMode;

    public ProNaviBasePage() {
        this(null, null);
    }

    public ProNaviBasePage(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public Context getContext() { return context; }

    public LifecycleOwner getLifecycleOwner() { return lifecycleOwner; }

    public void addService(String name, Object service) { services.put(name, service); }

    public Object getService(String name) { return services.get(name); }

    public <T> T getDataModel(Class<T> type) { return getModel(type); }

    /** A model that is a store is the page's store of that class. */
    @SuppressWarnings("unchecked")
    public <T> T getModel(Class<T> type) {
        if (com.baidu.navisdk.pageframe.store.data.BaseStore.class.isAssignableFrom(type)) {
            return (T) getStore((Class) type);
        }
        return create(models, type);
    }

    public <T> T getViewModel(Class<T> type) {
        boolean fresh = !viewModels.containsKey(type);
        T vm = create(viewModels, type);
        if (fresh && vm instanceof BaseViewModel) {
            BaseViewModel model = (BaseViewModel) vm;
            model.attach(this);
            model.onCreate();
            model.bindView(this);
            model.init();
            model.observeSources();
            model.observeData();
            model.attachUi(this);
            model.bind(this);
            model.onPageAttached(this);
            model.onBind();
            model.onStart();
        }
        return vm;
    }

    public ApiCenter getApiCenter() { return apiCenter; }

    public void setState(String state) { this.state = state; }

    public boolean isInState(String[] states) { return Arrays.asList(states).contains(state); }

    public void destroy() { destroyed = true; }

    public boolean isDestroyed() { return destroyed; }

    public boolean isSplitMapSupported() { return splitMapSupported; }

    public boolean isNewEnergy() { return newEnergy; }

    public void setNewEnergy(boolean newEnergy) { this.newEnergy = newEnergy; }

    public boolean isNaviStarted() { return naviStarted; }

    public boolean isMockNavi() { return mockNavi; }

    public boolean isARNavi() { return arNavi; }

    public boolean isInPreview() { return inPreview; }

    public int getPageMode() { return pageMode; }
}

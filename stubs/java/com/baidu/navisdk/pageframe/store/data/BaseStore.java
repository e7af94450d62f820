// Stand-in for the navigation SDK's store base: a store keeps observable holders; writes set the value on the
// main thread and post it from any other.
package com.baidu.navisdk.pageframe.store.data;

import android.os.Looper;

import com.baidu.navisdk.framework.lifecycle.ObservableData;

public abstract class BaseStore {
    protected <T> void setData(ObservableData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    protected <T> void updateLiveData(ObservableData<T> data, T value) {
        setData(data, value);
    }
}

// Stand-in for the navigation SDK's observable holder: a MutableLiveData.
package com.baidu.navisdk.framework.lifecycle;

import androidx.lifecycle.MutableLiveData;

public class ObservableData<T> extends MutableLiveData<T> {
    public ObservableData() {
    }

    public ObservableData(T value) {
        super(value);
    }
}

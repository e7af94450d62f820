// Stand-in for the navigation SDK's observable mediator: a MediatorLiveData.
package com.baidu.navisdk.framework.lifecycle;

import androidx.lifecycle.MediatorLiveData;

public class ObservableMediator<T> extends MediatorLiveData<T> {
}

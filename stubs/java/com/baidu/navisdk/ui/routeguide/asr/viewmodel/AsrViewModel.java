// Stand-in for the navigation SDK's voice-assistant view model: whether a notification is showing (the SDK is not served).
package com.baidu.navisdk.ui.routeguide.asr.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.pronavi.base.BaseViewModel;

public class AsrViewModel extends BaseViewModel {
    private final MutableLiveData<Boolean> notification = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getNotificationLiveData() { return notification; }
}

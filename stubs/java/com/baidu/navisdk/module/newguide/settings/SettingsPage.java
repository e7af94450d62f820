// Stand-in for the navigation SDK's settings page (the SDK is not served).
package com.baidu.navisdk.module.newguide.settings;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.module.newguide.settings.voice.VoiceBean;

import java.util.ArrayList;

public class SettingsPage {
    public interface SettingsCallback {
        SettingsViewModel getViewModel();

        LifecycleOwner getLifecycleOwner();
    }

    /** The voices on offer and the one in use; "more voices" opens the voice store. */
    public static class SettingsViewModel {
        private final MutableLiveData<ArrayList<VoiceBean>> voiceList = new MutableLiveData<>();
        private final MutableLiveData<VoiceBean> currentVoice = new MutableLiveData<>();
        private int moreVoicesShown;

        public MutableLiveData<ArrayList<VoiceBean>> getVoiceList() { return voiceList; }

        public MutableLiveData<VoiceBean> getCurrentVoice() { return currentVoice; }

        public void showMoreVoices() { moreVoicesShown++; }

        public int getMoreVoicesShown() { return moreVoicesShown; }
    }
}

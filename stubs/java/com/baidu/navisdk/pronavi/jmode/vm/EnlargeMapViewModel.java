// Stand-in for the navigation SDK's enlarged-map view model (the SDK is not served).
package com.baidu.navisdk.pronavi.jmode.vm;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.baidu.navisdk.pronavi.base.BaseViewModel;

/** The enlarged junction map: the data shown, and whether it is shown. */
public class EnlargeMapViewModel extends BaseViewModel {
    private final MutableLiveData<Bundle> shownData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);

    public void show(Bundle data, boolean fresh) {
        updateLiveData(shownData, data);
        if (fresh) updateLiveData(visible, true);
    }

    public void hide() { updateLiveData(visible, false); }

    public LiveData<Bundle> getShownData() { return shownData; }

    public LiveData<Boolean> getVisible() { return visible; }
}

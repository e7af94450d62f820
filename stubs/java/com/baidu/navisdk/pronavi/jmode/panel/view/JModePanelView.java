// Stand-in for the navigation SDK's voice-assistant panel view (the SDK is not served).
package com.baidu.navisdk.pronavi.jmode.panel.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.pronavi.jmode.asr.listener.AnimateListener;
import com.baidu.navisdk.ui.routeguide.asr.viewmodel.AsrEvent;

public interface JModePanelView {
    View createView(Context context);

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void onStateUpdate(AsrEvent event);

    void setTaskId(String id);

    void onProgress(int progress);

    void removeLayoutListener();

    void hideAnimations();

    void setClickListener(View.OnClickListener listener);

    void onRestoreState(Bundle savedInstanceState);

    void setAnimateListener(AnimateListener listener);
}

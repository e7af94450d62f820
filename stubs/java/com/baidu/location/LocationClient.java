// Stand-in for the Baidu location SDK's client (a device, not rebuilt). start() reports one fix on the
// main thread, taken from the system property "location.fix" ("lat,lng,city"). Like the SDK, the city is
// reported only when the option handed over asked for the address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static boolean agreePrivacy;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new Exception("privacy not agreed");
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        LocationClientOption copy = new LocationClientOption();
        copy.locationMode = option.locationMode;
        copy.coorType = option.coorType;
        copy.scanSpan = option.scanSpan;
        copy.isNeedAddress = option.isNeedAddress;
        this.option = copy;
    }

    public void start() {
        started = true;
        String[] fix = System.getProperty("location.fix", "29.8683,121.5440,宁波市").split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(fix[0]), Double.parseDouble(fix[1]),
                option.isNeedAddress && fix.length > 2 ? fix[2] : null);
        handler.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void enableAssistantLocation(WebView webView) {
    }
}

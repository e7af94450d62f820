/*
 * Reports whether the app targeted by the WXAPIFactory SDK is installed. Each call creates a new
 * API object with a fixed app ID and signature checking turned on.
 */
package com.cytador.afcapp.util;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxAvailability {
    private static WxAvailability instance = new WxAvailability();

    public static boolean isWxRegistered(Context context) {
        if (WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true).isWXAppInstalled()) {
            return true;
        }
        return false;
    }
}

/*
 * Contract used by the activities: register an app id first, then pass callback intents and an
 * event handler to handleIntent. Each operation returns a boolean.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public abstract interface WXApi
{
  public abstract boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

  public abstract boolean isWXAppInstalled();

  public abstract boolean registerApp(String appId);

  public abstract boolean sendReq(BaseReq req);
}

/*
 * Callbacks an activity passes to handleIntent, keeping incoming requests and responses apart.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public abstract interface IWXAPIEventHandler
{
  public abstract void onReq(BaseReq req);

  public abstract void onResp(BaseResp resp);
}

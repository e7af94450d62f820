/*
 * Reads a stored SDK int into the shared API's sdkInt, then releases the latch so a waiting thread
 * can continue.
 */
package com.tencent.mm.opensdk.openapi;

import java.util.concurrent.CountDownLatch;

import com.tencent.mm.opensdk.utils.Log;

class BuildInfoLoader
  implements Runnable
{
  final WXApiImplV10 api;
  final CountDownLatch latch;

  BuildInfoLoader(WXApiImplV10 api, CountDownLatch latch)
  {
    this.api = api;
    this.latch = latch;
  }

  @Override
  public void run()
  {
    try
    {
      BuildInfoPrefs prefs = new BuildInfoPrefs(this.api.context);
      this.api.sdkInt = prefs.getInt("_build_info_sdk_int_", 0);
    }
    catch (Exception e)
    {
      Log.d("MicroMsg.SDK.WXApiImplV10", e.getMessage());
    }
    // Because this sits outside the try, the latch is released even if reading fails. In that case
    // sdkInt stays unchanged.
    this.latch.countDown();
  }
}

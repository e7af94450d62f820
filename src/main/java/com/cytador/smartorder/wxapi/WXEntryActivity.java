/*
 * Receives WeChat SDK callbacks. onCreate builds and registers the API, then hands it the
 * launching intent along with this activity as the event handler. onReq and onResp only log. Every
 * resume opens the transparent webview activity and closes this one.
 */
package com.cytador.smartorder.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.cytador.afcapp.activity.WebviewTransparentActivity;
import com.cytador.afcapp.util.Logger;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
	private String tag=WXEntryActivity.class.getName();

	@Override
	public void onReq(BaseReq req) {
		Logger.log(tag, "onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.log(tag, "onResp");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
    	api.registerApp("YOUR_WECHAT_APP_ID");
		Logger.log(tag, "onCreate");
		// A failure while handling the launch intent is printed rather than thrown, so onCreate
		// still completes and onResume still forwards to the webview.
		try{
			Intent intent =this.getIntent();
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Logger.log(tag, "onNewIntent");
		super.onNewIntent(intent);
		// Replacing the stored intent keeps later getIntent calls consistent with the callback now
		// being handled.
		setIntent(intent);
		// onCreate sets api before any new intent can arrive for this instance.
		api.handleIntent(intent, this);
	}
	
	@Override
	protected void onResume() {
		Logger.log(tag, "onResume");
		
		// This runs on every resume, including the first one after onCreate, so the activity never
		// stays visible.
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), WebviewTransparentActivity.class);
		startActivity(intent);
		finish();
		
		super.onResume();
	}
}

/*
 * Runs a full-screen WebView for the H5 app and a JavaScript bridge named "Android" that lets the
 * page ask for scanning, payment, location, truck navigation, file opening, dialling, login,
 * logout and app updates. initValues encodes the login state into a token query on url and loads
 * the page. Native results go back by loading "javascript:" URLs that call page functions such as
 * ocScanToJS, nativeLocationInfo and ocToJsPayResult. Several fields carry state between calls:
 * schemeType waits for a delayed runnable, the upload callbacks wait for onActivityResult, and the
 * location fields wait for Baidu location listeners. onCreate sets up views, settings, listeners
 * and the network receiver, runs both version checks and starts a 10-minute H5 version poll on the
 * static handler; onDestroy undoes the receiver and the pending posts.
 */
package com.cytador.afcapp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import lib.pay.unify.core.PayPlugin;
import lib.pay.unify.core.PayRequest;
import lib.permission.core.PermissionCallback;
import lib.permission.core.PermissionHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.baidu.navisdk.adapter.struct.BNTruckInfo;
import com.bumptech.glide.Glide;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.cytador.afcapp.application.MyApplication;
import com.cytador.afcapp.bean.AppCarNavBean;
import com.cytador.afcapp.bean.ConfigBean;
import com.cytador.afcapp.bean.JSUserBean;
import com.cytador.afcapp.bean.LocationBean;
import com.cytador.afcapp.bean.LoginBean;
import com.cytador.afcapp.bean.PayBean;
import com.cytador.afcapp.bean.ScanBean;
import com.cytador.afcapp.bean.SchemeBean;
import com.cytador.afcapp.bean.TruckInfoBean;
import com.cytador.afcapp.bean.param.AppVersionInfoParam;
import com.cytador.afcapp.bean.result.AppVersionInfoResult;
import com.cytador.afcapp.bean.result.LoginResult;
import com.cytador.afcapp.bean.result.PayResult;
import com.cytador.afcapp.bean.result.TblAppVersionInfo;
import com.cytador.afcapp.util.AppUtil;
import com.cytador.afcapp.util.DesCipher;
import com.cytador.afcapp.util.FileOpener;
import com.cytador.afcapp.util.FilePathUtil;
import com.cytador.afcapp.util.Logger;
import com.cytador.afcapp.util.NetworkUtil;
import com.cytador.afcapp.util.PermissionUtil;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.util.SignUtil;
import com.cytador.afcapp.util.ToastUtil;
import com.cytador.afcapp.util.ValueConverter;
import com.cytador.afcapp.util.WxAvailability;
import com.cytador.afcapp.util.http.HttpRequest;
import com.cytador.afcapp.service.MUpdateService;
import com.cytador.afcapp.utils.netchange.NetBroadcastReceiver;
import com.cytador.afcapp.view.CallDialog;
import com.cytador.afcapp.view.DialogManager;
import com.cytador.afcapp.view.TopView;
import com.cytador.afcapp.view.TrainDialog;
import com.cytador.smartorder.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements NetChangeListener so that NetBroadcastReceiver can call onNetChange through its
 * static listeners list, which initBroadCastReceiver joins and onDestroy leaves.
 */
public class WebviewTransparentActivity extends AppCompatActivity implements NetBroadcastReceiver.NetChangeListener {
    private static String TAG = "WebviewTransparentActivity";
	/**
	 * Preferences key holding the version code the user chose to postpone; showUpdateDialog skips
	 * any non-forced version at or below it.
	 */
	private static final String NOT_UPDATE_VERSION = "not_update_version";
	WebView webview_release;
	TopView topview_webview;
	/**
	 * Base page address; initValues and the login result branch append a "?token=" query to it,
	 * and onPageFinished compares loaded URLs against it to detect the home page.
	 */
	private String url = "https://app.example/s/h5/#/";
	private WebSettings webSettings;
	/**
	 * Markup from the launching intent's "html" extra; when present it is loaded instead of url.
	 */
	private String htmlData = "";
	/**
	 * Title from the intent; when it is empty, onPageFinished copies the page's own title into the
	 * top bar.
	 */
	private String title = "";
	/**
	 * One-shot flag: the first time the home url finishes loading, sethomeNativeLocationInfo runs,
	 * and later finishes skip it.
	 */
	private boolean mIsPageFinish = true;
	/**
	 * Page key from the "IntenKey" extra; while non-empty, progress 100 and page finish schedule
	 * shcemRunnable, which sends it to the page and then clears it.
	 */
	private String schemeType = "";
	ProgressBar seller_details_prob;
	View txt_reload;
	View rl_reload;
	private NetBroadcastReceiver mReceiver;
	private IntentFilter intentFilter;

	/**
	 * Set when a payment is launched; onResume then calls getPayResult, whose callbacks reset it,
	 * so the status is checked once per return.
	 */
	private boolean mIsPay;
	/**
	 * Identifier appended to the pay-status URL; it holds "tradeNo" for the alipay channel and
	 * "orderId" for the weixin channel.
	 */
	private String mTradeNo;

	private final int PERMISSION_REQUEST_EXTERNAL_STORAGE = 10;
	public static final int REQUESTCODE_CAMERA = 101;
	/**
	 * Request code for the scan activity; onActivityResult matches it to read the scan result.
	 */
	public static final int REQUESTCODE_SCAN = 102;

	public static final String TITLE = "title";
	public static final String URL = "url";
	/**
	 * Boolean extra; when true, the page's text zoom is pinned at 100 percent so system font
	 * scaling does not resize it.
	 */
	public static final String CHANGE_TEXT_ZOOM = "change_text_zoom";

	/**
	 * As of the LOLLIPOP release, this callback is deprecated in favor of onShowFileChooser(ValueCallback<Uri[]>, WebChromeClient.FileChooserParams).
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Pending file chooser callback stored by onShowFileChooser; chooseAbove, the request code 2
	 * branch, takePhoto or gotoCamera complete it with URIs or null.
	 */
	public ValueCallback<Uri[]> mUploadCallbackAboveL;

	/**
	 * Temporary jpg path made by gotoCamera; updatePhotos and broadcastPhotoUpdate read it to
	 * rescan the captured file.
	 */
	private String path_camera;
	/**
	 * Output URI handed to the capture intents; it is returned to the page when the camera result
	 * carries no intent or when a video is recorded.
	 */
	private Uri imageUri;
	public String mAcceptType;
	/**
	 * These views are static so the static handler and showPopupindow can reach them; onDestroy
	 * clears them only while they still point at this instance's view.
	 */
	static ProgressBar notificationUpdatePbRate;
	static View rl_pop;


	/**
	 * A relaunch while the page is already loaded delivers the new page key through the same
	 * 2-second delayed runnable.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		schemeType = intent.getStringExtra("IntenKey");
		gotoScheme();
		Logger.info("WebviewRransparentActivity onNewIntent schemeType:", schemeType + "");
	}

	/**
	 * The order matters: initViews must run before initValues and initListener, because both use
	 * the views it looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_transparent);
		// Light status bar icons need API 23, so the white bar with dark icons is set only there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().setStatusBarColor(getResources()
					.getColor(R.color.white));
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

		}
		initViews();
		initValues();
		initListener();
		initBroadCastReceiver();
		getH5Version();
		getVersion();
		// First H5 version poll after 10 * 60 * 1000 = 600000 ms; the runnable then re-arms itself
		// at the same interval.
		handler.postDelayed(geth5VersionRunnable, 10 * 60 * 1000);
	}

	/**
	 * The static handler outlives this activity, so its pending version poll and scheme runnables
	 * are removed here along with the receiver and listener.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
		NetBroadcastReceiver.listeners.remove(this);
		handler.removeCallbacks(geth5VersionRunnable);
		handler.removeCallbacks(shcemRunnable);
		// A newer instance, such as the one started by getH5Version's restart, may already have
		// replaced the statics; the check keeps its views in place.
		if (rl_pop == findViewById(R.id.rl_pop)) {
			rl_pop = null;
			notificationUpdatePbRate = null;
		}
	}

	/** True for a link on the scheme and host of the shell's own page. */
	private boolean isOwnOrigin(String link) {
		Uri own = Uri.parse(url);
		Uri other = Uri.parse(link);
		return TextUtils.equals(own.getScheme(), other.getScheme()) && TextUtils.equals(own.getHost(), other.getHost());
	}

	/**
	 * The back key first steps back through WebView history; only when there is none, or the check
	 * throws, does the default back behaviour finish the activity.
	 */
	@Override
	public void onBackPressed() {
		try {
			if (onClickBackBtnEvent()) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}

	/**
	 * Registers at runtime for CONNECTIVITY_CHANGE, and adds this activity to the receiver's
	 * static list, which onDestroy must clear so the list does not keep a dead activity.
	 */
	private void initBroadCastReceiver() {
		// 创建IntentFilter
		intentFilter = new IntentFilter();
		// 添加接收网络变化的Action
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

		// 创建自定义的广播接收器
		mReceiver = new NetBroadcastReceiver();

		// 注册广播
		registerReceiver(mReceiver, intentFilter);

		NetBroadcastReceiver.listeners.add(this);
	}

	/**
	 * Wires the top bar's back button, which steps back in history or finishes, its operate button
	 * and the reload button on the error panel.
	 */
	private void initListener() {
		topview_webview.setOnBackClickListener(new TopView.OnBackClickListener() {
			@Override
			public void onBackClick() {
				try {
					if (onClickBackBtnEvent()) {
						return;
					}
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		topview_webview.setOperateClickListener(new TopView.OnOperateClickListener() {
			@Override
			public void onOperateClick() {
				ScanBean bean = new ScanBean();
				String headInformarion = JSON.toJSONString(bean);
				// Sends a ScanBean with no result set to the page's ocScanToJS.
				webview_release.loadUrl("javascript:ocScanToJS(" + headInformarion + ")");
			}
		});
		// Reload retries the current page; onPageStarted then hides the error panel again.
		txt_reload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webview_release.reload();
			}
		});
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Looks up the views by id; the static progress bar and popup are overwritten by each new
		// instance.
		webview_release = findViewById(R.id.webview_release);
		seller_details_prob = findViewById(R.id.seller_details_prob);
		topview_webview = findViewById(R.id.topview_webview);
		txt_reload = findViewById(R.id.txt_reload);
		rl_reload = findViewById(R.id.rl_reload);
		notificationUpdatePbRate = (ProgressBar) findViewById(R.id.notification_update_pb_rate);
		rl_pop = findViewById(R.id.rl_pop);
		// Shared dialog helper used by the upgrade prompt and by the download progress in
		// gotoOpenFileBySystem.
		myDialog = new DialogManager(this);
	}

	/**
	 * 获取版本名
	 */
	private String getVersionInfo(Context context) {
		// Returns versionName, or null when the lookup fails; a null value reaches LoginBean as
		// the app version.
		try {
			PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String version = manager.versionName;  // 版本名
			return version;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * Builds the token, configures WebSettings, installs both clients, starts the first load and
	 * exposes H5CallBackAndroid to the page as window.Android.
	 */
	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	protected void initValues() {
		Intent intent_new = getIntent();
		schemeType = intent_new.getStringExtra("IntenKey");
		Logger.info("WebviewRransparentActivity initValues schemeType:", schemeType + "");
		LoginResult loginResult = MyApplication.instance.getLoginResult();

		LoginBean loginBean = new LoginBean();
		loginBean.setApp_version(getVersionInfo(getApplicationContext()));
		// Model and OS version are joined with no separator into one device string.
		loginBean.setApp_device(MyApplication.instance.getDeviceModel() + MyApplication.instance.getOsVersion());

		// A logged-in user also gets the push alias registered and the SDKs initialised before the
		// page loads.
		if (loginResult != null) {
			setAliasAndTag();
			loginBean.setLoginState("1");
			loginBean.setUserId(loginResult.getResult().getUserId() + "");
			loginBean.setToken(loginResult.getResult().getToken());
			String headInformarion = JSON.toJSONString(loginBean);
			url = url + "?token=" + SignUtil.encryptAndUrlEncode(headInformarion);

			MyApplication.instance.initSdks();

		} else {
			loginBean.setLoginState("0");
			String headInformarion = JSON.toJSONString(loginBean);
			url = url + "?token=" + SignUtil.encryptAndUrlEncode(headInformarion);
		}
		Logger.info("WebviewRransparentActivity", url);

		htmlData = intent_new.getStringExtra("html");
		title = intent_new.getStringExtra(TITLE);
		topview_webview.setTitle(title);

		webSettings = webview_release.getSettings();

		// The mixed-content mode is applied on API levels above 21 and blocks http resources on
		// https pages.
		if (Build.VERSION.SDK_INT > 21) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}

		webSettings.setSaveFormData(true);

		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowUniversalAccessFromFileURLs(true);

		webSettings.setDatabaseEnabled(true);

		//Set the geolocation database path
		final String cacheDirPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		// Geolocation data is kept under the app-private directory returned by getDir("database").
		webSettings.setGeolocationDatabasePath(cacheDirPath);
		webSettings.setGeolocationEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		// Every load bypasses the HTTP cache, so a restarted activity fetches the current H5
		// build.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		if (intent_new.getBooleanExtra(CHANGE_TEXT_ZOOM, false)) {
			webSettings.setTextZoom(100);
		}
		webSettings.setLoadWithOverviewMode(true);

		//支持缩放
		webSettings.setSupportZoom(true);

		//启用内置缩放
		webSettings.setBuiltInZoomControls(true);

		// 自适应屏幕
		webSettings.setUseWideViewPort(true);
		webSettings.setDisplayZoomControls(false);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// The custom clients handle navigation, errors, progress, file choosing and permissions;
		// they are defined further down.
		webview_release.setWebViewClient(new WebViewClientImpl());

		webview_release.setWebChromeClient(new WebChromeClientImpl());
		// With no "html" extra the token URL is loaded; otherwise the markup is loaded with a null
		// base URL, so relative links in it have no origin to resolve against.
		if (htmlData == null) {
			webview_release.loadUrl(url);
		} else {
			StringBuffer stringBufferURL = new StringBuffer();
			stringBufferURL.append(htmlData);
			webview_release.loadDataWithBaseURL(null, stringBufferURL.toString(), "text/html", "utf-8", null);
		}
		// Bridge methods run on a WebView background thread, not the main thread, which is why
		// many of them post UI work through runOnUiThread.
		webview_release.addJavascriptInterface(new H5CallBackAndroid(), "Android");
	}

	//版本更新
	private TblAppVersionInfo appVersionInfo;
	/**
	 * Created in initViews and reused for the upgrade dialog and the download progress.
	 */
	DialogManager myDialog;
	/**
	 * Static guard shared by showUpdateDialog and updateApp, so that only one MUpdateService start
	 * is made while it is true.
	 */
	public static boolean isUpdateing = false;

	/**
	 * Posts deviceType 6 to the version endpoint; only a parsed result with errorCode 0 is stored
	 * and passed on to showUpdateDialog.
	 */
	private void getVersion() {
		AppVersionInfoParam appVersionInfoParam = new AppVersionInfoParam();
		appVersionInfoParam.setDeviceType(6);
		new HttpRequest<String>(this)
				.post(appVersionInfoParam, "/app/appVersionInfoController/getVersionInfo", new HttpRequest.RequestCallback() {
					@Override
					public void onStringResult(String responseStr) {

					}

					@Override
					public void onJsonResult(JSONObject jo) {
						// A null conversion or a non-zero errorCode ends the check silently.
						AppVersionInfoResult appVersionInfoResult = JSON.toJavaObject(jo, AppVersionInfoResult.class);
						if (appVersionInfoResult == null) {
							return;
						}
						if (appVersionInfoResult.getErrorCode() != 0) {
							return;
						}
						appVersionInfo = appVersionInfoResult.getAppVersionInfo();
						showUpdateDialog();
					}
				});
	}

	/**
	 * Decides whether to prompt: it needs a newer server version, a non-empty download link, and
	 * either a version above the postponed one or a forced update.
	 */
	private void showUpdateDialog() {
		if (appVersionInfo == null) {
			return;
		}
		int versionCode = AppUtil.getVersionCode(getApplicationContext());

		// Example: installed code 12 and server code 12 returns here; server code 14 continues.
		if (appVersionInfo.getVersionCode() <= versionCode) {
			return;
		}
		// With 14 stored as postponed and server code 14, a non-forced update returns here, while
		// forceUpdate 1 still shows the dialog.
		if (PrefsHelper.getInstance(this).getInt(NOT_UPDATE_VERSION, 0) >= appVersionInfo.getVersionCode()
				&& appVersionInfo.getForceUpdate() != 1) {
			return;
		}
		if (!TextUtils.isEmpty(appVersionInfo.getDownloadUrl())) {//下载连接不空
			// The dialog is posted 500 ms later through a Handler bound to the looper of the
			// thread running this callback.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					myDialog.showUpgradeDialog(appVersionInfo.getUpdateContent(), new DialogManager.DialogCallback() {
						@Override
						public void onConfirm() {
							//确定更新
							if ("https://www.pgyer.com/YOUR_APP_ID".equals(appVersionInfo.getDownloadUrl()) ) {
								// A download link equal to the fixed address in the check is
								// opened in an external viewer rather than downloaded by the
								// service.
								Uri uri = Uri.parse(appVersionInfo.getDownloadUrl());
								Intent intent = new Intent(Intent.ACTION_VIEW, uri);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								return;
							}
							// The service download starts only with a connection, and only when
							// isUpdateing is false; starting it sets the flag.
							if (!NetworkUtil.isNetworkConnected(WebviewTransparentActivity.this)) {
								ToastUtil.showBottomToast(WebviewTransparentActivity.this, getString(R.string.error_connect_net));
								return;
							}
							if (!isUpdateing) {
								Intent mint = new Intent(WebviewTransparentActivity.this, MUpdateService.class);
								mint.putExtra("key_apk_url", appVersionInfo.getDownloadUrl());
								startService(mint);
								isUpdateing = true;
							}
						}

						// Later here stores the server version code, so future prompts for that
						// version or lower are skipped unless forced; the final dialog argument
						// makes the dialog forced when forceUpdate is 1.
						@Override
						public void onCancel() {
							//稍后提醒我
							PrefsHelper.getInstance(WebviewTransparentActivity.this).putInt(NOT_UPDATE_VERSION, appVersionInfo.getVersionCode());
						}
					}, appVersionInfo.getForceUpdate() == 1);
				}
			}, 500);
		}
	}

	/**
	 * Delivers schemeType to the page's ocToJsJuptoPage and then clears it, so later progress or
	 * finish events do not send it again.
	 */
	private Runnable shcemRunnable = new Runnable() {

		@Override
		public void run() {
			SchemeBean schemeBean = new SchemeBean();
			schemeBean.setJuptopage(schemeType);
			String headInformarion = JSON.toJSONString(schemeBean);
			Logger.info("gotoScheme", headInformarion + "");
			webview_release.loadUrl("javascript:ocToJsJuptoPage(" + headInformarion + ")");
			schemeType = "";
			// gotoScheme may have queued this runnable several times, from progress 100 and from
			// page finish; removing it here drops the remaining copies.
			handler.removeCallbacks(shcemRunnable);
		}

	};

	/**
	 * Delivery waits 2000 ms on the static handler; onDestroy removes any pending copy.
	 */
	private void gotoScheme() {
		handler.postDelayed(shcemRunnable, 2000);
	}

	/**
	 * 网页自定义脚本
	 */
	public class H5CallBackAndroid {
		/**
		 * Every bridge method returns an empty string; any real reply reaches the page later
		 * through a "javascript:" URL.
		 */
		@JavascriptInterface
		public String getVerify(String phone) {
			// Builds a timestamp and an MD5 value and only prints them; the phone argument is not
			// read, and the page always receives "".
			String timestamp = String.valueOf(System.currentTimeMillis());
			String appverify = SignUtil.md5Hex("1" + ":" + "xxx" + ":" + timestamp);
			System.out.println("timestamp=" + timestamp + ", appverify=" + appverify);
			return "";

		}

		@JavascriptInterface
		public String openFile(String url) {
			Logger.info("openFile:", url);

			// isFastClick debounces repeated taps; a call inside its window does nothing.
			if (AppUtil.isFastClick()) {
				return "";
			}
			// The download dialog and new activities are created on the UI thread, not on the
			// bridge thread.
			runOnUiThread(() -> gotoOpenFileBySystem(url));
			return "";
		}

		/**
		 * The page's URL is handed to whichever app handles ACTION_VIEW for it.
		 */
		@JavascriptInterface
		public String openUrl(String url) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			return "";
		}

		/**
		 * Adds up the sizes of the files directly inside Glide's photo cache directory and reports
		 * the total to the page's caculateSize.
		 */
		@JavascriptInterface
		public String caculateCache(String jsonStr) {
			//缓存计算
			Glide.get(WebviewTransparentActivity.this);
			// Only top-level files are counted; listFiles does not descend into subdirectories.
			File[] file = Glide.getPhotoCacheDir(WebviewTransparentActivity.this).listFiles();
			long size = 0;
			for (int i = 0; i < file.length; i++) {
				size += file[i].length();
			}
			String sizeStr;
			// Integer division: 500000 bytes gives 500000 / 1024 = 488, so "488K"; 1500000 bytes
			// gives 1500000 / 1024 / 1024 = 1, so "1M".
			if (size < 1024 * 1024) {
				sizeStr = size / 1024 + "K";
			} else {
				sizeStr = size / 1024 / 1024 + "M";
			}

			ScanBean bean = new ScanBean();
			bean.setResult(sizeStr);
			String headInformarion = JSON.toJSONString(bean);
			// WebView methods must run on the UI thread, so the reply is posted there from the
			// bridge thread.
			runOnUiThread(() -> webview_release.loadUrl("javascript:caculateSize(" + headInformarion + ")"));
			return "";
		}


		/**
		 * Glide's clearDiskCache must run off the main thread, hence the worker thread; message 1
		 * then makes mHandler recompute the size on the main thread and show a toast.
		 */
		@JavascriptInterface
		public String clearCache(String jsonStr) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					Glide.get(WebviewTransparentActivity.this).clearDiskCache();
					mHandler.sendEmptyMessage(1);
				}
			}).start();
			return "";
		}


		/**
		 * Scanning needs the media-image and camera permissions; with both granted it starts at
		 * once, and otherwise an explanation dialog comes first.
		 */
		@JavascriptInterface
		public String scan(String jsonStr) {
			Logger.info("scan:", jsonStr);
			boolean isGranted = PermissionHelper.isGranted(WebviewTransparentActivity.this, "android.permission.READ_MEDIA_IMAGES", Manifest.permission.CAMERA);
			// Dialogs need the UI thread, so the explanation is posted there.
			if (!isGranted) {
				//弹框询问权限
				runOnUiThread(() -> new DialogManager(WebviewTransparentActivity.this).showRemindDialog("提示", "扫一扫和上传身份证需要打开相机,读取和写入相册权限", "拒绝", "同意", new DialogManager.DialogCallback() {
					@Override
					public void onConfirm() {
						PermissionHelper.with(WebviewTransparentActivity.this)
								.permission("android.permission.READ_MEDIA_IMAGES")
								.permission(Manifest.permission.CAMERA)
								.request(new PermissionCallback() {
									@Override
									public void onGranted(List<String> permissions, boolean allGranted) {
										// After a full grant the same permissions are requested
										// again, and the scan starts only if that second request
										// is also fully granted.
										if (!allGranted) {
											return;
										}
										// 再次申请后扫码
										PermissionHelper.with(WebviewTransparentActivity.this)
												.permission("android.permission.READ_MEDIA_IMAGES")
												.permission(Manifest.permission.CAMERA)
												.request(new PermissionCallback() {
													@Override
													public void onGranted(List<String> grantedList, boolean granted) {
														// The scan result returns to onActivityResult under
														// REQUESTCODE_SCAN.
														if (!granted) {
															return;
														}
														//扫码
														ScanUtil.startScan(WebviewTransparentActivity.this, REQUESTCODE_SCAN, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create());
													}

													@Override
													public void onDenied(List<String> deniedPermissions, boolean permanentlyDenied) {
														// A permanent denial offers a dialog that opens the
														// permission settings screen; an ordinary denial
														// only shows a toast.
														if (permanentlyDenied) {
															new TrainDialog(WebviewTransparentActivity.this, "温馨提示", "您拒绝了获取权限，需要去设置开启才能正常使用", "确定", "去设置", true, new TrainDialog.DialogClickListener() {
																@Override
																public void onRightClick() {
																	PermissionHelper.startPermissionActivity(WebviewTransparentActivity.this, deniedPermissions);
																}

																@Override
																public void onLeftClick() {

																}
															}).show();
														} else {
															ToastUtil.showBottomToast(WebviewTransparentActivity.this, "获取权限失败");
														}
													}
												});
									}

									@Override
									public void onDenied(List<String> deniedList, boolean isPermanentlyDenied) {
										if (isPermanentlyDenied) {
											new TrainDialog(WebviewTransparentActivity.this, "温馨提示", "您拒绝了获取权限，需要去设置开启才能正常使用", "确定", "去设置", true, new TrainDialog.DialogClickListener() {
												@Override
												public void onRightClick() {
													PermissionHelper.startPermissionActivity(WebviewTransparentActivity.this, deniedList);
												}

												@Override
												public void onLeftClick() {

												}
											}).show();
										} else {
											ToastUtil.showBottomToast(WebviewTransparentActivity.this, "获取权限失败");
										}
									}
								});
					}

					@Override
					public void onCancel() {
					}
				}));
			} else {// 有权限
				//扫码
				ScanUtil.startScan(WebviewTransparentActivity.this, REQUESTCODE_SCAN, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(8191).create());
			}
			// The scan outcome is sent to the page later, from onActivityResult.
			return "";
		}


		/**
		 * Expects JSON such as {"chanel":"alipay","qrCode":"...","tradeNo":"T1"}; a "chanel" of
		 * "weixin" uses orderId and orderType instead, and any other value launches nothing.
		 */
		@JavascriptInterface
		public String gotoPay(String jsonStr) {
			Logger.info("gotoPay:", jsonStr.toString());
			// An empty payload returns before any parsing; text that is not JSON makes parseObject
			// throw.
			if (TextUtils.isEmpty(jsonStr)) {
				return "";
			}
			JSONObject obj = JSON.parseObject(jsonStr);
			String chanel = obj.getString("chanel");
			String qrCode = obj.getString("qrCode");
			// tradeNo is stored before the channel is checked, so even an unknown channel
			// overwrites the previous value.
			mTradeNo = obj.getString("tradeNo");
			Logger.info("gotoPay:", qrCode);
			// The alipay branch wraps the QR code in a PayBean with msgType "trade.precreate" and
			// hands its JSON to payAliPay.
			if ("alipay".equals(chanel)) {
				PayBean payBean = new PayBean();
				payBean.setMsgType("trade.precreate");
				payBean.setQrCode(qrCode);
				mIsPay = true;
				payAliPay(JSON.toJSONString(payBean));
			} else if ("weixin".equals(chanel)) {
				// For weixin the order id becomes the identifier that getPayResult queries.
				mTradeNo = obj.getString("orderId");
				String orderId = obj.getString("orderId");
				String orderType = obj.getString("orderType");
				PayBean payBean = new PayBean();
				payBean.setPayChannel("6");
				payBean.setOrderId(orderId);
				payBean.setOrderType(orderType);

				// Example path: "pagesPay/appPay/pay?appData={...}", where the JSON holds
				// payChannel "6", orderId and orderType.
				String path ="pagesPay/appPay/pay?appData=" + JSON.toJSONString(payBean);
				// Setting mIsPay makes the next onResume query the payment status.
				mIsPay = true;
				Logger.info("gotoPay path:", path);
				// The mini program is launched on the UI thread.
				runOnUiThread(() -> goWx("gh_YOUR_MINI_PROGRAM_ID", path));   // 小程序原始ID
			}
			return "";
		}

		/**
		 * Runs getLocation when location permission is already granted, or after the user grants
		 * it; the fix reaches the page through LocationListener, gotoNativeGetLoc and
		 * nativeLocationInfo.
		 */
		@JavascriptInterface
		public String nativeGetLoc(String jsonStr) {
			Logger.info("nativeGetLoc:", jsonStr);
			if (AppUtil.isFastClick()) {
				return "";
			}
			// isGranted is true only when both fine and coarse location are held.
			boolean isGranted = PermissionHelper.isGranted(WebviewTransparentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

			if (!isGranted) {
				//弹框询问权限
				runOnUiThread(() -> new DialogManager(WebviewTransparentActivity.this).showRemindDialog("提示", "预约停车需要打开定位服务", "拒绝", "同意", new DialogManager.DialogCallback() {
					@Override
					public void onConfirm() {
						PermissionHelper.with(WebviewTransparentActivity.this)
								.permission(Manifest.permission.ACCESS_FINE_LOCATION)
								.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
								.request(new PermissionCallback() {
									@Override
									public void onGranted(List<String> permissions, boolean allGranted) {
										if (!allGranted) {
											return;
										}

										getLocation();
									}

									@Override
									public void onDenied(List<String> deniedList, boolean isPermanentlyDenied) {
										if (isPermanentlyDenied) {
											new TrainDialog(WebviewTransparentActivity.this, "温馨提示", "您拒绝了获取权限，需要去设置开启才能正常使用", "确定", "去设置", true, new TrainDialog.DialogClickListener() {
												@Override
												public void onRightClick() {
													PermissionHelper.startPermissionActivity(WebviewTransparentActivity.this, deniedList);
												}

												@Override
												public void onLeftClick() {

												}
											}).show();
										} else {
											ToastUtil.showBottomToast(WebviewTransparentActivity.this, "获取权限失败");
										}
									}
								});
					}

					@Override
					public void onCancel() {

					}
				}));
			} else {
				Logger.info("nativeGetLoc:", "gotoNativeGetLoc()");
				getLocation();
			}
			return "";
		}

		/**
		 * Opens the given URL in WebviewYGTActivity under request code 3; on return with data,
		 * onActivityResult tells the page to reload.
		 */
		@JavascriptInterface
		public String jumpToYgt(String url) {
			Logger.info("jumpToYgt:", url);
			if (AppUtil.isFastClick()) {
				return "";
			}
			Intent intent = new Intent(WebviewTransparentActivity.this, WebviewYGTActivity.class);
			intent.putExtra(URL, url);
			startActivityForResult(intent, 3);
			return "";
		}

		/**
		 * Accepts only non-empty URLs on the shell's own scheme and host, needs a connection, and
		 * then starts MUpdateService with the link.
		 */
		@JavascriptInterface
		public String updateApp(String url) {
			Logger.info("updateApp:", url);
			// For example, a link on another host returns "" without starting any download.
			if (TextUtils.isEmpty(url) || !isOwnOrigin(url)) {
				return "";
			}
			if (!NetworkUtil.isNetworkConnected(WebviewTransparentActivity.this)) {
				runOnUiThread(() -> ToastUtil.showBottomToast(WebviewTransparentActivity.this, getString(R.string.error_connect_net)));
				return "";
			}

			if (!TextUtils.isEmpty(url)) {//下载连接不空
				// The bridge thread has no looper, so the start is posted 500 ms later to the main
				// looper; isUpdateing blocks a second start.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isUpdateing) {
							Intent mint = new Intent(WebviewTransparentActivity.this, MUpdateService.class);
							mint.putExtra("key_apk_url", url);

							startService(mint);
							isUpdateing = true;
						}
					}
				}, 500);
			}
			return "";
		}

		/**
		 * Hands the page's URI to ACTION_VIEW so another app can open its custom scheme.
		 */
		@JavascriptInterface
		public String openScheme(String url) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			return "";
		}

		/**
		 * Starts the app with the fixed package name through its launch intent;
		 * getLaunchIntentForPackage returns null when it is not installed, and a toast is shown
		 * instead.
		 */
		@JavascriptInterface
		public String jumpToYgtApp(String obj) {
			Logger.info("jumpToYgtApp:", obj);
			if (AppUtil.isFastClick()) {
				return "";
			}
			Intent intent = getPackageManager().getLaunchIntentForPackage("com.huateng.nbport");//包名
			if (intent != null) {
				startActivity(intent);
			} else {
				runOnUiThread(() -> ToastUtil.showBottomToast(WebviewTransparentActivity.this, "请先去应用商店下载‘易港通’APP"));
			}

			return "";
		}

		/**
		 * CallDialog is a view, so it is built on the UI thread.
		 */
		@JavascriptInterface
		public String appCallPhone(String phone) {
			runOnUiThread(() -> gotoCallPhone(phone));
			return "";
		}

		/**
		 * Same permission flow as nativeGetLoc, but a grant leads to gotoAppCarNav with the page's
		 * JSON describing the destination and truck.
		 */
		@JavascriptInterface
		public String appCarNav(String obj) {
			if (AppUtil.isFastClick()) {
				return "";
			}
			boolean isGranted = PermissionHelper.isGranted(WebviewTransparentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

			if (!isGranted) {
				//弹框询问权限
				runOnUiThread(() -> new DialogManager(WebviewTransparentActivity.this).showRemindDialog("提示", "货车导航需要打开定位服务", "拒绝", "同意", new DialogManager.DialogCallback() {
					@Override
					public void onConfirm() {
						PermissionHelper.with(WebviewTransparentActivity.this)
								.permission(Manifest.permission.ACCESS_FINE_LOCATION)
								.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
								.request(new PermissionCallback() {
									@Override
									public void onGranted(List<String> permissions, boolean allGranted) {
										if (!allGranted) {
											return;
										}
										// This grant callback calls gotoAppCarNav directly, while
										// the already-granted branch posts it to the UI thread.
										gotoAppCarNav(obj);
									}

									@Override
									public void onDenied(List<String> deniedList, boolean isPermanentlyDenied) {
										if (isPermanentlyDenied) {
											new TrainDialog(WebviewTransparentActivity.this, "温馨提示", "您拒绝了获取权限，需要去设置开启才能正常使用", "确定", "去设置", true, new TrainDialog.DialogClickListener() {
												@Override
												public void onRightClick() {
													PermissionHelper.startPermissionActivity(WebviewTransparentActivity.this, deniedList);
												}

												@Override
												public void onLeftClick() {

												}
											}).show();
										} else {
											ToastUtil.showBottomToast(WebviewTransparentActivity.this, "获取权限失败");
										}
									}
								});
					}

					@Override
					public void onCancel() {

					}
				}));
			} else {
				runOnUiThread(() -> gotoAppCarNav(obj));
			}
			return "";
		}

		/**
		 * Opens LoginActivity with the page's loginType and finishes this activity; after login, a
		 * new instance reloads the page.
		 */
		@JavascriptInterface
		public String appLoginIn(String loginType) {
			Logger.info("appLoginIn", loginType);
			if (AppUtil.isFastClick()) {
				return "";
			}
			Intent intent = new Intent(WebviewTransparentActivity.this, LoginActivity.class);
			intent.putExtra("loginType", loginType);
			startActivity(intent);
			finish();
			return "";
		}

		/**
		 * Clears the push alias and tags while the login result still exists, logs out, then opens
		 * LoginActivity under request code 0 and finishes.
		 */
		@JavascriptInterface
		public String appLoginOut(String loginType) {
			Logger.info("appLoginIn", loginType);
			if (AppUtil.isFastClick()) {
				return "";
			}
			// This must come before logout(), because clearAliasAndTag does nothing once
			// getLoginResult() returns null.
			clearAliasAndTag();
			MyApplication.instance.logout();

			Intent intent = new Intent(WebviewTransparentActivity.this, LoginActivity.class);
			intent.putExtra("loginType", loginType);
			startActivityForResult(intent, 0);
			finish();
			return "";
		}


		/**
		 * Lets the page trigger SDK initialisation, the same call initValues makes for a logged-in
		 * user.
		 */
		@JavascriptInterface
		public String initAPP(String jsonStr) {
			MyApplication.instance.initSdks();
			return "";
		}

	}

	/**
	 * Removes the push alias and the "prod" tag, both with sequence 1; it does nothing without a
	 * login result.
	 */
	public void clearAliasAndTag() {

		LoginResult loginResult = MyApplication.instance.getLoginResult();
		if (loginResult == null) {
			return;
		}
		JPushInterface.deleteAlias(this, 1);

		Set<String> set = new HashSet<>();
		set.add("prod");
		JPushInterface.deleteTags(this, 1, set);
	}

	/**
	 * Registers the user id as the push alias; the callback only logs the result code.
	 */
	public void setAliasAndTag() {

		if (MyApplication.instance.getLoginResult() == null) {
			return;
		}
		JPushInterface.setAlias(this, MyApplication.instance.getLoginResult().getResult().getUserId() + "", new TagAliasCallback() {
			@Override
			public void gotResult(int code, String s, Set<String> set) {
				Logger.info("prod", "prod" + code + s);
			}
		});

	}


	/**
	 * Needs the GPS or network provider on, and does nothing otherwise; the param JSON holds "loc"
	 * and "vehicleInfo", which is itself a JSON string.
	 */
	final void gotoAppCarNav(String param) {
		if (checkGPSIsOpen(getApplicationContext())) {
			if (TextUtils.isEmpty(param)) {
				return;
			}
			try {
				Logger.info("appCarNav:", param);
				// Any parse failure, a missing comma in loc or a bad number reaches the catch
				// below and shows the location-failure toast.
				AppCarNavBean appCarNavBean = JSON.toJavaObject(JSON.parseObject(param), AppCarNavBean.class);

				if (appCarNavBean == null) {
					ToastUtil.showBottomToast(this, "获取车辆信息失败");
					return;
				}

				TruckInfoBean truckInfoBean = JSON.toJavaObject(JSON.parseObject(appCarNavBean.getVehicleInfo()), TruckInfoBean.class);
				if (truckInfoBean == null) {
					ToastUtil.showBottomToast(this, "获取车辆信息失败");
					return;
				}
				// Each truck field is converted by ValueConverter into the navigation SDK's units
				// or codes before building BNTruckInfo.
				BNTruckInfo truckInfo = (new BNTruckInfo.Builder())
						.truckUsage(0)
						.plate(truckInfoBean.getTruckLicense())//号牌
						.axlesNumber(ValueConverter.parseAxleCount(truckInfoBean.getAxesNum()))//轴数
						.emissionLimit(ValueConverter.parseNationalStandard(truckInfoBean.getEmissionStandard()))//排放标准
						.length(ValueConverter.scaleLength(truckInfoBean.getTruckLength()))//车长
						.weight(ValueConverter.parseWeight(truckInfoBean.getWeight()))//重量
						.loadWeight(ValueConverter.parseLoadWeight(truckInfoBean.getLoadWeight()))//载货重量
						.plateType(ValueConverter.parseColor(truckInfoBean.getLicenseColor()))//车牌颜色
						.powerType(ValueConverter.parseFuelType(truckInfoBean.getEnergyType()))//能源类型
						.truckType(ValueConverter.parseVehicleType(truckInfoBean.getTruckType()))//车辆类型
						.height(ValueConverter.scaleHeight(truckInfoBean.getTruckHeight()))//车高
						.width(ValueConverter.scaleWidth(truckInfoBean.getTruckWidth())) //车宽
						.build();
				// Truck settings go to the navigation SDK before route planning, so the route
				// planned by gotoNati uses them.
				BaiduNaviManagerFactory.getCommonSettingManager().setTruckInfo(truckInfo);

				//dest 格式 {纬度(lat),经度(lng)}
				String dest = appCarNavBean.getLoc();

				// loc is "latitude,longitude": "29.87,121.55" sets the destination latitude 29.87
				// and longitude 121.55, and getLocationNavi then fetches the start point.
				if (!TextUtils.isEmpty(dest)) {
					String[] array = dest.split(",");
					String temp = array[1] + "," + array[0];
					curEndLocationLatitudeNavi = Double.valueOf(array[0]);
					curEndLocationLongitudeNavi = Double.valueOf(array[1]);
					getLocationNavi();
				} else {
					// With no destination, the map screen opens at the last fix from getLocation;
					// zero in either field means no fix yet.
					if (curLocationLatitude != 0 && curLocationLongitude != 0) {
						Intent newIntent = new Intent(this, MapActivity2.class);
						newIntent.putExtra("appCarNav", curLocationLatitude + "," + curLocationLongitude);
						startActivity(newIntent);
					} else {
						ToastUtil.showBottomToast(this, "获取当前位置失败");
					}
				}
			} catch (Exception e) {
				ToastUtil.showBottomToast(this, "获取当前位置失败");
			}
		}
	}

	/**
	 * ACTION_DIAL only opens the dialler with the number filled in; the user places the call, so
	 * no call permission is used.
	 */
	public void gotoCallPhone(final String phone) {
		new CallDialog(WebviewTransparentActivity.this, phone, new CallDialog.OnCallListener() {
			@Override
			public void call() {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + phone);
				intent.setData(data);
				startActivity(intent);
			}
		}).show();
	}

	/**
	 * URLs containing ".html" open in WebviewYGTActivity; anything else is downloaded to a
	 * temporary file and opened by FileOpener.
	 */
	private void gotoOpenFileBySystem(String param) {
		if (TextUtils.isEmpty(param)) {
			return;
		}

		if (param.contains(".html")) {//h5处理 传文件path
			Intent intent = new Intent(WebviewTransparentActivity.this, WebviewYGTActivity.class);
			intent.putExtra(URL, param);
			startActivity(intent);
		} else {
			String docName = param.split(File.separator)[param.split(File.separator).length - 1];

			Logger.info("docName->", docName);
			final String dest = FilePathUtil.createTempFilePath(this, docName);

			myDialog.showProgress();
			// The progress dialog opened above is dismissed in both callbacks; they are posted to
			// the UI thread because they touch views.
			new HttpRequest<>(this).download(param, dest, new HttpRequest.DownloadListener() {
				@Override
				public void onFailure(String msg) {
					runOnUiThread(new Runnable() {
						public void run() {
							ToastUtil.showBottomToast(WebviewTransparentActivity.this, "加载失败");
							myDialog.dismissProgress();
						}
					});
				}

				@Override
				public void onSuccess() {

					runOnUiThread(new Runnable() {
						public void run() {
							myDialog.dismissProgress();
							FileOpener.openFile(WebviewTransparentActivity.this, dest);
						}
					});
				}
			});
		}

	}

	/**
	 * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
	 * is read as false.
	 */
	private boolean isAvilible(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();//获取packagemanager
		try {
			packageManager.getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Sends the PayBean JSON through PayPlugin under channel "02"; the outcome is read later, when
	 * onResume calls getPayResult.
	 */
	private void payAliPay(String payData) {
		PayRequest payRequest = new PayRequest();
		payRequest.payChannel = "02";
		payRequest.payData = payData;
		PayPlugin.getInstance(this).sendPayRequest(payRequest);
	}

	/**
	 * Fetches the payment status for mTradeNo; either callback clears mIsPay so that only one
	 * query follows each payment.
	 */
	private void getPayResult() {
		String path = "https://app.example/api/business/pay-info/pay-channel-status/" + mTradeNo;
		new HttpRequest<String>(this)
				.get(path, new HttpRequest.RequestCallback() {
					@Override
					public void onStringResult(String responseStr) {
						mIsPay = false;
					}

					@Override
					public void onJsonResult(JSONObject jo) {
						mIsPay = false;
						PayResult result = JSON.toJavaObject(jo, PayResult.class);
						// payComplete true becomes 1 and false becomes 0, passed to
						// ocToJsPayResult as a bare number.
						if (result.getResult() != null) {
							String payComplete = result.getResult().getPayComplete() ? "1" : "0";
							webview_release.loadUrl("javascript:ocToJsPayResult(" + payComplete + ")");
						}
					}
				});
	}

	/**
	 * Created while the activity is constructed on the main thread, so messages are handled there:
	 * 200 comes from onProgressChanged and 1 from clearCache's worker thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 200:
					int currentPosition = (int) msg.obj;
					seller_details_prob.setProgress(currentPosition);
					// Progress 100 hides the bar, and any other value shows it, so each new load
					// brings it back.
					if (currentPosition == 100) {
						seller_details_prob.setVisibility(View.GONE);
						Logger.info("Progress", "获取当前下载的进度" + currentPosition);
					} else {
						seller_details_prob.setVisibility(View.VISIBLE);
					}
					break;
				// After the disk cache is cleared, recomputes the size the same way as
				// caculateCache, sends it to caculateSize and confirms with a toast.
				case 1:
					Glide.get(WebviewTransparentActivity.this);
					File[] file = Glide.getPhotoCacheDir(WebviewTransparentActivity.this).listFiles();
					long size = 0;
					for (int i = 0; i < file.length; i++) {
						size += file[i].length();
					}
					String sizeStr;
					if (size < 1024 * 1024) {
						sizeStr = size / 1024 + "K";
					} else {
						sizeStr = size / 1024 / 1024 + "M";
					}
					ScanBean bean = new ScanBean();
					bean.setResult(sizeStr);
					String headInformarion = JSON.toJSONString(bean);
					webview_release.loadUrl("javascript:caculateSize(" + headInformarion + ")");
					ToastUtil.showBottomToast(WebviewTransparentActivity.this, "清除完成!");
					break;
			}
		}
	};

	/**
	 * Driven by the static handler: 0 shows the update popup, 100 hides it, and every value
	 * updates the bar; it returns early once onDestroy has cleared rl_pop.
	 */
	private static void showPopupindow(int bar) {
		if (rl_pop == null) {
			return;
		}
		if (bar == 0) {
			rl_pop.setVisibility(View.VISIBLE);
		}
		if (bar == 100) {
			rl_pop.setVisibility(View.GONE);
		}
		notificationUpdatePbRate.setProgress(bar);
	}

	private class WebViewClientImpl extends WebViewClient {
		/**
		 * Any certificate error cancels the request, so the load fails instead of continuing.
		 */
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			Logger.info(TAG, "onReceivedSslError");
			if (handler != null) {
				handler.cancel();
			}
		}

		/**
		 * The older error callback acts only below API 23; on newer devices the request-based
		 * overload handles the error, and this check keeps the handling from running twice.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Logger.info(TAG, "onReceivedError666");
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				webview_release.setVisibility(View.GONE);
				rl_reload.setVisibility(View.VISIBLE);
			}

		}

		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			Logger.info(TAG, "onReceivedError");
			// Only a failing main document swaps in the reload panel; failed images or scripts
			// leave the page visible.
			if (request.isForMainFrame()) {
				Logger.info("onReceivedError", request.getUrl().toString());
				webview_release.setVisibility(View.GONE);
				rl_reload.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}


		/**
		 * Each new load shows the WebView again and hides the reload panel left by an earlier
		 * error.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Logger.info(TAG, "onPageStarted");
			webview_release.setVisibility(View.VISIBLE);
			rl_reload.setVisibility(View.GONE);

		}
		//(bdapp、amapuri、qqmap)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// URLs without one of the three map schemes load in this WebView; a map scheme needs
			// the matching app installed, or a toast is shown.
			if (!TextUtils.isEmpty(url)) {
				if (!(url.contains("amapuri://") || url.contains("bdapp://") || url.contains("qqmap://"))) {
					view.loadUrl(url);
				} else {
					if (url.contains("amapuri://")) {
						if (!isAvilible(WebviewTransparentActivity.this, "com.autonavi.minimap")) {
							ToastUtil.showBottomToast(WebviewTransparentActivity.this, "请安装高德地图方可导航");
							return true;
						}
					} else if (url.contains("bdapp://")) {
						if (!isAvilible(WebviewTransparentActivity.this, "com.baidu.BaiduMap")) {
							ToastUtil.showBottomToast(WebviewTransparentActivity.this, "请安装百度地图方可导航");
							return true;
						}
					} else if (url.contains("qqmap://")) {
						if (!isAvilible(WebviewTransparentActivity.this, "com.tencent.map")) {
							ToastUtil.showBottomToast(WebviewTransparentActivity.this, "请安装腾讯地图方可导航");
							return true;
						}
					}
					// The map app is started by an implicit intent carrying only the URI as data.
					Intent intent = new Intent();
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}
			}

			// Returning true for every URL keeps WebView from navigating on its own; the loads
			// above are started by this method.
			return true;

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			Logger.info(TAG, "onPageFinished" + url);
			// Page finish is a second chance to deliver a pending schemeType besides progress 100;
			// shcemRunnable removes the duplicates.
			if (!TextUtils.isEmpty(schemeType)) {
				gotoScheme();
			}

			if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
				// Titles containing "http", such as a bare URL, are not shown in the top bar.
				if (!view.getTitle().contains("http")) {
					topview_webview.setTitle(view.getTitle());
				}
			}
			// Only a URL equal to url, token included, counts as the home page for sending the
			// last known location.
			if (WebviewTransparentActivity.this.url.equals(url)) {
				Logger.info(TAG, "onPageFinished" + WebviewTransparentActivity.this.url);
				if (!mIsPageFinish) {
					return;
				}
				mIsPageFinish = false;
				sethomeNativeLocationInfo();
			}
			TextUtils.isEmpty(url);
		}
	}


	private class WebChromeClientImpl extends WebChromeClient {
		@SuppressWarnings("deprecation")
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// Geolocation is allowed only for the shell's own scheme and host, and with retain
			// false it is not remembered.
			callback.invoke(origin, isOwnOrigin(origin), false);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		/**
		 * Progress is forwarded as message 200 so mHandler updates the bar on the main thread.
		 */
		public void onProgressChanged(WebView view, int progress) {
			Message msg = new Message();
			msg.what = 200;
			msg.obj = progress;
			mHandler.sendMessage(msg);
			Logger.info(TAG, "onProgressChanged:" + progress);
			if (progress == 100) {
				Logger.info(TAG, "onProgressChanged" + schemeType);
				if (!TextUtils.isEmpty(schemeType)) {//跳转页面
					gotoScheme();
				}
			}
		}

		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);

			// Below API 23 an error page is recognised by title text such as "404", "500" or
			// "Error", and the reload panel is shown.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				/**判断加载的url中的网页标题是否包含标题错误相关内容
				 */
				if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("找不到网页") || title.contains("网页无法打开")) {
					webview_release.setVisibility(View.GONE);
					rl_reload.setVisibility(View.VISIBLE);
				}
			}
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
			// The callback is kept for onActivityResult; only the first accepted MIME type decides
			// between the image and video paths in gotoCamera.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				mUploadCallbackAboveL = filePathCallback;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String[] acceptTypes = fileChooserParams.getAcceptTypes();
						String acceptType = acceptTypes[0];
						takePhoto(acceptType);
					}
				});
			}
			// Returning true means WebView waits for this app to call onReceiveValue, so every
			// path must complete the callback for the page to be able to choose files again.
			return true;
		}

		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// alert() is confirmed at once without any dialog, so the page continues immediately.
			result.confirm();
			return true;
		}

		/**
		 * H5 网页摄像头调用
		 *
		 * @param request PermissionRequest
		 */
		@Override
		public void onPermissionRequest(PermissionRequest request) { // 在API>=21时才能使用
			// Resources such as the camera are granted only to the shell's own origin; requests
			// from any other origin are denied.
			if (Build.VERSION.SDK_INT >= 21) {
				if (isOwnOrigin(request.getOrigin().toString())) {
					request.grant(request.getResources());
				} else {
					request.deny();
				}
			}
		}


		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}
	}

	/**
	 * Returns true when it stepped back in WebView history, so callers know the back action was
	 * used up.
	 */
	public boolean onClickBackBtnEvent() {
		if (webview_release.canGoBack()) {
			webview_release.goBack();
			return true;
		}

		return false;
	}

	/**
	 * Without both permissions, any pending file callback is completed with null at once so
	 * WebView can start a new chooser; the user then grants permission and must start the upload
	 * again.
	 */
	private void takePhoto(String mAcceptType) {
		boolean isGranted = PermissionHelper.isGranted(WebviewTransparentActivity.this, "android.permission.READ_MEDIA_IMAGES", Manifest.permission.CAMERA);

		if (!isGranted) {
			if (mUploadCallbackAboveL != null) {
				mUploadCallbackAboveL.onReceiveValue(null);
			}
			mUploadCallbackAboveL = null;
			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
			}
			mUploadMessage = null;
			//弹框询问权限
			new DialogManager(WebviewTransparentActivity.this).showRemindDialog("提示", "扫一扫和上传身份证需要打开相机,读取和写入相册权限", "拒绝", "同意", new DialogManager.DialogCallback() {
				@Override
				public void onConfirm() {
					PermissionHelper.with(WebviewTransparentActivity.this)
							.permission("android.permission.READ_MEDIA_IMAGES")
							.permission(Manifest.permission.CAMERA)
							.request(new PermissionCallback() {
								// A grant here does nothing further; the page's file input has to
								// be used again.
								@Override
								public void onGranted(List<String> permissions, boolean allGranted) {
								}

								@Override
								public void onDenied(List<String> deniedList, boolean isPermanentlyDenied) {
									if (isPermanentlyDenied) {
										new TrainDialog(WebviewTransparentActivity.this, "温馨提示", "您拒绝了获取权限，需要去设置开启才能正常使用", "确定", "去设置", true, new TrainDialog.DialogClickListener() {
											@Override
											public void onRightClick() {
												PermissionHelper.startPermissionActivity(WebviewTransparentActivity.this, deniedList);
											}

											@Override
											public void onLeftClick() {

											}
										}).show();
									} else {
										ToastUtil.showBottomToast(WebviewTransparentActivity.this, "获取权限失败");
									}
								}
							});
				}

				@Override
				public void onCancel() {

				}
			});
		} else {
			gotoCamera(mAcceptType);
		}
	}

	private void gotoCamera(String mAcceptType) {
		path_camera = FilePathUtil.createTempJpgPath(this);
		if (TextUtils.isEmpty(path_camera)) {
			ToastUtil.showBottomToast(this, "外部存储不存在");
			return;
		}
		// Capture needs mounted external storage; otherwise only a toast is shown.
		if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			try {
				File file = new File(path_camera);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
					ContentValues contentValues = new ContentValues(1);
					contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
					imageUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", file);
				} else {
					imageUri = Uri.fromFile(file);
				}
				Intent intent;
				if (mAcceptType != null) {
					if (mAcceptType.equals("image/*") || mAcceptType.equals("image/jpg")) {
						intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						Intent Photo = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						Intent chooserIntent = Intent.createChooser(Photo, "选择上传方式");
						chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intent});
						startActivityForResult(chooserIntent, 1);
					} else if (mAcceptType.equals("video/*")) {//video
						intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						startActivityForResult(intent, 2);//录像
					} else {
						// Any other accepted type cancels the chooser with null.
						mUploadCallbackAboveL.onReceiveValue(null);
						mUploadCallbackAboveL = null;
					}
				}
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			ToastUtil.showBottomToast(this, "存储媒体未挂载");
		}
	}

	/**
	 * Returning from a payment app resumes this activity, and mIsPay makes it query the payment
	 * status.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (mIsPay) {
			getPayResult();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case 1:
				PermissionUtil.hasPermissions(WebviewTransparentActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
				break;
		}
	}

	/**
	 * Routes results by request code: REQUESTCODE_SCAN for scanning, 1 for the image chooser, 2
	 * for video, 3 for WebviewYGTActivity and 0 for login.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			// The HMS scan result's originalValue, the raw decoded text, is wrapped in a ScanBean
			// and passed to ocScanToJS.
			case REQUESTCODE_SCAN://扫码
				if (intent == null) {
					return;
				}
				try {
					HmsScan hmsScan = intent.getParcelableExtra(ScanUtil.RESULT);

					if (hmsScan == null) {
						return;
					}

					ScanBean scanBean = new ScanBean();
					scanBean.setResult(hmsScan.originalValue);
					String scanInformation = JSON.toJSONString(scanBean);
					webview_release.loadUrl("javascript:ocScanToJS(" + scanInformation + ")");
					Logger.info("WebviewT:", "REQUESTCODE_SCAN:" + scanInformation);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// API 21 and above use the array callback from onShowFileChooser; older versions use
			// the single-URI callback.
			case 1:
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0
					chooseAbove(resultCode, intent);
				} else {
					chooseBelow(resultCode, intent);
				}
				break;
			// A recorded video is returned as imageUri; a cancel completes the callback with null.
			case 2:
				if (resultCode == RESULT_OK) {
					mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
				} else {
					mUploadCallbackAboveL.onReceiveValue(null);
					mUploadCallbackAboveL = null;
				}
				break;
			// The page is told to reload only when WebviewYGTActivity returned an intent.
			case 3:
				if (intent == null) {
					return;
				}
				Logger.info("WebviewT:", "javascript:ocToJSReload()");
				webview_release.loadUrl("javascript:ocToJSReload()");
				break;
			// After login, the page gets ocLoginToJS with the user data, the push alias is set and
			// url gets a fresh token before reloading.
			case 0:
				if (intent == null) {
					return;
				}
				LoginResult loginResult = MyApplication.instance.getLoginResult();
				if (loginResult == null) {
					return;
				}
				// The stored Login/Password value is decrypted with DesCipher and then re-encoded
				// with SignUtil before it is placed in the bean.
				String psd = DesCipher.decrypt(ConfigBean.GetIniString("Login", "Password", ""));
				JSUserBean loginBean = new JSUserBean();
				loginBean.setLoginState("1");
				loginBean.setToken(loginResult.getResult().getToken());
				loginBean.setUserId(loginResult.getResult().getUserId() + "");
				loginBean.setPsw(SignUtil.encryptAndUrlEncode(psd));

				String headInformarion = JSON.toJSONString(loginBean);
				Logger.info("ocLoginToJS", "userId=" + loginResult.getResult().getUserId());
				webview_release.loadUrl("javascript:ocLoginToJS(" + headInformarion + ")");

				LoginBean loginBean2 = new LoginBean();
				loginBean2.setApp_version(getVersionInfo(getApplicationContext()));
				loginBean2.setApp_device(MyApplication.instance.getDeviceModel() + MyApplication.instance.getOsVersion());

				setAliasAndTag();

				loginBean2.setLoginState("1");
				loginBean2.setUserId(loginResult.getResult().getUserId() + "");
				loginBean2.setToken(loginResult.getResult().getToken());
				headInformarion = JSON.toJSONString(loginBean2);
				// Updating url also changes the address onPageFinished treats as the home page.
				url = url + "?token=" + SignUtil.encryptAndUrlEncode(headInformarion);

				webview_release.loadUrl(url);

				break;
		}

	}

	/**
	 * On success the captured file is rescanned; a picked item returns its data URI, a result with
	 * no intent returns imageUri, and a cancel returns null; the callback is then cleared.
	 */
	public void chooseAbove(int resultCode, Intent intent) {

		if (RESULT_OK == resultCode) {
			updatePhotos();
			if (intent != null) {
				Uri data = intent.getData();
				if (data != null) {
					Uri[] results = new Uri[]{data};
					for (int i = 0; i < 1; i++) {
						Logger.info("chooseAbove", "系统里取到的图片：" + results[i].toString());
					}
					mUploadCallbackAboveL.onReceiveValue(results);
				} else {
					mUploadCallbackAboveL.onReceiveValue(null);
				}
			} else {
				// Camera capture written to EXTRA_OUTPUT comes back with no intent, so the
				// prepared imageUri is returned.
				Logger.info("chooseAbove", "自己命名的图片：" + imageUri.toString());
				mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
			}
		} else {
			mUploadCallbackAboveL.onReceiveValue(null);
		}
		mUploadCallbackAboveL = null;
	}

	/**
	 * Same flow as chooseAbove for the single-URI callback.
	 */
	public void chooseBelow(int resultCode, Intent intent) {
		Logger.info("chooseBelow", "调用方法  chooseBelow");

		if (RESULT_OK == resultCode) {
			updatePhotos();
			if (intent != null) {
				Uri result = intent.getData();
				if (result != null) {
					Logger.info("chooseBelow", "系统里取到的图片：" + result.toString());
					mUploadMessage.onReceiveValue(result);
				} else {
					mUploadMessage.onReceiveValue(null);
				}
			} else {
				Logger.info("chooseBelow", "自己命名的图片：" + imageUri.toString());
				mUploadMessage.onReceiveValue(imageUri);
			}
		} else {
			mUploadMessage.onReceiveValue(null);
		}
		mUploadMessage = null;
	}

	/**
	 * Asks the media scanner to index the captured file; it returns early when no file was written
	 * at path_camera.
	 */
	private void broadcastPhotoUpdate() {
		// 该方法是通知系统图库更新
		File file = new File(path_camera);
		if (!file.exists()) {
			return;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri contentUri = Uri.fromFile(file);
			scannerIntent.setData(contentUri);
			sendBroadcast(scannerIntent);
		} else {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + path_camera)));
		}
	}

	/**
	 * Uses MediaScannerConnection on API 19 and above, and the MEDIA_MOUNTED broadcast below; a
	 * gallery pick leaves no file at path_camera, so it returns early.
	 */
	private void updatePhotos() {
		// 该方法是更新指定媒体路径后通知系统图库更新
		File file = new File(path_camera);
		if (!file.exists()) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			MediaScannerConnection.scanFile(WebviewTransparentActivity.this,
					new String[]{file.toString()}, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						@Override
						public void onScanCompleted(String path, Uri uri) {
							Logger.info("ExternalStorage", "Scanned " + path + ":");
							Logger.info("ExternalStorage", "-> uri=" + uri);
						}
					});
		} else {
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + path_camera)));
		}
	}

	/**
	 * Kept so the listener can unregister itself after the first fix.
	 */
	LocationListener listener;

	NaviLocationListener listenerNavi;

	/**
	 * Declared here but never assigned in the code shown; both location paths use their own public
	 * clients.
	 */
	private LocationClient mLocationClientHelp;

	/**
	 * Takes the first fix, sends it to the page through gotoNativeGetLoc, then unregisters and
	 * stops, so the 1000 ms periodic updates end after one delivery.
	 */
	public class LocationListener extends BDAbstractLocationListener {


		@Override
		public void onReceiveLocation(BDLocation location) {

			Logger.info("onReceiveLocation:", "onReceiveLocation()");

			if (location == null) {
				return;
			}
			// These coordinates also serve gotoAppCarNav's map fallback and
			// sethomeNativeLocationInfo.
			curLocationLatitude = location.getLatitude();
			curLocationLongitude = location.getLongitude();

			location.getRadius();

			gotoNativeGetLoc();
			mLocationClient.unRegisterLocationListener(listener);
			mLocationClient.stop();
			location.getCoorType();
			location.getLocType();
			location.getAddrStr();
			location.getCountry();
			location.getProvince();
			location.getCity();
			location.getDistrict();
			location.getStreet();
			location.getAdCode();
			location.getTown();
		}
	}

	/**
	 * Zero means no fix yet; checks treat either coordinate being zero as missing, so latitude 0
	 * with longitude 121 counts as a failure.
	 */
	private double curLocationLatitude;

	private double curLocationLongitude;

	public LocationClient mLocationClient = null;

	/**
	 * Each call creates a new LocationClient that asks for BD09ll coordinates in high-accuracy
	 * mode and stops itself after the first fix.
	 */
	private void getLocation() {

		Logger.info(" getLocation", " getLocation()");

		// 同意百度定位SDK隐私政策
		LocationClient.setAgreePrivacy(true);
		// Privacy consent is given just above, because the Baidu location SDK requires it before a
		// client is created; any failure in the setup below is only logged.
		try {
			mLocationClient = new LocationClient(getApplicationContext());

			listener = new LocationListener();
			mLocationClient.registerLocationListener(listener);
			//注册监听函数

			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			//设置定位模式：高精度

			option.setCoorType("BD09ll");
			//设置返回经纬度坐标类型：百度经纬度坐标

			option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
			// The request interval is 1000 ms; the listener stops the client after the first
			// result.
			option.setScanSpan(1000);
			//设置发起定位请求的间隔，单位ms

			option.setOpenGnss(true);

			option.setLocationNotify(true);

			option.setIgnoreKillProcess(false);

			option.SetIgnoreCacheException(false);

			// The Wi-Fi cache timeout is 5 * 60 * 1000 = 300000 ms.
			option.setWifiCacheTimeOut(5 * 60 * 1000);

			option.setEnableSimulateGnss(false);

			option.setNeedNewVersionRgc(true);
			mLocationClient.setLocOption(option);
			option.setIsNeedAddress(true);
			option.setNeedNewVersionRgc(true);

			mLocationClient.start();

			//发起定位请求
			mLocationClient.enableAssistantLocation(webview_release);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the fix to nativeLocationInfo on the UI thread when a provider is on; otherwise it
	 * offers the system location settings.
	 */
	private void gotoNativeGetLoc() {
		if (checkGPSIsOpen(getApplicationContext())) {//1.判断是否打开gps
			// A zero coordinate means getLocation produced no usable fix, and the user sees a
			// toast instead.
			if (curLocationLatitude == 0 || curLocationLongitude == 0) {
				ToastUtil.showBottomToast(this, "获取当前位置失败");
				return;
			}
			final LocationBean bean = new LocationBean();

			bean.setLat(curLocationLatitude);
			bean.setLng(curLocationLongitude);
			final String headInformarion = JSON.toJSONString(bean);
			// BigDecimal.toPlainString keeps the logged coordinates out of scientific notation.
			Logger.info("nativeGetLoc:", SDKInitializer.getCoordType() + "curLocationLatitude:" + new BigDecimal(String.valueOf(curLocationLatitude)).toPlainString()
					+ ",curLocationLongitude:" + new BigDecimal(String.valueOf(curLocationLongitude)).toPlainString() + headInformarion);
			runOnUiThread(new Runnable() {
				public void run() {
					webview_release.loadUrl("javascript:nativeLocationInfo(" + headInformarion + ")");
				}
			});
		} else {//无GPS
			// As in the permission dialogs, the third argument labels the button that triggers
			// onCancel, so that button, "设置", opens the location settings.
			new DialogManager(WebviewTransparentActivity.this).showRemindDialog("提示", "需要打开卫星高精度定位服务", "设置", "取消", new DialogManager.DialogCallback() {
				@Override
				public void onConfirm() {

				}

				@Override
				public void onCancel() {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					startActivity(intent);
				}
			});
		}
	}

	/**
	 * Sends the last fix to the page's homeNativeLocationInfo; nothing is sent before the first
	 * fix.
	 */
	private void sethomeNativeLocationInfo() {

		if (curLocationLatitude == 0 || curLocationLongitude == 0) {
			return;
		}
		final LocationBean bean = new LocationBean();
		bean.setLat(curLocationLatitude);
		bean.setLng(curLocationLongitude);
		String headInformarion = JSON.toJSONString(bean);
		webview_release.loadUrl("javascript:homeNativeLocationInfo(" + headInformarion + ")");
		Logger.info("nativeGetLoc:", headInformarion);

	}

	/**
	 * Start point from the navigation fix; the end point fields below are set by gotoAppCarNav
	 * from the page's "loc".
	 */
	private double curLocationLatitudeNavi;

	private double curLocationLongitudeNavi;

	private double curEndLocationLatitudeNavi;

	private double curEndLocationLongitudeNavi;

	/**
	 * A second client, separate from mLocationClient, so a navigation fix does not trigger the
	 * page location callback.
	 */
	public LocationClient mLocationClientNavi = null;

	/**
	 * Stores the first fix as the route start, plans the route with gotoNati, then unregisters and
	 * stops its client.
	 */
	public class NaviLocationListener extends BDAbstractLocationListener {


		@Override
		public void onReceiveLocation(BDLocation location) {

			Logger.info("onReceiveLocation:", "onReceiveLocation()");

			if (location == null) {
				return;
			}
			curLocationLatitudeNavi = location.getLatitude();
			curLocationLongitudeNavi = location.getLongitude();

			Logger.info("onReceiveLocation:", "onReceiveLocation()" + curLocationLatitudeNavi + "," + curLocationLongitudeNavi +
					"\n" + curEndLocationLatitudeNavi + "," + curEndLocationLongitudeNavi);
			location.getRadius();

			gotoNati();

			mLocationClientNavi.unRegisterLocationListener(listenerNavi);
			mLocationClientNavi.stop();
			location.getCoorType();
			location.getLocType();
			location.getAddrStr();
			location.getCountry();
			location.getProvince();
			location.getCity();
			location.getDistrict();
			location.getStreet();
			location.getAdCode();
			location.getTown();

		}
	}

	/**
	 * Same options as getLocation, but the result goes to NaviLocationListener.
	 */
	private void getLocationNavi() {
		Logger.info(" getLocation", " getLocation()");
		// 同意百度定位SDK隐私政策
		LocationClient.setAgreePrivacy(true);

		try {
			mLocationClientNavi = new LocationClient(getApplicationContext());

			listenerNavi = new NaviLocationListener();
			mLocationClientNavi.registerLocationListener(listenerNavi);
			//注册监听函数

			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			//设置定位模式：高精度

			option.setCoorType("BD09ll");
			//设置返回经纬度坐标类型：百度经纬度坐标

			option.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
			option.setScanSpan(1000);
			//设置发起定位请求的间隔，单位ms

			option.setOpenGnss(true);

			option.setLocationNotify(true);

			option.setIgnoreKillProcess(false);

			option.SetIgnoreCacheException(false);

			option.setWifiCacheTimeOut(5 * 60 * 1000);

			option.setEnableSimulateGnss(false);

			option.setNeedNewVersionRgc(true);
			mLocationClientNavi.setLocOption(option);
			option.setIsNeedAddress(true);
			option.setNeedNewVersionRgc(true);

			mLocationClientNavi.start();

			//发起定位请求
			mLocationClientNavi.enableAssistantLocation(webview_release);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plans a two-node route from the current fix to the stored destination; the handler on the
	 * main looper opens DemoDrivingActivity on success and shows a toast on failure, and other
	 * messages are ignored.
	 */
	private void gotoNati() {

		BNRoutePlanNode startNode = new BNRoutePlanNode.Builder()//起点
				.latitude(curLocationLatitudeNavi)
				.longitude(curLocationLongitudeNavi)
				.build();
		BNRoutePlanNode endNode = new BNRoutePlanNode.Builder()//终点
				.latitude(curEndLocationLatitudeNavi)
				.longitude(curEndLocationLongitudeNavi)
				.build();
		List<BNRoutePlanNode> list = new ArrayList<>();
		list.add(startNode);
		list.add(endNode);


		// The 1 and the null are passed unchanged to routePlan.
		BaiduNaviManagerFactory.getRoutePlanManager().routePlan(list, 1,
				null, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_TO_NAVI: {
						Intent intent = new Intent(WebviewTransparentActivity.this, DemoDrivingActivity.class);
						startActivity(intent);
					}
					break;
					case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED: {
						Toast.makeText(getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
		});
	}

	/**
	 * Static and created when the class is first used; besides the posted runnables it takes
	 * messages whose data bundle carries "currentPosition".
	 */
	public static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			// getInt returns 0 for a missing key, so a message without it shows the popup at zero
			// progress.
			int currentPosition = data.getInt("currentPosition");
			Logger.info(TAG, "获取当前下载的进度" + currentPosition);
			showPopupindow(currentPosition);
		}

		;
	};

	/**
	 * @param context
	 * @return 返回gps是否打开
	 */
	public boolean checkGPSIsOpen(Context context) {
		// Returns true when either the GPS or the network provider is enabled, so network location
		// alone is enough.
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// 只要有一个允许使用，返回true
		return gpsEnabled || networkEnabled;
	}

	@Override
	public void onNetChange() {
		if (NetworkUtil.isNetworkConnected(this)) {
			if (rl_reload.getVisibility() == View.VISIBLE) {
				rl_reload.setVisibility(View.GONE);
				webview_release.setVisibility(View.VISIBLE);
				webview_release.reload();
			}
		}
	}

	/**
	 * Polls the H5 version and re-arms itself; removing first keeps only one 10-minute chain
	 * queued.
	 */
	private Runnable geth5VersionRunnable = new Runnable() {


		@Override
		public void run() {

			Logger.debug("tag", "offLineRunnable");
			getH5Version();

			handler.removeCallbacks(geth5VersionRunnable);
			handler.postDelayed(geth5VersionRunnable, 10 * 60 * 1000);

		}

	};

	/**
	 * Sends a HEAD request to the H5 root and treats the returned string as a version token to
	 * compare with the one saved in preferences.
	 */
	private void getH5Version() {
		new HttpRequest<String>(this)
				.requestHead("https://app.example/s/h5/", new HttpRequest.RequestCallback() {
					@Override
					public void onStringResult(String responseStr) {

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// An empty response ends the check without changing the stored
								// value.
								if (TextUtils.isEmpty(responseStr)) {
									return;
								}
								// The first value seen is stored without any prompt; after that, a
								// different value (stored "A", response "B") opens the update
								// dialog.
								String version = PrefsHelper.getInstance(WebviewTransparentActivity.this).getString("HeadH5Version");
								if (TextUtils.isEmpty(version)) {
									PrefsHelper.getInstance(WebviewTransparentActivity.this).putString("HeadH5Version", responseStr);
								} else if (!responseStr.equals(version)) {
									new TrainDialog(WebviewTransparentActivity.this, "发现新版本", "发现新版本，是否更新版本？", "取消", "确定", false, new TrainDialog.DialogClickListener() {
										@Override
										public void onRightClick() {
											// Confirming stores the new value and restarts this
											// activity so the page loads again without cache;
											// cancelling keeps the old value, so the next poll
											// asks again.
											new Thread(new Runnable() {
												@Override
												public void run() {
													PrefsHelper.getInstance(WebviewTransparentActivity.this).putString("HeadH5Version", responseStr);
													finish();
													Intent intent = new Intent(WebviewTransparentActivity.this, WebviewTransparentActivity.class);
													startActivity(intent);
												}
											}).start();
										}

										@Override
										public void onLeftClick() {

										}
									}).show();
								}
							}
						});
					}

					@Override
					public void onJsonResult(JSONObject resultJObj) {

					}
				});
	}

	/**
	 * Launches the WeChat mini program orgId at detailUrl through the open SDK; it returns with a
	 * toast when WeChat is not registered as available.
	 */
	private void goWx(String orgId, String detailUrl) {
		//跳转微信小程序页面
		String account = "YOUR_WECHAT_APP_ID";
		if (!WxAvailability.isWxRegistered(this)) { //判断微信是否已经安装注册
			// 未安装微信或未注册微信
			ToastUtil.showCenterToast(this, "请安装微信");
			return;
		}
		//通过WXAPIFactory工厂，获取IWXAPI的实例
		IWXAPI api = WXAPIFactory.createWXAPI(this, account);
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		//拉起小程序页面的路径
		if (!TextUtils.isEmpty(detailUrl)) {
			// An empty path leaves req.path unset.
			req.path = detailUrl;
		}
		req.miniprogramType = 0;
		req.userName = orgId;  // 小程序原始ID
		api.sendReq(req);
	}
}

/*
 * Drives the web shell through the JavaScript bridge it registers as "Android" and through its
 * WebView clients, then checks the result. Results are seen as intents it starts, dialogs and
 * toasts it shows, preferences it writes, and `javascript:` URLs it loads back into the page.
 * Bridge calls run on a separate thread named like WebView's bridge thread, after which the main
 * looper is drained. Because of this, any work the shell posts to the main thread has run before
 * the assertions. Tests that need network work start the stub server first and poll with
 * `waitUntil`, because downloads and status checks end asynchronously. Some shell state is static
 * (`isUpdateing`, `handler`), and `controller` keeps the last shell built so that tests can pause,
 * resume, destroy or send it new intents.
 */
package com.cytador.afcapp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.cytador.afcapp.activity.LoginActivity;
import com.cytador.afcapp.activity.MapActivity2;
import com.cytador.afcapp.activity.PlayActivityGallery;
import com.cytador.afcapp.activity.WebviewTransparentActivity;
import com.cytador.afcapp.activity.WebviewYGTActivity;
import com.cytador.afcapp.application.MyApplication;
import com.cytador.afcapp.service.MUpdateService;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.utils.netchange.NetBroadcastReceiver;
import com.cytador.smartorder.R;
import com.cytador.smartorder.wxapi.WXEntryActivity;
import com.cytador.smartorder.wxapi.WXPayEntryActivity;
import com.cytador.stubserver.StubServer;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import lib.pay.unify.core.PayPlugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebShellTest extends AppTestSupport {
    /**
     * Set by each `shell()` call and overwritten by the next.
     * `changedH5VersionAsksAndRestartsTheShell` builds two shells, and only the second stays
     * reachable here.
     */
    private ActivityController<WebviewTransparentActivity> controller;

    private WebviewTransparentActivity shell() {
        controller = Robolectric.buildActivity(WebviewTransparentActivity.class).setup();
        return controller.get();
    }

    private static WebView web(Activity a) {
        return a.findViewById(R.id.webview_release);
    }

    /**
     * Fetches the object registered under the name "Android" and casts it to the shell's bridge
     * type. The cast fails if a different object is registered under that name.
     */
    private static WebviewTransparentActivity.H5CallBackAndroid js(Activity a) {
        return (WebviewTransparentActivity.H5CallBackAndroid) shadowOf(web(a)).getJavascriptInterface("Android");
    }

    /** Calls the bridge as the page does: on the WebView's own bridge thread, then lets the main thread run. */
    private static void page(Runnable call) {
        // A one-slot array, because the lambda cannot assign a local variable. It carries any
        // throwable from the bridge thread back to the test thread.
        Throwable[] failure = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "JavaBridge");
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Failures are rethrown only after `join`. An exception on the bridge thread would
        // otherwise end that thread silently and the test would pass.
        if (failure[0] != null) throw new AssertionError("bridge call failed", failure[0]);
        idle();
    }

    private static String lastUrl(Activity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    private static void grant(String... permissions) {
        // Grants the permissions to the application under Robolectric. Runtime permission checks
        // made by the shell then succeed without a system prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static void locationOn(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched together. With only one switched, "location on" versus "off"
        // would depend on which provider the shell checks.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /**
     * Moves the main looper's clock forward by the given time and runs everything that falls due,
     * including delayed posts.
     */
    private static void later(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void openFileShowsPagesAndOpensDownloadedDocuments() throws Exception {
        // "%PDF" is only four bytes. It is enough for a file whose `.pdf` name makes the viewer
        // intent asked for below use the `application/pdf` type.
        startServer().putFile("docs/guide.pdf", "%PDF".getBytes());
        WebviewTransparentActivity a = shell();
        // A `.html` link opens inside the app's second web screen and is not downloaded.
        page(() -> js(a).openFile("https://www.app.example/s/guide.html"));
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebviewYGTActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.app.example/s/guide.html", page.getStringExtra("url"));

        later(600);
        page(() -> js(a).openFile("https://app.example/docs/guide.pdf"));
        // The PDF is downloaded off the main thread, so the viewer intent appears only after
        // polling.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("guide.pdf"));
    }

    @Test
    public void failedDownloadToastsAndOpensNothing() throws Exception {
        startServer();
        WebviewTransparentActivity a = shell();
        page(() -> js(a).openFile("https://app.example/docs/missing.pdf"));
        // A missing file should end in the load-failure toast and start no viewer.
        waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void openUrlAndOpenSchemeViewTheUri() {
        WebviewTransparentActivity a = shell();
        page(() -> js(a).openUrl("https://example.org/a"));
        // `getNextStartedActivity` takes this intent off the queue, so the next call sees only the
        // one from `openScheme`.
        assertEquals(Uri.parse("https://example.org/a"), shadowOf(a).getNextStartedActivity().getData());
        page(() -> js(a).openScheme("alipays://platformapi/startapp"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("alipays", next.getData().getScheme());
    }

    @Test
    public void cacheSizeReachesThePageAndClearingEmptiesIt() throws Exception {
        // 5 × 1024 = 5120 bytes in Glide's photo cache dir. The page is expected to get 5120 /
        // 1024 = "5K".
        Files.write(new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "p").toPath(), new byte[5 * 1024]);
        WebviewTransparentActivity a = shell();
        page(() -> js(a).caculateCache(""));
        assertEquals("javascript:caculateSize({\"result\":\"5K\"})", lastUrl(a));
        page(() -> js(a).clearCache(""));
        waitUntil(() -> "清除完成!".equals(ShadowToast.getTextOfLatestToast()));
        // Once the clearing toast is shown, the page gets the size again, now "0K".
        assertEquals("javascript:caculateSize({\"result\":\"0K\"})", lastUrl(a));
    }

    @Test
    public void scanStartsTheScannerAndHandsTheCodeToThePage() {
        // Both camera and image-read permissions are granted. Without them the scan asks first, as
        // the next test shows.
        grant(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        WebviewTransparentActivity a = shell();
        page(() -> js(a).scan(""));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanUtil.ACTION_SCAN, started.intent.getAction());
        assertEquals(WebviewTransparentActivity.REQUESTCODE_SCAN, started.requestCode);
        // The result is handed back with RESULT_OK and an `HmsScan` holding "TRUCK-42". The shell
        // must pass that text to `ocScanToJS`.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(ScanUtil.RESULT, new HmsScan("TRUCK-42")));
        assertEquals("javascript:ocScanToJS({\"result\":\"TRUCK-42\"})", lastUrl(a));
    }

    @Test
    public void scanWithoutPermissionAsksFirst() {
        WebviewTransparentActivity a = shell();
        page(() -> js(a).scan(""));
        // With no permissions granted, a dialog is shown and no scanner is started for a result.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void alipayGoesToUnifyPayAndAnUnpaidOrderReportsZero() throws Exception {
        startServer();
        WebviewTransparentActivity a = shell();
        page(() -> js(a).gotoPay("{\"chanel\":\"alipay\",\"qrCode\":\"https://qr.example/1\",\"tradeNo\":\"T100\"}"));
        // The Alipay channel is expected to map to payChannel "02", with the QR link inside the
        // pay data.
        assertEquals("02", PayPlugin.getInstance(a).getLastRequest().payChannel);
        assertTrue(PayPlugin.getInstance(a).getLastRequest().payData.contains("https://qr.example/1"));
        // The order's paid state is checked only when the shell comes back to the front. Pause
        // then resume therefore starts the check against the stub server, whose answer arrives
        // asynchronously.
        controller.pause().resume();
        waitUntil(() -> lastUrl(a).startsWith("javascript:ocToJsPayResult"));
        assertEquals("javascript:ocToJsPayResult(0)", lastUrl(a));
    }

    @Test
    public void paidOrderReportsOne() throws Exception {
        // The stub server reports T200 as paid, so the same flow must report 1 instead of 0.
        startServer().markPaid("T200");
        WebviewTransparentActivity a = shell();
        page(() -> js(a).gotoPay("{\"chanel\":\"alipay\",\"qrCode\":\"q\",\"tradeNo\":\"T200\"}"));
        controller.pause().resume();
        waitUntil(() -> lastUrl(a).startsWith("javascript:ocToJsPayResult"));
        assertEquals("javascript:ocToJsPayResult(1)", lastUrl(a));
    }

    @Test
    public void weixinPayWithoutWeChatAsksToInstallIt() {
        WebviewTransparentActivity a = shell();
        // No WeChat app is installed under Robolectric, so the request must stop at the install
        // prompt toast.
        page(() -> js(a).gotoPay("{\"chanel\":\"weixin\",\"orderId\":\"O1\",\"orderType\":\"1\"}"));
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationReachesThePage() throws Exception {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationOn(true);
        // The property holds the fix as latitude, longitude, then a place name. It is cleared in
        // `finally` so later tests in the same JVM do not see it.
        System.setProperty("location.fix", "29.9,121.8,宁波市");
        try {
            WebviewTransparentActivity a = shell();
            page(() -> js(a).nativeGetLoc(""));
            idle();
            // Only lat and lng reach the page. The place name in the property is not part of the
            // callback.
            assertEquals("javascript:nativeLocationInfo({\"lat\":29.9,\"lng\":121.8})", lastUrl(a));
            // After the first fix the location client must be stopped and not left running.
            assertFalse("one fix is enough", a.mLocationClient.isStarted());
        } finally {
            System.clearProperty("location.fix");
        }
    }

    @Test
    public void locationSwitchedOffOffersTheSettings() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationOn(false);
        WebviewTransparentActivity a = shell();
        page(() -> js(a).nativeGetLoc(""));
        idle();
        // `tv_left` on the dialog should lead to the system location settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void jumpToYgtReloadsThePageOnReturn() {
        WebviewTransparentActivity a = shell();
        page(() -> js(a).jumpToYgt("https://ygt.example/p"));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Request code 3 is what routes the returned result to the reload.
        assertEquals(3, started.requestCode);
        WebviewYGTActivity page = Robolectric.buildActivity(WebviewYGTActivity.class, started.intent).setup().get();
        page.finish();
        // The finished page's own result code and data are passed back to the shell, as the system
        // would do. The shell answers by asking the page to reload.
        shadowOf(a).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("javascript:ocToJSReload()", lastUrl(a));
    }

    @Test
    public void updateAppDownloadsTheApkShowingProgressThenInstalls() throws Exception {
        // 64 KiB, large enough that progress is shown before the download ends.
        startServer().putFile("files/app.apk", new byte[64 * 1024]);
        WebviewTransparentActivity a = shell();
        page(() -> js(a).updateApp("https://elsewhere.example/files/app.apk"));
        later(600);
        // The first URL's host differs from the shell's site. So 600 ms later no update service
        // may have been started.
        assertNull("only the shell's own site serves updates", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        page(() -> js(a).updateApp("https://app.example/files/app.apk"));
        later(600);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MUpdateService.class.getName(), service.getComponent().getClassName());
        // A static flag, so it stays set across activities until the download ends.
        assertTrue(WebviewTransparentActivity.isUpdateing);

        // The service is not run by Robolectric on its own. It is created by hand and
        // `onStartCommand` is called to run the download.
        MUpdateService updater = Robolectric.buildService(MUpdateService.class, service).create().get();
        updater.onStartCommand(service, 0, 1);
        View popup = a.findViewById(R.id.rl_pop);
        // Polls until the static flag is cleared, which marks the end of the download. Only then
        // are progress, popup and install intent checked.
        waitUntil(() -> !WebviewTransparentActivity.isUpdateing);
        assertEquals(100, ((android.widget.ProgressBar) a.findViewById(R.id.notification_update_pb_rate)).getProgress());
        assertEquals(View.GONE, popup.getVisibility());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The finished APK is opened with the package-archive type. Installing is started from the
        // application context.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void newerVersionOffersTheUpgradeAndNotNowIsRemembered() throws Exception {
        // Builds a shell while the stub server reports version 5 as the newest. The upgrade dialog
        // appears asynchronously, hence the poll on its cancel button.
        startServer().setLatestVersion(5);
        WebviewTransparentActivity a = shell();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_cancel).performClick();
        // Declining saves 5 under "not_update_version". The value is the declined version number,
        // not a flag.
        assertEquals(5, PrefsHelper.getInstance(a).getInt("not_update_version", 0));
    }

    @Test
    public void partnerAppLaunchesOrIsAskedFor() {
        WebviewTransparentActivity a = shell();
        page(() -> js(a).jumpToYgtApp(""));
        // With the partner package not installed, the shell only shows a toast.
        assertEquals("请先去应用商店下载‘易港通’APP", ShadowToast.getTextOfLatestToast());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.huateng.nbport");
        android.content.ComponentName main = new android.content.ComponentName("com.huateng.nbport", "com.huateng.nbport.Main");
        // Adds a launcher activity for the package to the shadow package manager. The shell can
        // then find a launch intent for it.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(main, new android.content.IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
        later(600);
        page(() -> js(a).jumpToYgtApp(""));
        // Checks the package only, since the activity class is whatever the package manager
        // resolved.
        assertEquals("com.huateng.nbport", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void callPhoneConfirmsThenDials() {
        WebviewTransparentActivity a = shell();
        page(() -> js(a).appCallPhone("057488888888"));
        // Tapping the call row in the confirm dialog sends the number to the dialer, without
        // calling directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057488888888", dial.getData().toString());
    }

    @Test
    public void loginInOpensLoginWithItsType() {
        WebviewTransparentActivity a = shell();
        page(() -> js(a).appLoginIn("1"));
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("loginType"));
        // The shell finishes after opening login, so returning from login does not land on the old
        // shell.
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginOutForgetsTheUser() {
        logIn(11, "tok", System.currentTimeMillis());
        WebviewTransparentActivity a = shell();
        // The alias is set from the logged-in user id when the shell is created, before any bridge
        // call.
        assertEquals("11", JPushInterface.getAlias());
        page(() -> js(a).appLoginOut("2"));
        assertNull(JPushInterface.getAlias());
        assertNull(MyApplication.instance.getLoginResult());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initAppStartsTheSdks() {
        WebviewTransparentActivity a = shell();
        // Auth is turned off first, so the assertion after `initAPP` shows that the call turned it
        // on.
        JCollectionAuth.setAuth(a, false);
        page(() -> js(a).initAPP(""));
        assertTrue(JCollectionAuth.getAuth(a));
        assertTrue(BaiduNaviManagerFactory.getBaiduNaviManager().isInited());
    }

    @Test
    public void carNavWithoutDestinationOpensTheMapAtTheLastFix() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationOn(true);
        WebviewTransparentActivity a = shell();
        page(() -> js(a).nativeGetLoc(""));
        idle();
        // Takes off the queue whatever the location request started. The next
        // `getNextStartedActivity` then returns the map screen.
        shadowOf(a).getNextStartedActivity();
        later(600);
        // An empty `loc` means no destination. `vehicleInfo` is itself a JSON string nested inside
        // the JSON.
        page(() -> js(a).appCarNav("{\"loc\":\"\",\"vehicleInfo\":\"{\\\"truckLicense\\\":\\\"浙B12345\\\"}\"}"));
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity2.class.getName(), map.getComponent().getClassName());
        // With no destination, the map gets the last fix as "lat,lng". No location property is set
        // in this test, so the fix comes from the location client's own default.
        assertEquals("29.8683,121.544", map.getStringExtra("appCarNav"));
    }

    @Test
    public void topBarBackScanAndErrorPageReload() {
        WebviewTransparentActivity a = shell();
        a.findViewById(R.id.iv_top_operator).performClick();
        // The top-bar scan button sends an empty object and starts no scanner.
        assertEquals("javascript:ocScanToJS({})", lastUrl(a));
        tap(a.findViewById(R.id.img_topview_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void networkComingBackReloadsTheErrorPage() {
        WebviewTransparentActivity a = shell();
        // Showing the reload view makes the shell look as if it is on its error page.
        a.findViewById(R.id.rl_reload).setVisibility(View.VISIBLE);
        // The connectivity broadcast alone, with no real network change, is enough to hide the
        // error view and show the page again.
        a.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.rl_reload).getVisibility());
        assertEquals(View.VISIBLE, web(a).getVisibility());
        controller.destroy();
        // Destroying the shell must unregister it as a network listener and remove all pending
        // work from the static handler. Otherwise they would keep the dead activity reachable.
        assertFalse(NetBroadcastReceiver.listeners.contains(a));
        assertFalse("the H5 version poll stops", WebviewTransparentActivity.handler.hasMessagesOrCallbacks());
    }

    @Test
    public void onlyTheShellsOwnSiteGetsCameraAndLocationAndConfirmAsksTheUser() {
        WebviewTransparentActivity a = shell();
        android.webkit.WebChromeClient chrome = shadowOf(web(a)).getWebChromeClient();
        // Mixed content is never allowed, so an https page cannot load http subresources.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(a).getSettings().getMixedContentMode());
        java.util.List<String> answers = new java.util.ArrayList<>();
        for (String origin : new String[]{"https://elsewhere.example/", "https://app.example/"}) {
            // Each origin gets a camera request and a geolocation prompt. Only app.example should
            // be granted.
            chrome.onPermissionRequest(new android.webkit.PermissionRequest() {
                public Uri getOrigin() { return Uri.parse(origin); }
                public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
                public void grant(String[] resources) { answers.add("grant " + origin); }
                public void deny() { answers.add("deny " + origin); }
            });
            // Each answer is recorded as allow, then retain, then origin. Geolocation is granted
            // without being remembered ("false" for retain).
            chrome.onGeolocationPermissionsShowPrompt(origin, (o, allow, retain) -> answers.add(allow + " " + retain + " " + o));
        }
        assertEquals(java.util.Arrays.asList("deny https://elsewhere.example/", "false false https://elsewhere.example/",
                "grant https://app.example/", "true false https://app.example/"), answers);
        // A false return leaves the confirm box to WebView. `JsResult(null)` is only a
        // placeholder, since it is never used.
        assertFalse("the page's confirm() gets WebView's own dialog", chrome.onJsConfirm(web(a), "https://app.example/", "ok?", new android.webkit.JsResult(null)));
    }

    @Test
    public void deepLinkOnARunningShellReachesThePage() {
        WebviewTransparentActivity a = shell();
        // The shell is already running, so the page key arrives through `onNewIntent` and not
        // through a new launch.
        controller.newIntent(new Intent(a, WebviewTransparentActivity.class).putExtra("IntenKey", "orders"));
        // Delivery is delayed. 2000 ms covers the delay, after which the page is told to go to
        // "orders".
        later(2000);
        assertEquals("javascript:ocToJsJuptoPage({\"juptopage\":\"orders\"})", lastUrl(a));
    }

    @Test
    public void changedH5VersionAsksAndRestartsTheShell() throws Exception {
        StubServer server = startServer();
        WebviewTransparentActivity first = shell();
        // The first shell records the server's H5 version "1". The change to "2" is only noticed
        // against this stored value.
        waitUntil(() -> "1".equals(PrefsHelper.getInstance(first).getString("HeadH5Version")));
        server.setH5Version("2");
        WebviewTransparentActivity a = shell();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirming stores the new version and restarts the shell, and the old instance finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitUntil(a::isFinishing);
        assertEquals("2", PrefsHelper.getInstance(a).getString("HeadH5Version"));
        assertEquals(WebviewTransparentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapAppLinkWithoutTheAppToasts() {
        WebviewTransparentActivity a = shell();
        // The link is passed straight to the WebViewClient, as the WebView would do when the page
        // navigates.
        shadowOf(web(a)).getWebViewClient().shouldOverrideUrlLoading(web(a), "bdapp://map/direction?destination=x");
        assertEquals("请安装百度地图方可导航", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a file-input request for a single accept type. The other members return fixed values
     * that the shell is not expected to need.
     */
    private static android.webkit.WebChromeClient.FileChooserParams accepting(String type) {
        return new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    @Test
    public void imageInputOpensTheChooser() {
        grant(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        WebviewTransparentActivity a = shell();
        // Starts as an empty array, not null. A null afterwards can then only come from the shell
        // answering the callback with null.
        Uri[][] answered = {new Uri[0]};
        shadowOf(web(a)).getWebChromeClient().onShowFileChooser(web(a), value -> answered[0] = value, accepting(""));
        idle();
        // An input that accepts no specific type gets an empty answer and no chooser.
        assertNull("an input of any type is answered", answered[0]);
        android.webkit.WebChromeClient.FileChooserParams params = accepting("image/*");
        shadowOf(web(a)).getWebChromeClient().onShowFileChooser(web(a), value -> { }, params);
        idle();
        // An image input opens a system chooser with request code 1.
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(1, chooser.requestCode);
    }

    @Test
    public void weChatPayResultClosesItsScreen() {
        Bundle resp = new Bundle();
        new PayResp().toBundle(resp);
        String content = "weixin://sendresp";
        // The extras imitate a payment response from WeChat: the `PayResp` fields, the message
        // headers and a checksum made by the SDK.
        Intent intent = new Intent().putExtras(resp)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 5);
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
        // Created with the response, the screen handles it and finishes at once.
        assertTrue(pay.isFinishing());
        ActivityController<WXPayEntryActivity> onTop = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create();
        // Created with an empty intent, there is nothing to handle, so it stays open. It finishes
        // only when the response arrives through `newIntent`.
        assertFalse(onTop.get().isFinishing());
        onTop.newIntent(intent);
        assertTrue("a result for the screen on top", onTop.get().isFinishing());
    }

    @Test
    public void weChatEntryReturnsToTheShell() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The WeChat entry screen only sends the user back to the shell and then finishes.
        assertEquals(WebviewTransparentActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void galleryPageLoadsTheSite() {
        PlayActivityGallery g = Robolectric.buildActivity(PlayActivityGallery.class).setup().get();
        // The gallery's WebView is the first child of the content view, not a view with an id.
        WebView page = (WebView) ((android.view.ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.appserver.example/s/h5/#/", shadowOf(page).getLastLoadedUrl());
    }
}

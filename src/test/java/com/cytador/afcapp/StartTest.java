/*
 * Checks the splash screen and the web shell it opens, running each activity under Robolectric on
 * a paused main looper. Each launch either shows the privacy consent dialog or, once consent is
 * stored, goes on to the shell after a delay. It also checks the 30-day limit on a saved login.
 * Time is moved forward with the looper instead of real waiting, so `startedAfter` decides when a
 * delayed start becomes visible. The last two tests read the query token the shell puts in its
 * page URL, which is AES-encrypted JSON, and check what it holds for a logged-in and a logged-out
 * user.
 */
package com.cytador.afcapp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.cytador.afcapp.activity.SpalshActivity;
import com.cytador.afcapp.activity.WebviewTransparentActivity;
import com.cytador.afcapp.activity.WebviewYGTActivity;
import com.cytador.afcapp.application.MyApplication;
import com.cytador.afcapp.bean.ConfigBean;
import com.cytador.afcapp.util.DesCipher;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.afcapp.util.SignUtil;
import com.cytador.smartorder.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    /**
     * With no data, the intent is a plain home-screen launch (MAIN plus LAUNCHER). With a Uri, a
     * VIEW intent replaces it, as a deep link would send. `setup()` runs create, start and resume,
     * so the consent dialog or the delayed start is already scheduled when this returns.
     */
    private SpalshActivity launch(Uri data) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (data != null) intent = new Intent(Intent.ACTION_VIEW, data);
        return Robolectric.buildActivity(SpalshActivity.class, intent).setup().get();
    }

    /**
     * `getNextStartedActivity` takes the intent off the queue. Two calls in a row therefore return
     * two different starts, or null once nothing is left.
     */
    private Intent startedAfter(SpalshActivity activity, long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAgreeClearsFlagAndOpensShellWithDeepLinkPage() {
        // The deep link's `ygttozxgc=parking` query value should reach the shell as the `IntenKey`
        // extra, which is asserted below.
        SpalshActivity activity = launch(Uri.parse("cytador://smartorder?ygttozxgc=parking"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok).performClick();

        // The preference defaults to true when missing. Reading false here shows that agreeing
        // wrote the flag, not that it was never set.
        assertFalse(PrefsHelper.getInstance(activity).getBoolean("FIRSTENTER", true));
        // The start is delayed: nothing has appeared after 900 ms, and it has appeared after 1100
        // ms (900 plus 200). Together these bound the delay from both sides.
        assertNull(startedAfter(activity, 900));
        Intent next = startedAfter(activity, 200);
        assertEquals(WebviewTransparentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("parking", next.getStringExtra("IntenKey"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectStillOpensShellAndDialogReturnsNextLaunch() {
        SpalshActivity activity = launch(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_not).performClick();
        // Rejecting leaves the first-launch flag true. That is why a second launch shows the
        // dialog again.
        assertTrue(PrefsHelper.getInstance(activity).getBoolean("FIRSTENTER", true));
        assertEquals(WebviewTransparentActivity.class.getName(),
                startedAfter(activity, 1000).getComponent().getClassName());

        // The reset clears the dialogs kept from the first launch. The dialog asserted next can
        // then only come from the second launch.
        ShadowDialog.reset();
        launch(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyLinksOpenTheirPages() {
        SpalshActivity activity = launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_regist).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewYGTActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.app.example/s/register-privacy", page.getStringExtra("url"));
        dialog.findViewById(R.id.tv_private).performClick();
        assertEquals("https://www.app.example/s/app-privacy",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void loginOlderThanThirtyDaysLogsOut() {
        consentGiven();
        // The login time is 31 days old, just past the 30-day limit. The alias is set so the test
        // can check that logging out clears it.
        logIn(7, "tok-7", System.currentTimeMillis() - 31 * DAY);
        JPushInterface.setAlias(MyApplication.instance, "7", null);

        SpalshActivity activity = launch(null);
        // Consent was given in advance, so no dialog may appear and the start goes straight ahead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(WebviewTransparentActivity.class.getName(),
                startedAfter(activity, 2000).getComponent().getClassName());
        assertNull(MyApplication.instance.getLoginResult());
        // Default -1 makes this strict: the logout must have written 0, not just removed the key.
        assertEquals(0, PrefsHelper.getInstance(activity).getInt("user_id", -1));
        assertNull(JPushInterface.getAlias());
    }

    @Test
    public void loginWithinThirtyDaysIsKeptAndTimeSavedAgain() {
        consentGiven();
        long before = System.currentTimeMillis();
        // 29 days old, so still inside the limit and kept.
        logIn(8, "tok-8", before - 29 * DAY);

        SpalshActivity activity = launch(null);
        assertNotNull(startedAfter(activity, 2000));
        assertEquals(8, MyApplication.instance.getLoginResult().getResult().getUserId());
        // The INI value is DES-encrypted milliseconds. It must be at least `before`, which shows
        // the launch wrote a fresh time over the 29-day-old one.
        long saved = Long.parseLong(DesCipher.decrypt(ConfigBean.GetIniString("Login", "LoginLastTime", "")));
        assertTrue(saved >= before);
    }

    private static JSONObject tokenOf(WebView webView) {
        String url = shadowOf(webView).getLastLoadedUrl();
        // `url` is the assertion message, so a failure prints the URL that was actually loaded.
        assertTrue(url, url.startsWith("https://app.example/s/h5/#/?token="));
        // The token sits after `#/`, so a Uri parser would treat it as part of the fragment and
        // return no query parameter. Removing `#/` turns `?token=` into a real query.
        String token = Uri.parse(url.replace("#/", "")).getQueryParameter("token");
        return JSON.parseObject(SignUtil.decryptAes(token));
    }

    @Test
    public void shellLoadsPageWithTokenOfLoggedInUser() {
        logIn(9, "tok-9", System.currentTimeMillis());
        ActivityController<WebviewTransparentActivity> c = Robolectric.buildActivity(WebviewTransparentActivity.class).setup();
        WebView webView = c.get().findViewById(R.id.webview_release);
        JSONObject token = tokenOf(webView);
        assertEquals("1", token.getString("loginState"));
        assertEquals("9", token.getString("userId"));
        assertEquals("tok-9", token.getString("token"));
        assertNotNull(shadowOf(webView).getJavascriptInterface("Android"));
    }

    @Test
    public void shellLoadsPageWithLoggedOutToken() {
        WebView webView = Robolectric.buildActivity(WebviewTransparentActivity.class).setup().get()
                .findViewById(R.id.webview_release);
        JSONObject token = tokenOf(webView);
        assertEquals("0", token.getString("loginState"));
        // fastjson's `getString` returns null for a key that is not there. The logged-out token
        // therefore carries no userId at all.
        assertNull(token.getString("userId"));
    }
}

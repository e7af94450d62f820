/*
 * Covers the settings screen (image cache size and clearing, text size, top bar back), the main
 * tab switching, the policy web page, and downloading and opening the protocol document. Screens
 * are built directly with Robolectric. Results are read from views, preferences, toasts, dialogs
 * and started or returned intents. The two document tests start the local server, register a file
 * only in the success case, and poll with waitUntil because the download completes asynchronously.
 */
package com.cytador.afcapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.cytador.afcapp.activity.LoginByCodeActivity;
import com.cytador.afcapp.activity.MainActivity;
import com.cytador.afcapp.activity.SetActivity;
import com.cytador.afcapp.activity.WebviewYGTActivity;
import com.cytador.afcapp.fragment.HomeFragment;
import com.cytador.afcapp.fragment.MyInfoFragment;
import com.cytador.afcapp.util.PrefsHelper;
import com.cytador.smartorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestSupport {

    @Test
    public void settingsShowAndClearTheImageCache() throws Exception {
        File cacheDir = Glide.getPhotoCacheDir(org.robolectric.RuntimeEnvironment.getApplication());
        // A 3 KiB file in Glide's photo cache is shown as "3K".
        Files.write(new File(cacheDir, "photo").toPath(), new byte[3 * 1024]);

        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        TextView size = a.findViewById(R.id.txt_cache);
        assertEquals("3K", size.getText().toString());
        click(a.findViewById(R.id.rl_clear_cache));
        // Confirming in the dialog clears the cache asynchronously. The toast marks completion,
        // after which the size reads "0K".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        waitUntil(() -> "清除完成!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void pickedTextSizeIsSavedAndApplied() {
        SetActivity a = Robolectric.buildActivity(SetActivity.class).setup().get();
        a.findViewById(R.id.rl_size_set).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.loopview).performClick();
        picker.findViewById(R.id.tv_ok).performClick();
        // The stored TextSize becomes 2 (the default read here is 1). It applies a 20sp title,
        // that is 20 × density pixels.
        assertEquals(2, PrefsHelper.getInstance(a).getInt("TextSize", 1));
        assertEquals("大号", ((TextView) a.findViewById(R.id.txt_text_size)).getText().toString());
        TextView title = a.findViewById(R.id.txt_title_clear_cache);
        assertEquals(20f * a.getResources().getDisplayMetrics().density, title.getTextSize(), 0.01f);

        assertEquals("返回", ((TextView) a.findViewById(R.id.txt_back_desc)).getText().toString());
        com.cytador.afcapp.view.TopView bar = (com.cytador.afcapp.view.TopView) a.findViewById(R.id.rl).getParent();
        bar.setShowBack(false);
        // Hiding and then showing the back button must bring its description back.
        bar.setShowBack(true);
        assertTrue(a.findViewById(R.id.txt_back_desc).isShown());
        tap(a.findViewById(R.id.img_topview_back));
        assertTrue(a.isFinishing());
        // A new instance reads the stored size and applies the same label and 20sp title.
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("大号", ((TextView) again.findViewById(R.id.txt_text_size)).getText().toString());
        title = again.findViewById(R.id.txt_title_clear_cache);
        assertEquals(20f * again.getResources().getDisplayMetrics().density, title.getTextSize(), 0.01f);
    }

    @Test
    public void mainTabsSwitchFragmentsAndBackLeaves() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = a.getSupportFragmentManager().findFragmentById(R.id.main_view_content);
        assertTrue(home instanceof HomeFragment);
        a.findViewById(R.id.tableview_wo).performClick();
        idle();
        // Switching tabs hides the home fragment rather than removing it. The loop keeps the last
        // fragment that is not hidden.
        assertTrue(home.isHidden());
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (!f.isHidden()) shown = f;
        assertTrue(shown instanceof MyInfoFragment);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void policyPageShowsItsUrlAndAnswersItsCaller() {
        WebviewYGTActivity a = Robolectric.buildActivity(WebviewYGTActivity.class,
                new Intent().putExtra("url", "https://www.app.example/s/app-privacy")).setup().get();
        // The WebView is the first child of the content view.
        WebView web = (WebView) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.app.example/s/app-privacy", shadowOf(web).getLastLoadedUrl());
        // Leaving by back finishes with RESULT_OK and a non-null result intent.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertNotNull(shadowOf(a).getResultIntent());
    }

    @Test
    public void protocolDocumentIsDownloadedAndOpened() throws Exception {
        // The server serves this path, so tapping the protocol link downloads the file and opens
        // it with ACTION_VIEW. The intent carries the Word document MIME type and a URI ending in
        // the file name.
        startServer().putFile("oss/smartorder/565b26e0d9bb0408e6d80a6903a899be.docx", "doc".getBytes());
        LoginByCodeActivity a = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        click(a.findViewById(R.id.tv_protocol));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.getType());
        assertTrue(view.getData().toString().endsWith("565b26e0d9bb0408e6d80a6903a899be.docx"));
    }

    @Test
    public void failedDocumentDownloadSaysSo() throws Exception {
        // No file is registered, so the download fails, the failure toast appears and nothing is
        // started.
        startServer();
        LoginByCodeActivity a = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        click(a.findViewById(R.id.tv_protocol));
        waitUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

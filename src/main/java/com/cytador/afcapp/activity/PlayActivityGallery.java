/*
 * Hosts one WebView page with JavaScript enabled and connects the page's file inputs to the system
 * file picker. When the page asks for a file, the chrome client stores the WebView's callback in
 * fileCallback and starts the chooser intent with request code 100. onActivityResult then parses
 * the picker's answer, hands it to that callback and clears it. Links with non-http schemes are
 * sent to the system through PageClient, while http and https links stay in the WebView.
 */
package com.cytador.afcapp.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cytador.smartorder.R;

public class PlayActivityGallery extends AppCompatActivity {
    WebView webView;
    public String acceptType;
    /**
     * Upload callback pending on API 21 and later; the WebView expects exactly one answer per
     * callback, so it is nulled after each delivery.
     */
    public ValueCallback<Uri[]> fileCallback;
    private ValueCallback<Uri> singleFileCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (null == fileCallback) return;
                // parseResult turns the picker's reply into a Uri array and gives null when the
                // user cancelled, which the page treats as no file chosen.
                Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                fileCallback.onReceiveValue(results);
                fileCallback = null;
            }
        } else {
            if (requestCode == 1) {
                if (null == singleFileCallback) return;
                Uri result = null;
                if (null != intent && resultCode == RESULT_OK) {
                    result = intent.getData();
                }
                singleFileCallback.onReceiveValue(result);
                singleFileCallback = null;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_transparent);
        webView = findViewById(R.id.webview_release);
        webView = new WebView(PlayActivityGallery.this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.appserver.example/s/h5/#/");
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> mUploadCallbackAboveL, FileChooserParams fileChooserParams) {
                // A request still waiting is answered with null before the new one is stored, so
                // no earlier callback is left unanswered when a second chooser opens.
                if (null != fileCallback) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                // Only the first declared type is kept; an input that declares none leaves the
                // previous acceptType in place.
                if (fileChooserParams.getAcceptTypes().length > 0) {
                    acceptType = fileChooserParams.getAcceptTypes()[0];
                }
                fileCallback =  mUploadCallbackAboveL;
                Intent mIntent =  fileChooserParams.createIntent();
                try {
                    PlayActivityGallery.this.startActivityForResult(mIntent, 100);
                } catch (ActivityNotFoundException e) {
                    // With no app able to show the picker the callback is dropped, and returning
                    // false tells the WebView the chooser was not shown.
                    fileCallback = null;
                    return false;
                }
                return true;
            }
        });
        // The WebView built in code becomes the whole content view, replacing the layout set at
        // the start of onCreate.
        setContentView(webView);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Schemes such as tel: or mailto: go to the system as ACTION_VIEW intents; https also
            // passes this prefix test and stays in the WebView.
            if (!url.startsWith("http")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            view.loadUrl(url);  //利用WebView加载跳转的链接
            return true;
        }
    }
}

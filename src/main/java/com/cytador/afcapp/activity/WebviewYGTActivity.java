/*
 * Loads the page passed in the intent in a WebView with JavaScript and DOM storage turned on. The
 * result is set during onCreate, so the caller gets it even when the screen closes through back.
 * Back navigation walks the page history before closing.
 */
package com.cytador.afcapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** Shows the page in extra "url"; its caller gets RESULT_OK back when it closes. */
public class WebviewYGTActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of opening a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // With no url extra, the view stays blank.
        if (url != null) webView.loadUrl(url);
        // Set up front so RESULT_OK comes back however the screen is left; the url is echoed back,
        // or null if none was given.
        setResult(RESULT_OK, new Intent().putExtra("url", url));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // Reached only when the page has no history left.
        super.onBackPressed();
    }
}

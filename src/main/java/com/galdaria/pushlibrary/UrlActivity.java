package com.galdaria.pushlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a pushed url in a WebView, titled with the notification's title.
 */
public class UrlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the "title" and "url" extras that PushUtils.intentUrlActivity puts; the WebView
        // keeps its default settings.
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

/*
 * Shows the page at the "url" extra under the "title" extra, with a back button that closes the
 * screen.
 */
package com.leon.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.base.BaseActivity;

/**
 * Shows one web page; extras "title" and "url".
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        WebView web_view = findViewById(R.id.web_view);
        // A plain WebViewClient keeps links that the page opens inside this WebView instead of
        // passing them to another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }
}

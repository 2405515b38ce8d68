/*
 * Shows the page named by the intent's extras, with links kept inside the view. Recreation loads
 * the page again from the same extras.
 */
package com.lanmezo.giraffe.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanmezo.client.android.R;
import com.lanmezo.giraffe.common.BaseActivity;
import com.lanmezo.giraffe.common.BasePresenter;

/**
 * Shows a web page: the "title" extra above it and the "url" extra loaded in a WebView. Close goes
 * back.
 */
public class GRFWebActivity extends BaseActivity {

    /**
     * Callers put their extras under these keys; GRFDeliveryActivity uses the literal strings
     * "title" and "url".
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_URL = "url";

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void setupView() {
        ((TextView) findViewById(R.id.txtWebTitle)).setText(getIntent().getStringExtra(ARG_TITLE));
        WebView webView = (WebView) findViewById(R.id.webView);
        // With a WebViewClient set, links load inside this WebView instead of being passed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(ARG_URL));
        closeOnClick(R.id.btnWebClose);
    }

    @Override
    protected void onRestoreView(Bundle savedInstanceState) {
        // Recreation loads the page again from the intent, so the page starts over.
        setupView();
    }
}

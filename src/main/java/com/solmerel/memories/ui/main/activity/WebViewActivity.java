/*
 * Shows the page whose address arrives in the "url" intent extra, in a WebView with JavaScript,
 * DOM storage and app cache turned on. initData reads the extra, applies the settings and then
 * loads, so the settings are in place before the first request. onDestroy destroys the WebView
 * before the base class tears down.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.ActivityWebViewBinding;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, BaseViewModel> {

    private String url;

    @Override
    public void initData() {
        super.initData();
        url = getIntent().getStringExtra("url");
        configWebSettings();
        loadPage();
    }


    private void configWebSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // UTF-8 is used for pages that declare no encoding.
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    private void loadPage() {
        try {
            // Any exception from loadUrl is caught here and goes no further.
            binding.webView.loadUrl(url);
        } catch (Exception ex) {
            ex.toString();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView must not be used after destroy, so this comes last in its lifetime.
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}

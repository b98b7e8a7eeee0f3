/*
 * Shows a web page whose url and title come from the launching Intent, with a progress bar that
 * follows loading, and returns RESULT_OK when the user backs out.
 */
package com.calbevik.common.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calbevik.common.R;
import com.calbevik.common.base.BaseActivity;

/**
 * 网页(协议、隐私政策、H5支付)
 */
public class WebActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void setView() {
        setBack();
        webView = fvbi(R.id.webview1);
        progressBar = fvbi(R.id.progressBar1);
    }

    @Override
    protected void setData() {
        String title = getIntent().getStringExtra("title");
        // A missing title extra becomes an empty title rather than null.
        setTitle(title == null ? "" : title);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again while a later page
                // loads.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url extra the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setClick() {

    }

    //返回时通知调用方重新查询VIP状态
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * BaseActivity hooks: this page answers no ad and empty ids.
     */
    @Override
    protected boolean isShowAd() {
        return false;
    }

    @Override
    protected String getPlacementId() {
        return "";
    }

    @Override
    protected String getScenarioId() {
        return "";
    }
}

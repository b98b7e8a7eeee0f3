/*
 * Shared helper that enables JavaScript on a given WebView and loads the promotion link putLink
 * into it.
 */
package com.calbevik.common.ad.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebView;

public class WebAdUtil {
    private static WebAdUtil instance;

    public static WebAdUtil getInstance() {
        if (instance == null) {
            instance = new WebAdUtil();
        }
        return instance;
    }

    //加载推广链接
    public void initWebView(WebView webView, Context context, DisplayMetrics displayMetrics, String putLink, String appId, String channel, String appKey) {
        // JavaScript is switched on before loading so that the page's scripts run from the first
        // load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(putLink);
    }
}

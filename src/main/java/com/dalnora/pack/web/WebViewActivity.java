package com.dalnora.pack.web;

import android.content.Context;

/**
 * The plain web page for the rule links of the start dialogs: the same page without the JS bridge.
 */
public class WebViewActivity extends X5WebViewActivity {

    public static void startWebViewActivity(Context context, String url, StartPreCall preCall) {
        start(context, WebViewActivity.class, url, preCall);
    }

    @Override
    protected boolean withJsBridge() {
        return false;
    }

    @Override
    public String getPageId() {
        return "p_webview";
    }
}

/*
 * Opens a page that loads the "url" extra in a platform WebView, which is added at runtime to the
 * layout's container. startWebViewActivity builds the intent, lets the caller's StartPreCall add
 * extras, then starts the activity. onCreate reads those extras to set up the title bar and load
 * the page. A back press walks the WebView history first, and the WebView is destroyed before the
 * activity.
 */
package com.dalnora.pack.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalnora.pack.base.AppBaseActivity;
import com.dallenia.yzmfxs.R;

/**
 * Shows a web page in the system WebView under a title bar. Callers add their extras through StartPreCall:
 * "title" (bar text), "key_title_color_black" (dark title text), "from" (the page id reported).
 */
public class WebViewActivity extends AppBaseActivity {
    private android.webkit.WebView webView;

    public interface StartPreCall {
        void callIntent(Intent intent);
    }

    public static void startWebViewActivity(Context context, String url, StartPreCall preCall) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        // preCall runs after "url" is put, so it can overwrite that extra as well as add others.
        if (preCall != null) {
            preCall.callIntent(intent);
        }
        // A non-Activity context such as the application context has no task to join, so
        // startActivity needs the new-task flag here.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_x5_webview_activity);
        Intent intent = getIntent();
        TextView title = findViewById(R.id.web_title);
        title.setText(intent.getStringExtra("title"));
        // The black-title extra defaults to false, which gives dark gray text when it is absent.
        title.setTextColor(intent.getBooleanExtra("key_title_color_black", false) ? Color.BLACK : Color.DKGRAY);
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        webView = new android.webkit.WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new android.webkit.WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        ((FrameLayout) findViewById(R.id.web_container)).addView(webView);
        String url = intent.getStringExtra("url");
        // A missing or empty url leaves the WebView blank instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String getPageId() {
        String from = getIntent().getStringExtra("from");
        // Falls back to "p_web" when no "from" extra was given.
        return TextUtils.isEmpty(from) ? "p_web" : from;
    }
}

/*
 * Runs the same flow as the platform WebView page, but uses the X5 WebView and a JS bridge.
 * onCreate exposes an InJavaScriptLocalObj under the name "android" and gives it this activity as
 * its JsWebViewCall. Through it, page script can register or drop the account listener and can
 * show or hide the back button. While the listener is registered, any account change reloads the
 * page. The load is posted with the "delayTime" extra as its delay, and onDestroy removes the
 * listener before destroying the WebView.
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
import com.dalnora.pack.web.jsModel.InJavaScriptLocalObj;
import com.dalnora.pack.web.jsModel.JsWebViewCall;
import com.dallenia.yzmfxs.R;

import app.account.AccountManager;

/**
 * Shows a web page in the X5 WebView under a title bar. Callers add their extras through StartPreCall:
 * "title" (bar text), "key_title_color_black" (dark title text), "from" (the page id reported,
 * and the JS bridge's scene), "delayTime" (ms before the page loads). The page talks to the app
 * through the JS bridge InJavaScriptLocalObj.
 */
public class X5WebViewActivity extends AppBaseActivity implements JsWebViewCall {
    private com.tencent.smtt.sdk.WebView webView;
    private InJavaScriptLocalObj jsObj;

    /** Reloads the page after an account change while the page listens for it. */
    private final AccountManager.AccountListener userInfoListener = new AccountManager.AccountListener() {
        @Override
        public void accountStateChange() {
            // Both account callbacks reload the page so it reads the new login state. The listener
            // is attached only after the page asks through registerUserInfoListener, which happens
            // after onCreate has created webView.
            webView.reload();
        }

        @Override
        public void addMoneyListener() {
        }

        @Override
        public void updateAccountInfo() {
            webView.reload();
        }

        @Override
        public void updatePublicMsg() {
        }
    };

    public interface StartPreCall {
        void callIntent(Intent intent);
    }

    public static void startWebViewActivity(Context context, String url, StartPreCall preCall) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("url", url);
        // preCall runs after "url" is put, so it can replace it as well as add extras.
        if (preCall != null) {
            preCall.callIntent(intent);
        }
        // A non-Activity caller needs the new-task flag for startActivity to succeed.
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
        title.setTextColor(intent.getBooleanExtra("key_title_color_black", false) ? Color.BLACK : Color.DKGRAY);
        findViewById(R.id.web_back).setOnClickListener(v -> onBackPressed());
        webView = new com.tencent.smtt.sdk.WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new android.webkit.WebViewClient());
        // The "from" extra goes to the bridge as well, so one value is both the reported page id
        // and the bridge's scene; it may be null.
        jsObj = new InJavaScriptLocalObj(this, webView, intent.getStringExtra("from"));
        jsObj.setJsWebViewCall(this);
        // Page script reaches the bridge as window.android; this works only because JavaScript was
        // enabled above.
        webView.addJavascriptInterface(jsObj, "android");
        ((FrameLayout) findViewById(R.id.web_container)).addView(webView);
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // delayTime defaults to 0, which still posts the load to run after onCreate returns
            // rather than inline.
            webView.postDelayed(() -> webView.loadUrl(url), intent.getIntExtra("delayTime", 0));
        }
    }

    @Override
    public void registerUserInfoListener() {
        // Called through the bridge when the page asks; from then on, account changes reload the
        // page.
        AccountManager.getInstance().addListener(userInfoListener);
    }

    @Override
    public void unRegisterUserInfoListener() {
        AccountManager.getInstance().removeListener(userInfoListener);
    }

    @Override
    public void setTitleImageVisible(boolean visible) {
        // GONE also removes the back button from layout and clicks until the page makes it visible
        // again.
        findViewById(R.id.web_back).setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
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
        // Removing the listener here covers a page that registered and never unregistered, so no
        // account change reaches a destroyed WebView.
        AccountManager.getInstance().removeListener(userInfoListener);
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

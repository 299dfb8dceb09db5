package com.dalnora.pack.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.web.jsModel.InJavaScriptLocalObj;
import com.dalnora.pack.web.jsModel.JsWebViewCall;
import com.dallenia.yzmfxs.databinding.IncludeActivityTitleBackBinding;
import com.tencent.smtt.sdk.WebView;

import app.account.AccountManager;

/**
 * The app's web page: a title bar and an X5 WebView with the JS bridge. Extras: "url", "title",
 * "key_title_color_black", "from" (the bridge's scene) and "delayTime" (ms before loading).
 */
public class X5WebViewActivity extends AppBaseActivity implements JsWebViewCall {

    public interface StartPreCall {
        void callIntent(Intent intent);
    }

    protected IncludeActivityTitleBackBinding titleBinding;
    protected WebView webView;
    protected InJavaScriptLocalObj jsObj;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Reloads the page after an account change while the page listens for it. */
    private final AccountManager.AccountListener userInfoListener = new AccountManager.AccountListener() {
        @Override
        public void accountStateChange() {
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

    public static void startWebViewActivity(Context context, String url, StartPreCall preCall) {
        start(context, X5WebViewActivity.class, url, preCall);
    }

    protected static void start(Context context, Class<?> page, String url, StartPreCall preCall) {
        Intent intent = new Intent(context, page);
        intent.putExtra("url", url);
        if (preCall != null) {
            preCall.callIntent(intent);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBinding = IncludeActivityTitleBackBinding.inflate(getLayoutInflater(), root, true);
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);

        Intent intent = getIntent();
        titleBinding.backTv.setText(intent.getStringExtra("title"));
        if (intent.getBooleanExtra("key_title_color_black", false)) {
            titleBinding.backTv.setTextColor(Color.BLACK);
        }
        titleBinding.backIv.setOnClickListener(v -> onBackPressed());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (withJsBridge()) {
            jsObj = new InJavaScriptLocalObj(this, webView, intent.getStringExtra("from"));
            jsObj.setJsWebViewCall(this);
            webView.addJavascriptInterface(jsObj, "android");
        }
        String url = intent.getStringExtra("url");
        handler.postDelayed(() -> webView.loadUrl(url), intent.getIntExtra("delayTime", 0));
    }

    /** The plain page (WebViewActivity) opens rule pages before consent, without the bridge. */
    protected boolean withJsBridge() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        AccountManager.getInstance().removeListener(userInfoListener);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void registerUserInfoListener() {
        AccountManager.getInstance().addListener(userInfoListener);
    }

    @Override
    public void unRegisterUserInfoListener() {
        AccountManager.getInstance().removeListener(userInfoListener);
    }

    @Override
    public void setTitleImageVisible(boolean visible) {
        titleBinding.backIv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageId() {
        return "p_x5_webview";
    }
}

/*
 * On onCreate, each page registers with AccountManager and sets up its window. It stays registered
 * until onDestroy. A show event is reported on every onResume and a hide event on every onPause,
 * so returning to a page reports it as shown again. Subclasses supply the page id and extra report
 * fields by overriding getPageId and getReportParams.
 */
package com.dalnora.pack.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import app.account.AccountManager;

import report.EventReporter;

/**
 * Base of the app's activities: lays each page out under a transparent status bar, registers with
 * AccountManager while it lives and reports its page events with getPageId() and getReportParams().
 */
public abstract class AppBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager.getInstance().addActivity(this);
        initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        AccountManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reportPageEvent("b_page_show");
    }

    @Override
    protected void onPause() {
        super.onPause();
        reportPageEvent("b_page_hide");
    }

    public String getPageId() {
        return "";
    }

    public HashMap<String, String> getReportParams() {
        return new HashMap<>();
    }

    public void initImmersionBar() {
        Window window = getWindow();
        // The translucent flag is cleared and the system-bar-backgrounds flag added so that
        // setStatusBarColor takes effect. The layout flags let content draw under the status bar
        // with stable insets, and the light-status-bar flag asks for dark icons on the transparent
        // bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private void reportPageEvent(String eventName) {
        // Copying keeps the subclass's map unmodified. Because page_id is put afterwards,
        // getPageId's value overrides any page_id key that getReportParams returns.
        HashMap<String, String> params = new HashMap<>(getReportParams());
        params.put("page_id", getPageId());
        EventReporter.report(eventName, params);
    }
}

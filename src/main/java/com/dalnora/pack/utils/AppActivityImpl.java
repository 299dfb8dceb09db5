/*
 * Adapts the StatsReporter contract to the app's own services. Events and flushes go to
 * EventReporter, login state comes from AccountManager, version numbers come from AppConfigManager
 * and network checks come from NetworkUtils. The fields tag and channel are set from outside and
 * held on the instance, and tag is the prefix of the names that getEventName builds. Methods with
 * empty bodies accept their calls without acting, and they never invoke the callback passed to
 * them. isReady always reports true, so callers do not have to call init first.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;

import java.util.Map;

import app.account.AccountManager;
import app.config.AppConfigManager;
import app.stats.ResultCallback;
import app.stats.StatsReporter;
import net.NetworkUtils;
import report.EventReporter;

/**
 * The app's StatsReporter that HomeActivity hands to LogManager: events go to the app's reporter,
 * and getState tells the reader whether the app runs in review mode.
 */
public class AppActivityImpl implements StatsReporter {
    private String channel = "";
    /**
     * Replaced by setTag. It starts empty, so before any setTag call getEventName returns just the
     * number.
     */
    private String tag = "";

    @Override
    public boolean isReady(Context mContext) {
        return true;
    }

    @Override
    public void init(Context mContext) {
    }

    @Override
    public void onEvent(String eventType, Map<String, String> args) {
        EventReporter.report(eventType, args);
    }

    @Override
    public void sendRequest(Context context, String url, ResultCallback callback) {
    }

    @Override
    public void requestPage(Context mContext, int page, ResultCallback callback) {
    }

    @Override
    public void reportEvent(String name, int cnt, int sum, int houzhui, ResultCallback callback) {
    }

    @Override
    public void requestCount(String eventName, int houzhui, ResultCallback callback) {
    }

    @Override
    public void saveValue(String key, String value, String valueTwo) {
    }

    @Override
    public String getEventName(int houzhui) {
        // Joins the tag and the int as text: tag "day" with houzhui 7 gives "day7".
        return tag + houzhui;
    }

    @Override
    public void queryList(String eventType, int houzhui, ResultCallback callback) {
    }

    @Override
    public int getPageCount() {
        return 0;
    }

    @Override
    public void setCustomData(Context context, String key, String value) {
    }

    @Override
    public void setDebugMode(Context context, boolean flag) {
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean isLogin() {
        return AccountManager.getInstance().isUserLogin();
    }

    @Override
    public void setAccount(String account) {
    }

    @Override
    public boolean isInRange(int localVer, int serverVer) {
        // The comparison is inclusive: local 5 against server 5 is in range, and local 4 against
        // server 5 is not.
        return localVer >= serverVer;
    }

    @Override
    public void showToast(Context context, int resId) {
        // resId must name a string resource; Toast.makeText throws Resources.NotFoundException for
        // an unknown id.
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPopup(Context context, ViewGroup log, ViewGroup root, View item, ResultCallback callback) {
    }

    @Override
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public void showAdLayout(Context context, double alphaX, RelativeLayout iconRoot, ImageView icon, TextView iconText, ImageView iconBack, TextView iconBackLabel, ViewGroup panel, LinearLayout adRoot, ResultCallback callback) {
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public int getVersionCode() {
        return AppConfigManager.versionCode;
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    @Override
    public void loadData(Context context, String debuglog, ResultCallback callback) {
    }

    @Override
    public JSONArray getPageEndDesc() {
        // A new empty array on each call, so a caller can add to it without changing what later
        // calls return.
        return new JSONArray();
    }

    @Override
    public void release() {
    }

    @Override
    public void openUrl(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity context. If no
        // installed app handles the parsed Uri, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public JSONArray getPageStartDesc() {
        return new JSONArray();
    }

    @Override
    public void attachView(Context context, ViewGroup addView) {
    }

    @Override
    public void flush() {
        EventReporter.flush();
    }

    @Override
    public int getState() {
        // Returns the same AppConfigManager.versionCode that getVersionCode gives, so the reported
        // state follows the configured version code.
        return AppConfigManager.versionCode;
    }
}

/*
 * Exposes a set of @JavascriptInterface methods so a page shown in an X5 WebView can call into the
 * app: some only store flags that the host activity reads later (back-key interception, back
 * dialog text, resume/pause listening, user-info notification), some return data (login and device
 * info, signing inputs, AES results, version number), and others navigate, show toasts, report
 * events or finish activities. The host activity is held weakly and the WebView strongly, and work
 * that touches views or starts activities is posted with runOnUiThread. The host should call
 * setJsWebViewCall before the page uses registerUserInfoListener or setBackVisible, or those calls
 * only change local state or do nothing.
 */
package com.dalnora.pack.web.jsModel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melneza.baseutils.AesUtils;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.WelcomeActivity;
import com.dalnora.pack.utils.CustomerServiceHelper;
import com.dalnora.pack.web.X5WebViewActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.id.DeviceInfo2;

import app.account.AccountManager;

import app.util.AppContext;
import app.util.Logger2;
import app.util.ChannelHelper;

import report.EventReporter;

public class InJavaScriptLocalObj {
    private static final String TAG = "InJavaScriptLocalObj";
    /**
     * Held weakly so this bridge does not keep a finished activity alive; get() can return null
     * once it is collected, which most callers check before posting work.
     */
    private WeakReference<Activity> normalActivity;

    private String scene_from;

    /**
     * This constructor leaves mWebview null, so canBack returns false and backPage does nothing
     * for objects built with it.
     */
    public InJavaScriptLocalObj(@NonNull Activity activity) {
        normalActivity = new WeakReference<>(activity);
    }

    /**
     * Stays null until setJsWebViewCall; every use checks for null and skips the callback.
     */
    private JsWebViewCall mJsWebViewCall;
    private WebView mWebview;
    /**
     * Remembers the last toast so showToast can cancel it before showing a new one.
     */
    private Toast toast;
    private Vibrator mVibrator;


    public InJavaScriptLocalObj(@NonNull Activity activity, @NonNull WebView webView) {
        normalActivity = new WeakReference<>(activity);
        mWebview = webView;
    }

    public InJavaScriptLocalObj(@NonNull Activity activity, @NonNull WebView webView, String scene_from) {
        normalActivity = new WeakReference<>(activity);
        mWebview = webView;
        this.scene_from = scene_from;
    }



    //判断是否在监听代码
    public boolean hasResumePauseListener = false;

    // 是否拦截返回事件
    public boolean isInterceptorBack = false;

    /**
     * 作用:返回时是否弹窗提示,
     * 默认false,不显示
     */
    public boolean isShowBackDialog = false;
    /**
     * 作用：返回弹窗提示的 title
     */
    public String title;
    /**
     * 作用：返回弹窗提示的 msg
     */
    public String msg;

    //是否需要通知web页面，用户信息发生改变
    public boolean needNotifyWebViewForUserInfoChange = false;


    @JavascriptInterface
    public void openRewardVideoAd(String params, int amount, String placement_id) {


    }

    @JavascriptInterface
    public void openRewardVideoAd1(String params) {
    }

    @JavascriptInterface
    public void openRewardVideoAd2(String params) {
    }

    @JavascriptInterface
    public void setOnRewardAdListener() {
        Logger2.log(TAG, "setOnRewardAdListener");


    }

    @JavascriptInterface
    public void setResumePauseListener(int listener) {
        Logger2.log(TAG, "setResumePauseListener listener=" + listener);
        // Any nonzero value turns listening on, e.g. 1 or -3 give true and only 0 gives false.
        hasResumePauseListener = listener != 0;
    }

    @JavascriptInterface
    public void setShowBackDialog(String json) {
        try {
            // If the JSON does not parse, the constructor throws before any field is assigned, so
            // the earlier dialog settings stay unchanged.
            JSONObject jsonObject = new JSONObject(json);
            // Missing keys fall back to defaults, e.g. {"isShow":true} gives a dialog with an
            // empty title and message.
            isShowBackDialog = jsonObject.optBoolean("isShow", false);
            title = jsonObject.optString("title", "");
            msg = jsonObject.optString("msg", "");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void updateAccount() {



    }

    /**
     * try {catch} web打印
     */
    public static String buildTryCatchJS(String js) {
        Logger2.log(TAG, "buildTryCatchInjectJS js=" + js);
        // The result is a javascript: URL whose script errors go to console.warn instead of
        // propagating, e.g. "foo()" becomes "javascript:try{foo()}catch(e){console.warn(e)}".
        return "javascript:try{" + js + "}catch(e){console.warn(e)}";
    }

    /**
     * 根据年月日生日
     */
    private static int getAgeByBirth(String birthDay) {
        int age = 0;
        try {
            Date birthdat = new SimpleDateFormat("yyyy-MM-dd").parse(birthDay);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            Calendar bir = Calendar.getInstance();
            bir.setTime(birthdat);

            //出生日期晚于当前时间，无法计算
            if (bir.after(cal)) {
                return 0;
            } else {
                int yearNow = cal.get(Calendar.YEAR);  //当前年份
                int yearBirth = bir.get(Calendar.YEAR);
                age = yearNow - yearBirth;   //计算整岁数
                //再校正月份和日期
                if (cal.get(Calendar.DAY_OF_YEAR) < bir.get(Calendar.DAY_OF_YEAR)) {
                    age -= 1;
                }
            }

        } catch (Exception e) {
        }
        return age;
    }

    private void webViewLoadJs(final String js) {
        Logger2.log(TAG, "webviewLoadJs js=" + js);
        if (normalActivity == null) {
            return;
        }
        Activity activity = normalActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mWebview != null) {
                        String tryJs = buildTryCatchJS(js);
                        Logger2.log(TAG, "webviewLoadJs tryJs js=" + js);
                        mWebview.evaluateJavascript(tryJs, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String responseJson) {
                                Logger2.log(TAG, "webviewLoadJs responseJson =" + responseJson);
                            }
                        });
                    }
                }
            });
        }
    }


    /**
     * Must be called before the page registers for user-info changes or toggles the back image,
     * since those calls only reach the host through this object.
     */
    public void setJsWebViewCall(JsWebViewCall mJsWebViewCall) {
        this.mJsWebViewCall = mJsWebViewCall;
    }

    public final static int IMAGE_CAPTURE = 100;
    public final static int IMAGE_LOCATION = 101;
    public final static int IMAGE_CROP = 102;

    /**
     * Put in the "from" extra by jumpToHomeTab so HomeActivity can tell the start came from this
     * bridge.
     */
    public static final String JUMP_HOME_FROM_X5 = "jump_home_from_x5";




    /**
     * 获取sign
     *
     * @param et 时间戳
     */
    @JavascriptInterface
    public String getSignData(String et, String nonce_str, String text) {
        // Hands the three strings unchanged to AesUtils.sign and returns its output; nothing is
        // checked here, so null or empty arguments reach it as given.
        return AesUtils.sign(et, nonce_str, text);

    }

    /**
     * 获取有效时间
     */
    @JavascriptInterface
    public String getEt() {
        // Integer division drops the milliseconds before adding 300 seconds, and the long plus int
        // is summed before the string concatenation, e.g. 1700000000123 ms gives 1700000000, then
        // "1700000300".
        return System.currentTimeMillis() / 1000 + 300 + "";//过期时间5分
    }

    /**
     * 获取随机数
     */
    @JavascriptInterface
    public String getNonceStr() {
        // A fresh random UUID in its 36-character hyphenated form on each call.
        return UUID.randomUUID().toString();
    }


    /**
     * webview 注册监听，刷新用户信息
     */
    @JavascriptInterface
    public void registerUserInfoListener() {
        Logger2.log(TAG, "registerUserInfoListener");
        // The flag is set even when no callback is attached, so the host can read it later; the
        // callback is told only if it is already set.
        needNotifyWebViewForUserInfoChange = true;
        if (mJsWebViewCall != null) {
            mJsWebViewCall.registerUserInfoListener();
        }
    }

    /**
     * webview 取消注册监听,
     */
    @JavascriptInterface
    public void unRegisterUserInfoListener() {
        Logger2.log(TAG, "registerUserInfoListener");
        // Clears the flag and detaches through the callback, mirroring registerUserInfoListener.
        needNotifyWebViewForUserInfoChange = false;
        if (mJsWebViewCall != null) {
            mJsWebViewCall.unRegisterUserInfoListener();
        }
    }

    /**
     * 获取客户端信息，
     * 包括 是否登录,
     * uid
     * yid
     * channelname,
     * 客户端版本号
     * 客户端包名
     * 设备id
     * 是否有视频广告
     * 是否支持统计
     * 客户端版本
     */
    @JavascriptInterface
    public String getClientInfo() {
        try {
            // Two result shapes: a logged-in user gets the full object, while a logged-out one
            // gets only {"is_login":"user_not_login"}.
            if (AccountManager.getInstance().isUserLogin()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is_login", "user_login");
                jsonObject.put("nick_name", AccountManager.getInstance().getNickname());
                jsonObject.put("user_id", AccountManager.getInstance().getUid());
                jsonObject.put("device_id", DeviceInfo2.getDeviceId());
                jsonObject.put("yid", AccountManager.getInstance().currentYid());
                jsonObject.put("support_statistics", true);
                jsonObject.put("support_video_reward", true);
                jsonObject.put("channel_name", ChannelHelper.getChannel(AppContext.getContext()));
                jsonObject.put("client_version", DeviceInfo2.getVersionName());
                jsonObject.put("package_name", DeviceInfo2.getPackageName());
                Logger2.log(TAG, "getClientInfo  result=" + jsonObject.toString());
                return jsonObject.toString();
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("is_login", "user_not_login");
                return jsonObject.toString();
            }
        } catch (Exception e) {
            // Any failure while building the JSON returns the plain string "error", so page code
            // must check for it before parsing.
            return "error";
        }

    }

    @JavascriptInterface
    public void startMQ( String nickname) {
    }

    @JavascriptInterface
    public void startMQ(String params, String nickname) {
    }


    @JavascriptInterface
    public void setBackVisible(final boolean back_visible) {
        if (normalActivity == null) {
            return;
        }
        Activity activity = normalActivity.get();
        if (activity != null) {
            // The title-image change is posted to the UI thread; nothing happens if the activity
            // is gone or no callback is set.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mJsWebViewCall != null) {
                        mJsWebViewCall.setTitleImageVisible(back_visible);
                    }
                }
            });
        }

    }

    /**
     * 设置是否打开拦截返回键
     *
     * @param interceptorBack true 拦截
     */
    @JavascriptInterface
    public void setInterceptorBack(boolean interceptorBack) {
        Logger2.log(TAG, "setInterceptorBack listener=" + interceptorBack);
        // Only stores the flag; the host activity reads isInterceptorBack when the back key is
        // pressed.
        isInterceptorBack = interceptorBack;
    }


    @JavascriptInterface
    public String getAesEncrypData(String s) {
        // Returns what AesUtils.encrypt gives and logs the result under its own tag.
        String encrypt = AesUtils.encrypt(s);
        Logger2.log("getAesencrypData", "encrypt=" + encrypt);
        return encrypt;
    }

    @JavascriptInterface
    public String getAesDncrypData(String s) {
        // Returns what AesUtils.decrypt gives and logs the decrypted text.
        String decrypt = AesUtils.decrypt(s);
        Logger2.log("getAesDncrypData", "decrypt=" + decrypt);
        return decrypt;
    }

    @JavascriptInterface
    public void goToPage(String json) {
        Logger2.logMessage("goToPage json=" + json);
        // Null or empty input returns at once without parsing.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // The JSON is parsed on the calling thread and only the page dispatch is posted to the
            // UI thread; a parse error is printed and nothing is posted.
            JSONObject jsonObject = new JSONObject(json);
            String page = jsonObject.optString("page");
            boolean needLogin = jsonObject.optBoolean("need_login");
            Activity activity = normalActivity.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                     if("wallet_balance".equals(page)){
                        } else if("with_draw_page".equals(page)){
                        }else if ("go_login".equals(page)) {
                        }else if("x5_webview".equals(page)){
                            // A missing "url" gives an empty string, which opens nothing.
                            String url = jsonObject.optString("url");
                            if(!TextUtils.isEmpty(url)){
                                X5WebViewActivity.startWebViewActivity(activity, url, new X5WebViewActivity.StartPreCall() {
                                    @Override
                                    public void callIntent(Intent intent) {
                                       // The pre-start callback lets the extra be added to the
                                       // intent before X5WebViewActivity starts it, here delayTime
                                       // set to 400.
                                       if(intent != null){
                                           intent.putExtra("delayTime",400);
                                       }
                                    }
                                });
                            }
                        }

                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @JavascriptInterface
    public void jumpToMQ() {
        if (normalActivity == null) {
            return;
        }
        // Opens customer service with the helper's app key, then reports the click event with no
        // parameters.
        CustomerServiceHelper.startCustomerService(CustomerServiceHelper.appKey);

        EventReporter.report("b_click_customer_service", null);
    }


    @JavascriptInterface
    public void backPage() {
        // Moves back within the WebView history when it can, and closes the page otherwise.
        Logger2.logMessage("backPage");
        if (normalActivity == null) {
            Logger2.logMessage("backPage normalActivity null");
            return;
        }
        final Activity activity = normalActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without a WebView (the one-argument constructor) the call does nothing.
                    if (mWebview != null) {
                        if (mWebview.canGoBack()) {
                            mWebview.goBack();
                        } else {
                            // Runs on the UI thread here, while page script calling closePage
                            // directly runs it on the bridge thread.
                            closePage();
                        }
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void closePage() {
        if (normalActivity == null) {
            return;
        }

        // Finishes every activity the AccountManager tracks, then starts WelcomeActivity from the
        // weakly held activity.
        AccountManager accountManager = AccountManager.getInstance();
        List<Activity> activities = accountManager.getActivities();
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                activity.finish();
            }
        }

        final Intent loginIntent = new Intent(normalActivity.get(), WelcomeActivity.class);
        normalActivity.get().startActivity(loginIntent);
    }

    @JavascriptInterface
    public boolean canBack() {
        if (mWebview != null) {
            // False when no WebView was given, the same answer as an empty history.
            return mWebview.canGoBack();
        }
        return false;
    }

    @JavascriptInterface
    public void logout() {
        AccountManager accountManager = AccountManager.getInstance();
        // Logs the account out through the manager; activities stay open, unlike exitApp.
        accountManager.logout(true);

    }

    @JavascriptInterface
    public void exitApp() {
        AccountManager accountManager = AccountManager.getInstance();
        // Logs out and finishes the tracked activities before System.exit, since nothing runs
        // after the process ends.
        accountManager.logout(true);
        List<Activity> activities = accountManager.getActivities();
        if (activities != null) {
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                activity.finish();
            }
        }
        System.exit(0);
    }

    @JavascriptInterface
    public int getClientVersion() {
        try {
            // Dots are removed and the rest read as one number, e.g. "1.2.10" gives "1210" and so
            // 1210, and "2.0.1" gives 201.
            String[] temp = DeviceInfo2.getVersionName().split("[.]");
            String version = "";
            for (int i = 0; i < temp.length; i++) {
                version += temp[i];
            }
            // Non-numeric parts such as "1.2-beta", or more digits than an int holds, throw and
            // lead to -1.
            return Integer.valueOf(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Deprecated
    @JavascriptInterface
    public void launchWeixinGZH(String wxAccount) {
        // Copies the text to the clipboard first, so it is there to paste once the other app
        // opens.
        ClipboardManager clipboardManager = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(wxAccount);
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        AppContext.getContext().startActivity(intent);
    }

    @JavascriptInterface
    public void jumpToHomeTab() {
        Logger2.log("jumpToHomeTab", "----js——call");
        final Activity activity = normalActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens HomeActivity tagged with JUMP_HOME_FROM_X5 and then finishes the
                    // current activity, so back does not return to this page.
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.putExtra("from", JUMP_HOME_FROM_X5);
                    activity.startActivity(intent);
                    activity.finish();
                }
            });
        }
    }


    @JavascriptInterface
    public void showToast(String msg, boolean isLongBla) {
        try {
            if (toast != null) {
                toast.cancel();
            }
            // Cancelling the old toast first makes rapid calls replace each other instead of
            // queueing; isLongBla picks long or short duration, and any exception is ignored.
            toast = Toast.makeText(normalActivity.get(), msg, isLongBla ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void statistics(String params){
        Logger2.log(TAG,"statistics json=" +params);
        try {

            // Expects an object like {"event_name":"x","need_td_upload":true,"param":{"a":1}}; a
            // missing event name reaches the reporter as an empty string.
            JSONObject jsonObject = new JSONObject(params);
            String eventName = jsonObject.optString("event_name");
            boolean need_td_upload = jsonObject.optBoolean("need_td_upload");

            JSONObject paramsJSON = jsonObject.optJSONObject("param");
            HashMap<String,String> paramsMap = new HashMap<>();
            if(paramsJSON != null){
                Iterator<String> keys = paramsJSON.keys();
                while(keys.hasNext()){
                    String key = keys.next();
                    // getString turns each value into text, e.g. {"a":1} becomes a="1"; without a
                    // "param" object the event is reported with an empty map.
                    paramsMap.put(key,paramsJSON.getString(key));
                }
            }
            EventReporter.report(eventName,paramsMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void copyDataToClipboard(String content) {
        // Does nothing when there is no application context; failures while writing the clip are
        // ignored.
        if (AppContext.getContext() == null) {
            return;
        }
        try {
            Logger2.log(TAG, "copyDataToClipboard:" + content);
            ClipboardManager clipboardManager = (ClipboardManager) AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Sets a plain-text clip labelled "text" as the primary clip, replacing what was
            // there.
            ClipData cd = ClipData.newPlainText("text", content);
            clipboardManager.setPrimaryClip(cd);
        } catch (Exception e) {

        }
    }


}

/*
 * Sends a cash withdrawal request and reports how it ends. requestWithdraw builds a map of
 * black_box, dev_token and an optional tx_id, serializes it with Gson, AES-encrypts it when the
 * config flag is set, and posts it as business_data. In the reply, code 1 or 2 counts as success:
 * the handler updates AccountManager fields and refreshes user info. When that refresh calls back,
 * the caller's AmountCallback runs and a BarrageMessageEvent is posted on EventBus. Network
 * errors, other codes and parse failures report a failed u_click_withdraw_result event instead.
 */
package com.dalnora.pack.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.message.BarrageMessageEvent;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.AccountManager;
import app.config.AppConfigManager;
import activity.ActivityUtils;
import report.EventReporter;
import app.track.ReadingTimeTracker;
import app.util.AppContext;
import org.greenrobot.eventbus.EventBus;
import app.util.Logger2;
import app.util.ToastHelper;

public class WithdrawRequestUtils {

    /**
     * Public and mutable; getUserSource returns it as the withdraw_from value in every result
     * event.
     */
    public static String userSource = "p_user";

    /**
     * The withdraw_count argument is stored under the withdraw_id key. Any exception thrown while
     * reporting is printed and swallowed.
     */
    public static void trackWithdrawEvent(String eventName, String withdraw_type, String withdraw_count, String withdraw_error, String code, boolean withdraw_success, String withdraw_from) {
        try {
            HashMap params = new HashMap();
            params.put("withdraw_id", withdraw_count);
            params.put("withdraw_error", withdraw_error);
            params.put("withdraw_type", withdraw_type);
            params.put("withdraw_success", withdraw_success + "");
            params.put("withdraw_from", withdraw_from);
            params.put("withdraw_code", code);
            EventReporter.trackEvent(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportWithdrawResult(String eventName, String withdraw_type, String withdraw_count, String withdraw_error, String code, boolean withdraw_success, String withdraw_from) {
        trackWithdrawEvent(eventName, withdraw_type, withdraw_count, withdraw_error, code, withdraw_success, withdraw_from);
    }

    public static void requestWithdraw(String tx_id, final AmountCallback callback) {
        HashMap data_map = new HashMap();
        try {
            // If getBlackBox throws, the empty catch leaves black_box out of the request.
            data_map.put("black_box", ActivityUtils.getBlackBox());
        } catch (Exception e) {
        }
        data_map.put("dev_token", BaseApplication.secondaryKey);
        // tx_id is sent only when it is non-empty.
        if (!TextUtils.isEmpty(tx_id)) {
            data_map.put("tx_id", tx_id);
        }
        String business_data;
        // This flag decides whether the request body is encrypted before it is posted.
        if (AppConfigManager.encryptResponses) {
            business_data = AesUtils.encrypt(new Gson().toJson(data_map));
        } else {
            business_data = new Gson().toJson(data_map);
        }

        ((PostRequest) RetrofitHttpManager.post("https://withdraw-api.example/behaviors/extract_cash").params("business_data", business_data)).
                        execute(new SimpleCallBack<String>() {
                    public void onError(ApiException paramAnonymousApiException) {
                        Logger2.log("WithdrawReuqestUtils", "toWithDraw onError e=" + paramAnonymousApiException.getMessage());
                        ToastHelper.showToast(BaseApplication.getAppContext(), "请检查网络是否异常", 1);
                        // Failure reports pass tx_id in the withdraw_count slot, while the success
                        // path at 440 passes the amount there instead.
                        reportWithdrawResult("u_click_withdraw_result", "wx", tx_id, paramAnonymousApiException.getMessage(), "", false, getUserSource());
                    }

                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger2.log("WithdrawReuqestUtils", "toWithDraw onSuccess result=" + result);
                        // An empty result produces no toast, no report and no callback.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int  code=json.optInt("code");
                                String msg=json.optString("message");
                                // getJSONObject throws when data is missing, which jumps to the
                                // parse-error report whatever the code was. recordWithdraw
                                // therefore runs for every reply that has a data object, before
                                // the code is checked.
                                JSONObject dataObj = json.getJSONObject("data");
                                ReadingTimeTracker.recordWithdraw(dataObj.optString("amount"),code,msg);
                                if (code == 1 || code==2) {
                                    // optDouble yields NaN when amount is absent, and that NaN
                                    // then flows into the callback and the event.
                                    double amount = dataObj.optDouble("amount");
                                    double msg_extra_balance = dataObj.optDouble("reward");
                                    AccountManager.getInstance().nextExtractChapterCount = dataObj.optString("next_extract_chapter_count");
                                    AccountManager.getInstance().extraBalance = msg_extra_balance;
                                    // The callback and barrage event fire only once updateUserInfo
                                    // reports back, after AccountManager's balance fields have
                                    // already been set.
                                    AccountManager.getInstance().updateUserInfo(success -> notifyWithdrawSuccess(callback, amount, success));
                                    EventReporter.trackEvent("u_withdraw_success",null);
                                    reportWithdrawResult("u_click_withdraw_result", "wx", "" + amount, msg, "" + code, true, getUserSource());

                                } else {
                                    reportWithdrawResult("u_click_withdraw_result", "wx", tx_id, msg, "" + code, false, getUserSource());
                                    ToastHelper.replaceToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
                                }
                            } catch (JSONException e) {
                                reportWithdrawResult("u_click_withdraw_result", "wx", tx_id, "json paser error", "", false, getUserSource());
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
    /**
     * A null callback is skipped, but the EventBus event is posted either way, with type 1, the
     * user's name, avatar, the amount and the label 全部提现.
     */
    private static void notifyWithdrawSuccess(AmountCallback callback, double amount, boolean success) {
        if (callback != null) {
            callback.onAmountUpdated(amount);
        }
        BarrageMessageEvent envelopEvent = new BarrageMessageEvent(1,
                AccountManager.getInstance().getUname(), AccountManager.getInstance().getAvatarUrl(), amount,"全部提现");
        EventBus.getDefault().post(envelopEvent);
    }
    public interface AmountCallback {
        void onAmountUpdated(double amount);
    }
    public static String getUserSource(){
        return userSource;
    }
}

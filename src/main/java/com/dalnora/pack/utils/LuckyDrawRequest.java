/*
 * Sends a lucky-draw request for one task and turns the reply into callback calls. A code of 1
 * calls onResult with fields taken from "data". Any other code calls onError with the server's
 * message. Network errors and parse failures also reach onError. The callback is optional, and
 * every use of it is guarded by a null check.
 */
package com.dalnora.pack.utils;

import app.config.AppConfigManager;
import app.util.Logger2;

import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 红包请求工具类
 */
public class LuckyDrawRequest {

    /**
     * Log tag, read through getTag. It is public and not final, so callers can reassign it.
     */
    public static String TAG = "RedRequestUtil";

    /**
     * onResult gets the draw fields with defaults filled in. onError gets a text message, which
     * starts with "onError" for network and parse failures.
     */
    public interface LuckyDrawCallback {
        void onResult(String id, double cashBalance, int lotteryType, String reward);
        void onError(String error);
    }

    /**
     * Posts type and task_id as JSON in business_data, encrypted when encryptResponses. A missing
     * "code" or "data" throws inside onSuccess. That exception is printed and passed to the
     * callback's onError.
     */
    public static void requestLuckyDraw(String taskId, String type, LuckyDrawCallback callback) {
        // Gson writes this raw map as a two-key JSON object, such as {"type":"1","task_id":"7"}.
        // HashMap fixes no key order.
        HashMap params = new HashMap();
        params.put("type", type);
        params.put("task_id", taskId);

        String json = new Gson().toJson(params);
        // The flag is read on every call, so a change takes effect on the next request.
        if (AppConfigManager.encryptResponses) {
            json = AesUtils.encrypt(json);
        }

        PostRequest postRequest = (PostRequest) RetrofitHttpManager.post("https://api.example/tasks/lucky_draw")
                .params("business_data", json);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Logger2.log(LuckyDrawRequest.getTag(), "getLuckyDrawData>>>>onError e " + e);
                if (callback != null) {
                    callback.onError("onError" + e);
                }
            }

            @Override
            public void onSuccess(String s) {
                // The base handler runs before parsing starts.
                super.onSuccess(s);
                Logger2.log(LuckyDrawRequest.getTag(), "getLuckyDrawData>>>>result>>>> " + s);

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getInt throws if "code" is missing or not numeric, which sends control to
                    // the catch block.
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        // Missing fields fall back to 0, 0, "" and "", so onResult never receives
                        // null strings.
                        double amount = data.optDouble("cash_balance", 0);
                        int lotteryType = data.optInt("lottery_type", 0);
                        String reward = data.optString("reward", "");
                        String id = data.optString("id", "");

                        if (callback != null) {
                            callback.onResult(id, amount, lotteryType, reward);
                        }
                    } else {
                        if (callback != null) {
                            // optString with no default gives an empty string when "message" is
                            // absent.
                            callback.onError(jsonObject.optString("message"));
                        }
                    }
                } catch (Exception e) {
                    // This also catches anything thrown by onResult itself, in which case onError
                    // is called as well.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError("onError" + e);
                    }
                }
            }
        });
    }

    public static String getTag() {
        return TAG;
    }
}

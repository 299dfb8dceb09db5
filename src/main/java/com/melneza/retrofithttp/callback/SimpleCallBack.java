/*
 * Callback whose lifecycle hooks do nothing and whose success handler parses the result's string
 * form as JSON. From its "data" object it stores each present status field in ChapterConfig, then
 * calls AccountManager.notifyPublicMsgOnMain. Null, empty or data-less results return early, and
 * any exception is swallowed.
 */
package com.melneza.retrofithttp.callback;

import android.text.TextUtils;

import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.utils.ChapterConfig;

import org.json.JSONObject;

import app.account.AccountManager;

public abstract class SimpleCallBack<T> extends CallBack<T> {
    private static final String TAG = "SimpleCallBack";

    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(ApiException exception) {
    }

    @Override
    public void onSuccess(T t) {
        if (t == null) {
            return;
        }
        try {
            String result = t.toString();
            if (TextUtils.isEmpty(result)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                return;
            }
            // Store the red-dot states carried in the response, then notify listeners
            int tip_index = data.optInt("extract_red_status", -1);
            if (tip_index != -1) {
                ChapterConfig.setIndex(tip_index);
            }
            int tip_count = data.optInt("task_red_status", -1);
            if (tip_count != -1) {
                ChapterConfig.setCount(tip_count);
            }
            // Runs whenever "data" exists, even if neither field was stored.
            AccountManager.getInstance().notifyPublicMsgOnMain();
        } catch (Exception ex) {
        }
    }
}

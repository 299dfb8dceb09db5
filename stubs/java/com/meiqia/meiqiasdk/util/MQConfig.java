package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meiqia.core.callback.OnInitCallback;

import java.util.UUID;

/**
 * Stand-in for the Meiqia customer-service SDK's entry (not served by any registry; the real one
 * registers the device with Meiqia's servers). init answers with a client id kept on this device,
 * or a failure when no app key is given.
 */
public class MQConfig {

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (appKey == null || appKey.isEmpty()) {
            callback.onFailure(-1, "app key is empty");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("meiqia", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", "");
        if (clientId.isEmpty()) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        callback.onSuccess(clientId);
    }
}

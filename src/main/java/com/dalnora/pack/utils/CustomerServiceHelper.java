package com.dalnora.pack.utils;

import android.content.Context;
import android.widget.Toast;

import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;

import app.util.AppContext;
import app.util.Logger2;
import app.util.ToastHelper;

/**
 * The app's customer-service entry (Meiqia) and the name it shows to users.
 */
public class CustomerServiceHelper {

    /**
     * The Meiqia app key: the sign key BaseApplication starts Meiqia with.
     */
    public static String appKey = AppConfig.getSignKey();

    /**
     * Connects this device to Meiqia's service with the key; a failure is shown to the user.
     */
    public static void startCustomerService(String appKey) {
        Context context = AppContext.getContext();
        MQConfig.init(context, appKey, new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                Logger2.log("CustomerService", "connected " + clientId);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastHelper.showToast(context, message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The app's label as the launcher shows it.
     */
    public static String getAppName() {
        Context context = AppContext.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}

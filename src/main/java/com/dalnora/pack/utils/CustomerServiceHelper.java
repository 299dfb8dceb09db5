package com.dalnora.pack.utils;

import android.content.Context;

import app.util.AppContext;
import app.util.Logger2;

/**
 * The app's customer-service entry and the name it shows to users.
 */
public class CustomerServiceHelper {

    /** The customer-service (Meiqia) app key, the one BaseApplication initialises Meiqia with. */
    public static String appKey = AppConfig.getSignKey();

    /**
     * Opens the customer-service chat. The chat screen belongs to the Meiqia SDK, which no
     * registry serves (only its init stand-in exists), so there is no chat to open here.
     */
    public static void startCustomerService(String appKey) {
        Logger2.log("CustomerServiceHelper", "customer service chat not available, appKey=" + appKey);
    }

    /**
     * The app's label as the launcher shows it.
     */
    public static String getAppName() {
        Context context = AppContext.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}

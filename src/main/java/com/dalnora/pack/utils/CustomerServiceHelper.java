package com.dalnora.pack.utils;

import android.content.Context;

import app.util.AppContext;

/**
 * The app's customer-service entry and the name it shows to users.
 */
public class CustomerServiceHelper {

    /**
     * The app's label as the launcher shows it.
     */
    public static String getAppName() {
        Context context = AppContext.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}

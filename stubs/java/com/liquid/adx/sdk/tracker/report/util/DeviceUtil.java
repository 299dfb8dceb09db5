package com.liquid.adx.sdk.tracker.report.util;

import android.content.Context;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class DeviceUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

package com.liquid.adx.sdk.tracker.report.util;

import android.util.Log;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class BLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** show: the SDK's switch for lines it also shows in debug builds; the log gets them either way. */
    public static void d(String tag, String msg, boolean show) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, boolean show) {
        Log.e(tag, msg);
    }
}

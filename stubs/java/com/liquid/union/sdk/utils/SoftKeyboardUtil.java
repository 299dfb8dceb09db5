package com.liquid.union.sdk.utils;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class SoftKeyboardUtil {
    private static final SoftKeyboardUtil instance = new SoftKeyboardUtil();
    private boolean checking;

    public static SoftKeyboardUtil getInstance() {
        return instance;
    }

    /** While an ad shows the SDK watches the soft keyboard; there is none on this host. */
    public void startCheckKeyboardStatus() {
        checking = true;
    }

    public void stopCheckKeyboardStatus() {
        checking = false;
    }
}

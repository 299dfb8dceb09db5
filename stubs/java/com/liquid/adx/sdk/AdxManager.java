package com.liquid.adx.sdk;

import android.content.Context;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class AdxManager {
    private static final long DEFAULT_SLOT_TIMEOUT = 3000L;
    private String userInfo = "";

    public long getSlotTimeout(long slotId) {
        return DEFAULT_SLOT_TIMEOUT;
    }

    public void setUserInfo(Context context, String userInfo, String extra) {
        this.userInfo = userInfo;
    }
}

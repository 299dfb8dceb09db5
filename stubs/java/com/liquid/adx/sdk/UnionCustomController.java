package com.liquid.adx.sdk;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class UnionCustomController {

    public String getDevAndroidId() {
        return "";
    }

    public String getDevOaid() {
        return "";
    }

    public String getDevSmid() {
        return "";
    }

    public void onInitEnd(String result) {
    }
}

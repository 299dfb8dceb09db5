package com.liquid.adx.sdk;

import android.content.Context;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class AdTool {
    private static AdTool instance;
    private final Context context;
    private final AdxManager adxManager = new AdxManager();

    private AdTool(Context context) {
        this.context = context;
    }

    /** Called by AdUnionTool.initialize; until then there is no instance. */
    public static void init(Context context) {
        instance = new AdTool(context);
    }

    public static AdTool getAdTool() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }
}

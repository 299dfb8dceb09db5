package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/*
 * Stand-in for the Pangle (tt) ad SDK (not served by any registry; the real SDK fetches ads over
 * the internet): one express ad, a plain view.
 */
public class TTNativeExpressAd {
    private final View view;

    public TTNativeExpressAd(Context context) {
        view = new View(context);
    }
}

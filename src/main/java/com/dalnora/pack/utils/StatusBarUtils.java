package com.dalnora.pack.utils;

import android.content.Context;

/**
 * Status bar measurements.
 */
public class StatusBarUtils {

    /**
     * Height of the status bar in px, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

// Stand-in for the ad engine's (com.obrenix.adengine, served by no registry) xfermode lookup: a
// PorterDuff mode by its name (e.g. "clear", "dst_out"), none for an empty or unknown name.
package com.obrenix.adengine.lk_util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.text.TextUtils;

import java.util.Locale;

public final class XfermodeUtils {
    private XfermodeUtils() {
    }

    public static Xfermode getXfermode(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return new PorterDuffXfermode(PorterDuff.Mode.valueOf(name.toUpperCase(Locale.ROOT)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

// Stand-in for Tencent YSDK's file logger (com.tencent.ysdk, not served by any registry): writes to
// android.util.Log.
package com.tencent.ysdk.libware.file;

import android.util.Log;

public class Logger {
    private static final String TAG = "YSDK";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

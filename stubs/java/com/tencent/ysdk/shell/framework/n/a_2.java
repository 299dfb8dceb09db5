// Stand-in for the YSDK shell's doctor log n.a_2 (Tencent YSDK, not served by any registry): the
// SDK calls it to note a missing setting or a library that failed to load; it logs them.
package com.tencent.ysdk.shell.framework.n;

import android.util.Log;

public class a_2 {
    private static final String TAG = "YSDK_DOCTOR";

    public static void a() {
        Log.i(TAG, "stat module starting");
    }

    public static void b(String libName) {
        Log.w(TAG, "native library not loaded: " + libName);
    }

    public static void f() {
        Log.w(TAG, "OFFER_ID is empty: pay module not loaded");
    }

    public static void g() {
        Log.w(TAG, "QQ_APP_ID is empty: QQ login module not loaded");
    }

    public static void j() {
        Log.w(TAG, "WX_APP_ID is empty: WeChat login module not loaded");
    }

    public static void d() {
        Log.i(TAG, "login result to the game");
    }

    public static void h() {
        Log.i(TAG, "relation result to the game");
    }

    public static void k() {
        Log.i(TAG, "wake-up result to the game");
    }
}

// Stand-in for the YSDK shell's floating-window manager floatingwindow.c_2 (Tencent YSDK, not
// served by any registry). The stand-in host draws no SDK window: it keeps the windows asked for.
package com.tencent.ysdk.shell.framework.floatingwindow;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public final List<d> shown = new CopyOnWriteArrayList<>();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(d window) {
        Log.i("YSDK_FLOAT", "show floating window type " + window.a());
        shown.add(window);
    }
}

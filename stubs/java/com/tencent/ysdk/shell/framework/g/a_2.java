// Stand-in for the YSDK shell's switch reader g.a_2 (Tencent YSDK, not served by any registry):
// reads the values g.b holds, with the caller's default when a key is absent or unreadable.
package com.tencent.ysdk.shell.framework.g;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class a_2 {
    public static int a(String key, int def) {
        String v = b.a().b(key);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static String a(String key, String def) {
        String v = b.a().b(key);
        return v == null ? def : v;
    }

    public static boolean a(String key, boolean def) {
        String v = b.a().b(key);
        if (v == null) {
            return def;
        }
        v = v.trim();
        if ("1".equals(v) || "true".equalsIgnoreCase(v)) {
            return true;
        }
        if ("0".equals(v) || "false".equalsIgnoreCase(v)) {
            return false;
        }
        return def;
    }

    /** Prints every switch. */
    public static void b() {
        for (Map.Entry<String, ?> e : new TreeMap<>(b.a().values().getAll()).entrySet()) {
            Log.i("YSDK_CONFIG", e.getKey() + " = " + e.getValue());
        }
    }
}

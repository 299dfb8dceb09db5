// Stand-in for the YSDK shell's session holder com.tencent.ysdk.shell.framework.b (Tencent YSDK,
// not served by any registry): one session per process start.
package com.tencent.ysdk.shell.framework;

import java.util.UUID;

public class b {
    private static final String SESSION_ID = UUID.randomUUID().toString().replace("-", "");
    private static final long SESSION_START = System.currentTimeMillis();

    public static String c() {
        return "";
    }

    public static String d() {
        return SESSION_ID;
    }

    public static String e() {
        return String.valueOf(SESSION_START);
    }
}

// Stand-in for Tencent YSDK's platform enum (com.tencent.ysdk, not served by any registry).
// Values are the ones the code hard-codes: None 0, QQ 1, WX 2, Guest 7, FreeLogin 8.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None(0, "none"), QQ(1, "qq"), WX(2, "wx"), Guest(7, "guest"), FreeLogin(8, "freelogin");

    private final int value;
    private final String pf;

    ePlatform(int value, String pf) {
        this.value = value;
        this.pf = pf;
    }

    public int val() {
        return value;
    }

    public String pfStr() {
        return pf;
    }

    public String platformStr() {
        return pf;
    }

    public static ePlatform getEnum(int value) {
        for (ePlatform p : values()) {
            if (p.value == value) {
                return p;
            }
        }
        return None;
    }
}

// Stand-in for Tencent's Qimei device id (bundled with YSDK, not served by any registry).
package com.tencent.ydk.qimei.sdk;

public class Qimei {
    private final String qimei16;
    private final String qimei36;

    Qimei(String qimei16, String qimei36) {
        this.qimei16 = qimei16;
        this.qimei36 = qimei36;
    }

    public String getQimei16() {
        return qimei16;
    }

    public String getQimei36() {
        return qimei36;
    }
}

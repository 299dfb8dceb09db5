// Stand-in for Tencent YSDK's wake-up result (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag = -1;
    public int platform;

    @Override
    public String toString() {
        return "flag: " + flag + "\nplatform: " + platform + "\n";
    }
}

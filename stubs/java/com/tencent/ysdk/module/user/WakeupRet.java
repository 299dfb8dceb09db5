// Stand-in for Tencent YSDK's wake-up result (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag = -1;
    public int platform;
    public String msg = "";
    public String open_id = "";

    @Override
    public String toString() {
        return "flag: " + flag + "\nplatform: " + platform + "\nopen_id: " + open_id + "\n";
    }
}

// Stand-in for Tencent YSDK's login token (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.user;

public class UserToken {
    public int type;
    public String value = "";
    public long expiration;
}

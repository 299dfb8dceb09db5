package cloudlogin;

import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * A cloud login's answer with its tokens and their times (seconds).
 */
public class CloudLoginResult extends UserLoginRet {
    public String accessToken = "";
    public String payToken = "";
    public long expireTime;
    public long refreshTime;
}

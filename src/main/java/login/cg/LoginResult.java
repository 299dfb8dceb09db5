/*
 * Collects the values a login passes to LoginCallback.onSuccess. fromInfo copies the cloud user id
 * and token, platform and login mode from a CgInfo; the timestamp, extra payload and pay token are
 * set separately.
 */
package login.cg;

import com.tencent.ysdk.framework.common.ePlatform;

public class LoginResult {

    public long timestamp;
    public String cgExtra = "";
    public int loginMode;
    public String payToken = "";
    public ePlatform platform;
    public String cloudUserId;
    public String cloudUserToken;
    public CgInfo info;

    public String getCloudUserId() {
        return cloudUserId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getCgExtra() {
        return cgExtra;
    }

    public int getLoginMode() {
        return loginMode;
    }

    public String getPayToken() {
        return payToken;
    }

    public ePlatform getPlatform() {
        return platform;
    }

    public void setCgExtra(String cgExtra) {
        this.cgExtra = cgExtra;
    }

    public String getCloudUserToken() {
        return cloudUserToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public CgInfo getInfo() {
        return info;
    }

    /**
     * Copies only cloudUserId, cloudUserToken, platform and loginMode and keeps a reference to the
     * CgInfo. payToken and cgExtra keep their "" defaults and timestamp stays 0 until their
     * setters run.
     */
    public static LoginResult fromInfo(CgInfo info) {
        LoginResult loginResult = new LoginResult();
        loginResult.info = info;
        info.getOfferId();
        info.getPayToken();
        loginResult.cloudUserId = info.getCloudUserId();
        loginResult.cloudUserToken = info.getCloudUserToken();
        loginResult.platform = info.getPlatform();
        loginResult.loginMode = info.getLoginMode();

        return loginResult;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

/*
 * Turns the code-login reply into token fields and converts them into a CloudLoginResult. b checks
 * three failure cases in turn before it reads data. toCloudLoginResult derives absolute expiry and
 * refresh times from the current clock in seconds.
 */
package app.cloud.login;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONObject;

import app.log3.Logger2;
import app.util2.SafeJsonObject;
import cloudlogin.CloudLoginResult;

public class QQAuthLoginResponse extends g {
    public String openId;
    public String accessToken;
    public String refreshToken;
    public String payToken;
    public long expiresIn;


    @Override
    public void b(SafeJsonObject json) {
        if (json == null) {
            a = 1002;
            b = 103105;
            c = "qqCode login fail.result is empty";
            Logger2.error("YSDK_CG_LOGIN", "qqCodeLogin result is null");
            return;
        }

        // optInt returns 0 when "code" is absent, so a reply without it is treated as success and
        // goes on to the data check.
        int errcode = json.optInt("code");
        String errMsg = json.optString("errmsg");
        if (errcode != 0) {
            Logger2.error("YSDK_CG_LOGIN", "qq code login fail.code= " + errcode + " , msg= " + errMsg);
            a = -1;
            // On this path the server's code is kept in b, while a is set to -1.
            b = errcode;
            c = "qq code login request fail.";
            return;
        }

        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            a = -1;
            b = 103106;
            c = "qq code login data empty";
            return;
        }

        // On success, a comes from data's ret, which is 0 when missing, and b is not set.
        a = data.optInt("ret");
        c = data.optString("errmsg");
        openId = data.optString("openID");
        accessToken = data.optString("accessToken");
        refreshToken = data.optString("refreshToken");
        payToken = data.optString("payToken");
        expiresIn = data.optLong("expiresIn");
    }

    public String toString() {
        return "CloudGameQQAuthLoginResponse{" +
                "openId='" + openId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", payToken='" + payToken + '\'' +
                ", expires=" + expiresIn +
                '}';
    }

    public CloudLoginResult toCloudLoginResult() {
        CloudLoginResult result = new CloudLoginResult();
        result.ret = this.a;
        result.flag = 0;
        // msg depends only on ret, and flag is always 0.
        result.msg = result.ret == 0 ? "qq code login succ!" : "qq code login fail";

        long t = System.currentTimeMillis() / 1000;
        result.open_id = this.openId;
        result.accessToken = this.accessToken;
        result.create_timestamp = t;
        result.payToken = this.payToken;
        // For example, t=1000 and expiresIn=7200 give an expireTime of 8200 and a refreshTime of
        // 1000+518400=519400, six days after t.
        result.expireTime = t + this.expiresIn;
        result.refreshTime = t + 60 * 60 * 24 * 6;
        return result;
    }
}

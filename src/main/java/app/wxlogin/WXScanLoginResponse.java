/*
 * Holds the six string fields of a scan-login JSON reply: appid, openappid, scope, noncestr,
 * timestamp and signature. b first hands the JSON to super.a, then reads the inherited fields a
 * and b to decide whether parseResponse fills the fields and what gets logged.
 */
package app.wxlogin;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONException;
import org.json.JSONObject;

import app.log3.Logger2;
import app.util2.SafeJsonObject;

public class WXScanLoginResponse extends g {
    public String appId;
    public String openAppId;
    public String scope;
    public String nonceStr;
    public String timestamp;
    public String signature;

    public WXScanLoginResponse() {
    }

    @Override
    public void b(SafeJsonObject response) {
        // This call has to come first, because the checks below read this.a and this.b after it
        // returns.
        super.a(response);
        String message;
        if (0 == this.a) {
            this.parseResponse(response);
        } else {
            // With a nonzero a, a value of 1200 in b still parses the fields but logs
            // User_NotRegisterRealName; any other b logs the whole response.
            if (1200 == this.b) {
                this.parseResponse(response);
                message = "User_NotRegisterRealName";
            } else {
                message = response.toString();
            }

            Logger2.info("YSDK_USER_WX", message);
        }

    }

    @Override
    public String toString() {
        return "WXUserScanForloginResponse{appid='" + this.appId + "', openappid='" + this.openAppId + "', scope='" + this.scope + "', noncestr='" + this.nonceStr + "', timestamp='" + this.timestamp + "', signature='" + this.signature + "'}";
    }

    public final void parseResponse(JSONObject response) {
        Logger2.debug("YSDK_USER_WX", "parseWXScanLoginResponse");

        // getString throws on a missing key, so the fields are set in order until the first
        // failure; with no "scope" key, appId and openAppId are set and the other four keep their
        // previous values.
        try {
            this.appId = response.getString("appid");
            this.openAppId = response.getString("openappid");
            this.scope = response.getString("scope");
            this.nonceStr = response.getString("noncestr");
            this.timestamp = response.getString("timestamp");
            this.signature = response.getString("signature");
        } catch (JSONException e) {
            Logger2.error("YSDK_USER_WX", "JSONException : " + response.toString());
            e.printStackTrace();
        }

    }
}

/*
 * Turns the launch's login JSON text into a CgInfo through its builder. Null, empty or unparsable
 * text yields a default CgInfo instead of an exception.
 */
package login.cg;

import org.json.JSONObject;

import app.log3.Logger2;

/**
 * Reads the cloud launch's login info (JSON); empty or bad text gives an info that is not valid.
 */
public class CgInfoParser {
    public CgInfo parse(String loginInfo) {
        if (loginInfo == null || loginInfo.isEmpty()) {
            return new CgInfo();
        }
        try {
            JSONObject json = new JSONObject(loginInfo);
            // optString and optInt never throw on a missing key: a missing string becomes empty,
            // loginMode falls back to 6, loginChannel to -1 and hostUserType to 0. The raw text is
            // kept as source, and the data field is passed on as text.
            return new CgInfo.Builder()
                    .source(loginInfo)
                    .hostAppid(json.optString("hostAppid"))
                    .hostUserId(json.optString("hostUserId"))
                    .hostUserToken(json.optString("hostUserToken"))
                    .loginMode(json.optInt("loginMode", 6))
                    .offerId(json.optString("offerId"))
                    .payToken(json.optString("payToken"))
                    .hostUserType(json.optInt("hostUserType"))
                    .cloudUserId(json.optString("cloudUserId"))
                    .cloudUserToken(json.optString("cloudUserToken"))
                    .loginChannel(json.optInt("loginChannel", -1))
                    .proxyCode(json.optString("proxyCode"))
                    .parseInfo(json.optString("data"))
                    .build();
        } catch (Exception e) {
            // Any exception from parsing or building is logged with its message, and a default
            // CgInfo is returned.
            Logger2.warn("YSDK_CG_LOGIN", "parse cgInfo fail." + e.getMessage());
            return new CgInfo();
        }
    }
}

package token;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONObject;

import app.util2.SafeJsonObject;

/**
 * A visitor's token reply: a is ret, b the flag, msg the message; on ret 0 the visitor's ids and
 * the anti-addiction rules and flags the backend decided for it.
 */
public class TokenResponse extends g {
    public String msg = "";
    public String openId = "";
    public String loginSource = "";
    public String pf = "";
    public String pfKey = "";
    public String regChannel = "";
    public int userType;
    public JSONObject rules;
    public JSONObject extraRules;

    @Override
    public void a(int code, String message) {
        super.a(code, message);
        msg = message;
    }

    @Override
    public void b(SafeJsonObject json) {
        super.a(json);
        msg = c;
        if (a != 0) {
            return;
        }
        openId = json.optString("open_id", "");
        loginSource = json.optString("login_source", "");
        pf = json.optString("pf", "");
        pfKey = json.optString("pf_key", "");
        regChannel = json.optString("reg_channel", "");
        userType = json.optInt("user_type", 0);
        rules = json.optJSONObject("rules");
        extraRules = json.optJSONObject("extra_rules");
    }

    public JSONObject getRules() {
        return rules;
    }

    public JSONObject getExtraRules() {
        return extraRules;
    }
}

/*
 * Parses the login-check reply into the inherited fields and the data block's ret, errmsg, pf and
 * pfKey, and prints them in toString.
 */
package app.cloud.login;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONException;
import org.json.JSONObject;

import app.log3.Logger2;
import app.util2.SafeJsonObject;

public class FreeLoginResponse extends g {
    public JSONObject dataJson;
    public int dataRet;
    public String dataErrMsg;
    public String pf;
    public String pfKey;

    @Override
    public void b(SafeJsonObject json) {
        Logger2.info("YSDK_FREE_LOGIN", "parseJson:" + (json != null ? json.toString() : ""));
        if (json != null) {
            try {
                this.a = json.getInt("code");
                this.c = json.optString("errmsg");
                // Keys under data are read in order with throwing getters, so a missing key stops
                // parsing there: fields read before it keep their new values, and later ones stay
                // null or 0.
                this.dataJson = json.getJSONObject("data");
                this.dataRet = this.dataJson.getInt("ret");
                this.dataErrMsg = this.dataJson.getString("errmsg");
                this.pf = this.dataJson.getString("pf");
                this.pfKey = this.dataJson.getString("pfKey");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public String toString() {
        return "CloudGameFreeloginResponse{dataRet=" + this.dataRet + ", dataErrMsg='" + this.dataErrMsg + '\'' + ", mDataJson=" + this.dataJson + ", ret=" + this.a + ", flag=" + this.b + ", msg='" + this.c + '\'' + '}';
    }
}

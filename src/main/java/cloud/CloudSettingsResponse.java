/*
 * Builds the cloud-settings reply from either a failure code and message or a parsed JSON body.
 * After each superclass call it copies the inherited fields a, b and c into resultCode, errorCode
 * and errorMessage.
 */
package cloud;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONObject;

import app.util2.SafeJsonObject;

/**
 * The cloud-settings reply: resultCode is the reply's ret, content the switch settings (a JSON
 * object as text) under data.content.
 */
public class CloudSettingsResponse extends g {
    public int resultCode = -1;
    public String content = "";
    public int errorCode = -1;
    public String errorMessage = "";

    @Override
    public void a(int code, String message) {
        super.a(code, message);
        resultCode = a;
        errorCode = b;
        errorMessage = c;
    }

    @Override
    public void b(SafeJsonObject json) {
        super.a(json);
        resultCode = a;
        errorCode = b;
        errorMessage = c;
        // content is filled only when a, just copied to resultCode, is 0 and a data object exists.
        // A missing or JSON null value gives empty text, and any other value gives its string
        // form; for example, an object becomes its JSON text.
        JSONObject data = json.optJSONObject("data");
        if (a == 0 && data != null) {
            Object value = data.opt("content");
            content = value == null || value == JSONObject.NULL ? "" : String.valueOf(value);
        }
    }

    @Override
    public String toString() {
        return "CloudSettingsResponse{resultCode=" + resultCode + ", errorCode=" + errorCode
                + ", errorMessage='" + errorMessage + "', content='" + content + "'}";
    }
}

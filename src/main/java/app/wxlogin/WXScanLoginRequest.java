/*
 * Describes a scan-code login call: the constructor hands a fixed path to the superclass and keeps
 * openAppId, scope, nonceStr and the callback. d() builds the query string, appends the common
 * parameters and prefixes this.a(). Both a overloads wrap the outcome, either a code with a
 * message or a code with a JSON body, in a new WXScanLoginResponse before passing it to
 * callback.a.
 */
package app.wxlogin;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import java.net.URLEncoder;

import app.log3.Logger2;
import app.util2.SafeJsonObject;

public class WXScanLoginRequest extends f {
    public String openAppId;
    public String scope;
    public String nonceStr;
    public h callback;

    public WXScanLoginRequest(String url, String openAppId, String scope, String nonceStr, String param, h callback) {
        super("/auth/wx_scan_code_login");
        this.openAppId = openAppId;
        this.scope = scope;
        this.nonceStr = nonceStr;
        this.callback = callback;
        this.e_3 = true;
    }

    @Override
    public void a(int code, String message) {
        // The response object takes in the code and message itself; with a null callback it is
        // built and then dropped.
        g response = new WXScanLoginResponse();
        response.a(code, message);
        if (this.callback != null) {
            this.callback.a(response);
        }

    }

    @Override
    public void a(int code, SafeJsonObject response) {
        g scanLoginResponse = new WXScanLoginResponse();
        scanLoginResponse.a(code, response);
        if (this.callback != null) {
            this.callback.a(scanLoginResponse);
        }

    }

    @Override
    public String d() {
        try {
            StringBuilder postParams = new StringBuilder();
            // Only scope is URL-encoded, while openappid and noncestr go in as given; with scope
            // "a b" this gives ?openappid=X&scope=a+b&noncestr=N.
            postParams.append("?");
            postParams.append("openappid");
            postParams.append("=");
            postParams.append(this.openAppId);
            postParams.append("&");
            postParams.append("scope");
            postParams.append("=");
            postParams.append(URLEncoder.encode(this.scope, "UTF-8"));
            postParams.append("&");
            postParams.append("noncestr");
            postParams.append("=");
            postParams.append(this.nonceStr);
            Logger2.trace(postParams.toString());
            // The output of this.b(ePlatform.WX, "") is appended straight after the noncestr
            // value, with no separator added here.
            String commonParams = this.b(ePlatform.WX, "");
            String postData = postParams.append(commonParams).toString();
            String url = this.a() + postData;
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("YSDK_DOCTOR", "获取URL通用参数异常");
            return "";
        }
    }
}

/*
 * Builds the request for the /hope/queryCertification path from a login type, platform code,
 * openId and access token, and wraps each outcome in a new CertificationResult. Both a overrides
 * hand that result to the listener only when one was given. d emits the access token as atk and
 * the login type, appends the string from b, and puts a() and a question mark in front.
 */
package sylenia;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import app.util2.SafeJsonObject;
import app.util2.UrlUtils;

import app.log3.Logger2;

import hoperesult.CertificationResult;

public class QueryCertificationRequest extends f {

    public h listener;
    public int loginType;
    public int platform;
    public String openId;
    public String accessToken;

    public QueryCertificationRequest(int loginType, int platform, String openId, String accessToken, h listener) {
        super("/hope/queryCertification");
        this.loginType = loginType;
        this.platform = platform;
        this.openId = openId;
        this.accessToken = accessToken;
        this.listener = listener;
    }

    @Override
    public void a(int errorCode, String errorMsg) {
        g result = new CertificationResult();
        result.a(errorCode, errorMsg);
        if (listener != null) {
            listener.a(result);
        }
    }

    @Override
    public void a(int errorCode, SafeJsonObject jsonObj) {
        g result = new CertificationResult();
        result.a(errorCode, jsonObj);
        if (listener != null) {
            listener.a(result);
        }
    }

    @Override
    public String d() {
        StringBuilder sb = new StringBuilder();
        // Only the access token is percent-encoded; loginType is an int appended as is, so 2 gives
        // loginType=2.
        sb.append("&").append("atk").append("=").append(UrlUtils.percentEncodeOrEmpty(accessToken));
        sb.append("&").append("loginType").append("=").append(loginType);
        // This logged string includes the access token, and it is logged only when d.k().s()
        // returns true.
        if (d.k().s()) {
            Logger2.logDebug(sb.toString());
        }

        String commenSubStr;
        try {
            // The stored int platform is converted with ePlatform.getEnum before it reaches b. Any
            // exception there makes d return an empty string.
            commenSubStr = this.b(ePlatform.getEnum(platform), openId);
        } catch (Exception e) {
            Logger2.logError("YSDK_DOCTOR", "获取URL通用参数异常");
            return "";
        }
        return a() + "?" + sb.append(commenSubStr);
    }
}

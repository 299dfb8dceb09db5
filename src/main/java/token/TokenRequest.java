package token;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import app.log3.Logger2;
import app.util2.SafeJsonObject;
import app.util2.UrlUtils;

/**
 * Asks the backend for a visitor's token: a new visitor when openId is empty, else the stored
 * one; a check type above 0 asks only to check the stored visitor again. The reply reaches the
 * listener as a TokenResponse.
 */
public class TokenRequest extends f {
    public String openId;
    public String regChannel;
    public int checkType;
    public h listener;

    public TokenRequest(String openId, String regChannel, h listener) {
        super("/auth/guest_token");
        this.openId = openId == null ? "" : openId;
        this.regChannel = regChannel == null ? "" : regChannel;
        this.listener = listener;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    @Override
    public void a(int errorCode, String errorMsg) {
        g result = new TokenResponse();
        result.a(errorCode, errorMsg);
        if (listener != null) {
            listener.a(result);
        }
    }

    @Override
    public void a(int errorCode, SafeJsonObject jsonObj) {
        g result = new TokenResponse();
        result.a(errorCode, jsonObj);
        if (listener != null) {
            listener.a(result);
        }
    }

    @Override
    public String d() {
        StringBuilder sb = new StringBuilder();
        sb.append("?").append("regChannel").append("=").append(UrlUtils.percentEncodeOrEmpty(regChannel));
        sb.append("&").append("checkType").append("=").append(checkType);
        try {
            return a() + sb.append(this.b(ePlatform.Guest, openId));
        } catch (Exception e) {
            Logger2.logError("YSDK_DOCTOR", "获取URL通用参数异常");
            return "";
        }
    }
}

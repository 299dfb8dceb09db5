/*
 * Builds a signed POST request that sends the login info's proxy code with the app id. The
 * constructor makes a two-field JSON body and signs it the same way as the cloud check request,
 * but with the /cmd/QQCodeLogin path. The header and URL overrides read the stored requestTime,
 * digest and loginInfo, and both result overrides wrap the outcome in a QQAuthLoginResponse for
 * callback.
 */
package app.cloud.login;

import android.util.Base64;

import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import java.net.HttpURLConnection;

import org.json.JSONObject;

import app.log3.Logger2;
import app.util2.CipherUtils;
import app.util2.SafeJsonObject;
import app.util2.StringUtils;
import login.cg.CgInfo;

public class QQCodeLoginRequest extends f {
    public h callback; // 请求回调
    public String requestTime; // 时间
    public String digest; // 签名
    public CgInfo loginInfo;

    public QQCodeLoginRequest(CgInfo loginInfo, h callback) {
        super("");
        this.requestTime = String.valueOf(System.currentTimeMillis() / 1000);
        this.loginInfo = loginInfo;

        JSONObject params = new JSONObject();
        // If a put fails, the error is only logged, and the body holds just the fields added
        // before it, possibly "{}". That body is still signed and sent.
        try {
            params.put("appID", d.k().n());
            params.put("loginCode", loginInfo.getProxyCode());
        } catch (Exception e) {
            Logger2.error("YSDK_CG_LOGIN", "create qq authCode login params fail." + e.getMessage());
        }

        String requestBody = params.toString();

        this.c = StringUtils.toBytes(requestBody);

        // 签名计算
        String signStr = StringUtils.join("\n", new String[]{"POST", "/cmd/QQCodeLogin", "json", "ysdk", this.requestTime, requestBody});
        byte[] sign = CipherUtils.hmacSha256(StringUtils.toBytes(signStr), StringUtils.toBytes("YOUR_CLOUD_GAME_SECRET"));
        this.digest = Base64.encodeToString(sign, Base64.NO_WRAP);
        this.callback = callback;
    }


    @Override
    public void a(int errCode, String errMsg) {
        g response = new QQAuthLoginResponse();
        response.a(errCode, errMsg);

        if (callback != null) {
            callback.a(response);
        }
    }

    @Override
    public void a(int errCode, SafeJsonObject json) {
        g response = new QQAuthLoginResponse();
        response.a(errCode, json);

        if (callback != null) {
            callback.a(response);
        }
    }

    // override 添加签名 header
    @Override
    public void a(HttpURLConnection conn) {
        super.a(conn);
        conn.setRequestProperty("Content-Type", "json");
        conn.setRequestProperty("Auth-Secret-ID", "ysdk");
        conn.setRequestProperty("Auth-Secret-Digest", digest);
        conn.setRequestProperty("Auth-Request-Time", String.valueOf(requestTime));
    }

    // override 构造url
    @Override
    public String d() {
        String urlParam = "";
        try {
            // Unlike the cloud check request, this takes the platform from loginInfo. On failure
            // the error is logged, and the URL ends at the bare "?".
            urlParam = this.b(this.loginInfo.getPlatform(), this.loginInfo.getHostUserId());
        } catch (Exception e) {
            Logger2.error("YSDK_CG_LOGIN", "build qqCodeLogin url fail." + e.getMessage());
        }

        String url = UrlBuilder.buildUrl("QQCodeLogin") + urlParam;
        return url;
    }
}

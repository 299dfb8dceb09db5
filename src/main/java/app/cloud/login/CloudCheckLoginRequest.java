/*
 * Builds a signed POST request for the cloud-game login check. The constructor merges the login
 * info's source JSON with host, device, channel, version and pay fields, stores the serialized
 * body, and signs it with HMAC-SHA256 over a newline-joined string. a(HttpURLConnection) later
 * sends the saved timestamp and digest as headers, and d() supplies the URL. Both result overrides
 * wrap the outcome in a FreeLoginResponse and pass it to callback, which may be null.
 */
package app.cloud.login;

import android.util.Base64;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.g;
import com.tencent.ysdk.shell.framework.k.h;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.id.DeviceInfo2;
import app.env.FreeLoginModule;
import app.env.FreeLoginRet;
import app.log3.Logger2;
import app.util2.CipherUtils;
import app.util2.SafeJsonObject;
import app.util2.StringUtils;
import login.cg.CgInfo;

public class CloudCheckLoginRequest extends f {
    public String requestBody;
    public h callback; // 请求回调
    public String timestamp; // 时间
    public String digest; // 签名
    public String hostUserId;

    public CloudCheckLoginRequest(CgInfo loginInfo, h callback) {
        super("");
        if (loginInfo != null) {
            try {
                Logger2.info("YSDK_CG_LOGIN", "cgInfo= " + loginInfo.toString());
                // The timestamp is taken in whole seconds before the JSON is parsed, so it is
                // already set when parsing fails below; for example, 5999 ms gives "5".
                timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // getSource() must hold a JSON object string. Its keys are kept, and the put calls
                // below overwrite any keys with the same names.
                JSONObject paramObj = new JSONObject(loginInfo.getSource());
                paramObj.put("hostAppid", loginInfo.getHostAppid());
                this.hostUserId = loginInfo.getHostUserId();
                paramObj.put("hostUserID", this.hostUserId);

                String imei = DeviceInfo2.getQimei16();
                String channel = YSDKApi.getChannelId();
                String regChannel = YSDKApi.getRegisterChannelId();
                String channelString = "yybcloudgame";
                String version = YSDKApi.getVersion();
                String appid = d.k().n();

                paramObj.put("imei", imei);
                paramObj.put("channel", channel);
                paramObj.put("regchannel", regChannel);
                paramObj.put("platform", channelString);
                paramObj.put("version", version);
                paramObj.put("openappid", appid);
                paramObj.put("offerid", loginInfo.getOfferId());
                paramObj.put("loginMode", loginInfo.getLoginMode());
                paramObj.put("cloudPayToken", loginInfo.getPayToken());

                requestBody = paramObj.toString();
            } catch (JSONException e) {
                // On a JSON error the failure is reported with ret -1 and flag 103101, and the raw
                // source string is sent unchanged as the body.
                FreeLoginRet result = new FreeLoginRet();
                result.ret = -1;
                result.flag = 103101;
                result.msg = "request exception:" + e.toString() + ", loginInfo:" + loginInfo.getSource();
                FreeLoginModule.reportLoginResult(result, System.currentTimeMillis() / 1000);
                requestBody = loginInfo.getSource();
                Logger2.printException("sandbox", e);
            }
        } else {
            requestBody = "";
        }

        // 请求体含支付票据，只记录长度
        int bodyLength = requestBody != null ? requestBody.length() : 0;
        Logger2.info("YSDK_FREE_LOGIN", "CloudGameFreeloginRequest>> length=" + bodyLength);
        Logger2.info("YSDK_CG_LOGIN", "CloudGameFreeloginRequest>> length=" + bodyLength);
        // These bytes come from the same string that is signed below, so changing requestBody
        // after this point would leave digest describing a different body.
        this.c = StringUtils.toBytes(this.requestBody);

        // 签名计算
        String signStr = StringUtils.join("\n", new String[]{"POST", "/cmd/CloudCheckLoginV2", "json", "ysdk", this.timestamp, this.requestBody});
        byte[] hmac_sha256 = CipherUtils.hmacSha256(StringUtils.toBytes(signStr), StringUtils.toBytes("YOUR_CLOUD_GAME_SECRET"));
        // NO_WRAP keeps the Base64 digest on one line so it can be sent as a header value.
        digest = Base64.encodeToString(hmac_sha256, Base64.NO_WRAP);
        this.callback = callback;
    }


    @Override
    public void a(int errCode, String errMsg) {
        g response = new FreeLoginResponse();
        response.a(errCode, errMsg);

        if (callback != null) {
            callback.a(response);
        }
    }

    @Override
    public void a(int errCode, SafeJsonObject json) {
        g response = new FreeLoginResponse();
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
        // The same timestamp string that went into the signed string is sent here.
        conn.setRequestProperty("Auth-Request-Time", String.valueOf(timestamp));
    }

    // override 构造url
    @Override
    public String d() {
        String urlParam = "";
        try {
            // The platform is fixed to QQ here. If b throws, the error is ignored, and the URL
            // ends at the bare "?" from UrlBuilder.
            urlParam = this.b(ePlatform.QQ, this.hostUserId);
        } catch (Exception ignored) {
        }

        return UrlBuilder.buildUrl("CloudCheckLoginV2") + urlParam;
    }
}

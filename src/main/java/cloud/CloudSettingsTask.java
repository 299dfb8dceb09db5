package cloud;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.h;

import org.json.JSONObject;

import app.util2.SafeJsonObject;
import app.util2.StringUtils;

/**
 * Posts a cloud-settings pull as JSON and hands the callback a CloudSettingsResponse either way.
 */
public class CloudSettingsTask extends f {
    public final CloudSettingsRequest request;
    public final h callback;

    public CloudSettingsTask(CloudSettingsRequest request, h callback) {
        super("/conf/cloud_settings");
        this.request = request;
        this.callback = callback;
        this.c = StringUtils.toBytes(toJson(request).toString());
    }

    public static JSONObject toJson(CloudSettingsRequest r) {
        JSONObject json = new JSONObject();
        try {
            json.put("appid", r.appId);
            json.put("scene", r.scene);
            json.put("so_md5", r.soMd5);
            json.put("channel_id", r.channelId);
            json.put("model", r.model);
            json.put("sdk_type", r.sdkType);
            json.put("os_version", r.osVersion);
            json.put("app_version", r.appVersion);
            json.put("platform_code", r.platformCode);
            json.put("channel_code", r.channelCode);
            json.put("network_type", r.networkType);
            json.put("openid", r.openId);
            json.put("platform", r.platform);
            json.put("reg_channel", r.regChannel);
        } catch (Exception ignore) {
        }
        return json;
    }

    @Override
    public void a(java.net.HttpURLConnection connection) {
        super.a(connection);
        connection.setRequestProperty("Content-Type", "application/json");
    }

    @Override
    public String d() {
        try {
            return a() + "?appid=" + request.appId + b(ePlatform.getEnum(request.platform), request.openId);
        } catch (Exception e) {
            return a() + "?appid=" + request.appId;
        }
    }

    @Override
    public void a(int code, String message) {
        CloudSettingsResponse response = new CloudSettingsResponse();
        response.a(code, message);
        if (callback != null) {
            callback.a(response);
        }
    }

    @Override
    public void a(int code, SafeJsonObject json) {
        CloudSettingsResponse response = new CloudSettingsResponse();
        response.a(code, json);
        if (callback != null) {
            callback.a(response);
        }
    }
}

/*
 * Sends one cloud-settings pull. The constructor encodes the request into a form body once. d
 * builds the request URL from the app ID and, when it can, the account part. Both result overrides
 * wrap the outcome in a new CloudSettingsResponse before passing it to the callback.
 */
package cloud;

import android.os.Bundle;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.h;


import app.report.ReportModule;
import app.util2.SafeJsonObject;
import app.util2.StringUtils;

/**
 * Posts a cloud-settings pull as a form and hands the callback a CloudSettingsResponse either way.
 */
public class CloudSettingsTask extends f {
    public final CloudSettingsRequest request;
    public final h callback;

    public CloudSettingsTask(CloudSettingsRequest request, h callback) {
        super("/conf/cloud_settings");
        this.request = request;
        this.callback = callback;
        // The body is fixed here, so fields of request changed after construction are not sent.
        this.c = StringUtils.toBytes(toForm(request));
    }

    /**
     * Every field goes in as text, with numbers passed through String.valueOf; for example, scene
     * 1 becomes "1". The query-string encoding itself is done by ReportModule.toQueryString.
     */
    public static String toForm(CloudSettingsRequest r) {
        Bundle form = new Bundle();
        form.putString("appid", r.appId);
        form.putString("scene", String.valueOf(r.scene));
        form.putString("so_md5", r.soMd5);
        form.putString("channel_id", r.channelId);
        form.putString("model", r.model);
        form.putString("sdk_type", r.sdkType);
        form.putString("os_version", r.osVersion);
        form.putString("app_version", r.appVersion);
        form.putString("platform_code", r.platformCode);
        form.putString("channel_code", String.valueOf(r.channelCode));
        form.putString("network_type", r.networkType);
        form.putString("openid", r.openId);
        form.putString("platform", String.valueOf(r.platform));
        form.putString("reg_channel", r.regChannel);
        return ReportModule.toQueryString(form);
    }

    @Override
    public String d() {
        // If any step of building the account part throws, the URL keeps only the appid parameter.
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
        // A null callback is allowed; in that case the response is simply dropped.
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

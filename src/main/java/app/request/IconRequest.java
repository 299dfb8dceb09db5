/*
 * Sends a request to "/icon/get_icon_conf" with the open app id, platform data, token and label in
 * the query string. Both the failure callback and the success callback wrap their result in a new
 * ConfigData and hand it to the listener. When there is no listener, the result is dropped.
 */
package app.request;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.h;

import java.net.URLEncoder;

import app.stat.EventReporter;
import app.util2.SafeJsonObject;

/**
 * 拉取悬浮窗配置的请求包; the listener gets a ConfigData on success and on failure.
 */
public class IconRequest extends f {
    public ePlatform platform;
    public String openId;
    public String token;
    public String label;
    public h listener;

    public IconRequest(ePlatform platform, String openId, String token, String label, h listener) {
        super("/icon/get_icon_conf");
        this.platform = platform;
        this.openId = openId;
        this.token = token;
        this.label = label;
        this.listener = listener;
    }

    @Override
    public void a(int errCode, String errMsg) {
        ConfigData resp = new ConfigData();
        // Failure: ConfigData records the error, so its code is no longer -1.
        resp.a(errCode, errMsg);
        if (listener != null) {
            listener.a(resp);
        }
    }

    @Override
    public void a(int errCode, SafeJsonObject response) {
        ConfigData resp = new ConfigData();
        resp.a(errCode, response);
        if (listener != null) {
            listener.a(resp);
        }
    }

    @Override
    public String d() {
        StringBuilder buf = new StringBuilder();
        try {
            buf.append("openappid=").append(d.k().n());
            buf.append(b(platform, openId));
            // Null token and label are sent as empty values. URL encoding keeps a "&" inside a
            // value from splitting the query, for example "a&b" is sent as "a%26b".
            buf.append("&token=").append(URLEncoder.encode(token == null ? "" : token, "UTF-8"));
            buf.append("&label=").append(URLEncoder.encode(label == null ? "" : label, "UTF-8"));
        } catch (Exception e) {
            // On an exception the error is reported, and whatever part of the query was already
            // built is still used.
            EventReporter.reportError(null, e);
        }
        return a() + "?" + buf;
    }
}

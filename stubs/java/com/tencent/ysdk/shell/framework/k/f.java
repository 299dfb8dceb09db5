// Stand-in for the YSDK shell's request base k.f (Tencent YSDK, not served by any registry).
// The queue k.k sends it: d() is the full URL, c the POST body (GET when null), f an optional raw
// callback; otherwise the reply JSON goes to a(int, SafeJsonObject), a failure to a(int, String).
package com.tencent.ysdk.shell.framework.k;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.d;

import java.net.HttpURLConnection;
import java.net.URLEncoder;

import app.util2.SafeJsonObject;

public abstract class f {
    public static final String HOST = "ysdk.qq.com";
    public static final String TEST_HOST = "ysdktest.qq.com";

    public final String path;
    public byte[] c;
    /** Set by requests that need no login; the stand-in sends them the same way. */
    public boolean e_3;
    public c_2 f;

    public f(String path) {
        this.path = path == null ? "" : path;
    }

    /** Base URL and path. */
    public String a() {
        return "https://" + c() + path;
    }

    /** Common query parameters, each prefixed with '&'. */
    public String b(ePlatform platform, String openId) throws Exception {
        d ctx = d.k();
        StringBuilder sb = new StringBuilder();
        sb.append("&platform=").append(platform.val());
        sb.append("&openid=").append(URLEncoder.encode(openId == null ? "" : openId, "UTF-8"));
        sb.append("&version=").append(URLEncoder.encode(ctx.p(), "UTF-8"));
        sb.append("&channel=").append(URLEncoder.encode(ctx.f(), "UTF-8"));
        sb.append("&offerid=").append(URLEncoder.encode(ctx.l(), "UTF-8"));
        sb.append("&timestamp=").append(System.currentTimeMillis() / 1000);
        return sb.toString();
    }

    public String c() {
        return d.k().v() ? TEST_HOST : HOST;
    }

    public String d() {
        return a();
    }

    /** Lets a request set its own headers; subclasses call super. */
    public void a(HttpURLConnection connection) {
        if (c != null) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        }
    }

    public abstract void a(int code, String message);

    public abstract void a(int code, SafeJsonObject json);
}

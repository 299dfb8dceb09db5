// Stand-in for the YSDK shell's config-request hooks i.f (Tencent YSDK, not served by any
// registry): a() marks a config request as sent, b(params) takes its reply ("response" = the reply
// JSON text) and keeps the plain values of data.sdk_conf as switches in g.b.
package com.tencent.ysdk.shell.framework.i;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class f {
    public static void a() {
        android.util.Log.i("YSDK_CONFIG", "config request");
    }

    public static void b(HashMap params) {
        Object response = params == null ? null : params.get("response");
        if (response == null || String.valueOf(response).isEmpty()) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(String.valueOf(response));
            if (reply.optInt("ret", -1) != 0) {
                return;
            }
            JSONObject data = reply.optJSONObject("data");
            JSONObject conf = data == null ? null : data.optJSONObject("sdk_conf");
            if (conf == null) {
                return;
            }
            JSONObject switches = new JSONObject();
            Iterator<String> keys = conf.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = conf.opt(key);
                if (!(value instanceof JSONArray) && !(value instanceof JSONObject)) {
                    switches.put(key, value);
                }
            }
            com.tencent.ysdk.shell.framework.g.b.a().a(switches);
        } catch (Exception e) {
            android.util.Log.e("YSDK_CONFIG", "bad config reply", e);
        }
    }
}

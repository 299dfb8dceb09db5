// Stand-in for the YSDK shell's switch store g.b (Tencent YSDK, not served by any registry): holds
// the switches pulled by the cloud settings (content = a JSON object of key to value) and by the SDK
// config; g.a_2 reads them.
package com.tencent.ysdk.shell.framework.g;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b {
    private static final b INSTANCE = new b();
    final Map<String, String> values = new ConcurrentHashMap<>();
    private int platform;
    private String openId = "";

    public static b a() {
        return INSTANCE;
    }

    /** The account the next content belongs to. */
    public void a(int platform, String openId) {
        this.platform = platform;
        this.openId = openId == null ? "" : openId;
    }

    /** Takes in every key of a JSON object; a value that is no text is kept as its JSON text. */
    public void a(String content) {
        try {
            a(new JSONObject(content));
        } catch (Exception e) {
            android.util.Log.e("YSDK_CONFIG", "bad switch content: " + content);
        }
    }

    public void a(JSONObject content) {
        Iterator<String> keys = content.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = content.opt(key);
            if (value != null && value != JSONObject.NULL) {
                values.put(key, String.valueOf(value));
            }
        }
    }

    public String b(String key) {
        return values.get(key);
    }
}

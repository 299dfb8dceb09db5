// Stand-in for the YSDK shell's switch store g.b (Tencent YSDK, not served by any registry): holds
// the switches pulled by the cloud settings (content = a JSON object of key to value) and by the SDK
// config; g.a_2 reads them. They are kept in the application's preferences, so that a switch
// pulled in one start holds in the next, as the settings they stand for are kept.
package com.tencent.ysdk.shell.framework.g;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ysdk.shell.framework.d;

import org.json.JSONObject;

import java.util.Iterator;

public class b {
    private static final b INSTANCE = new b();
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
        SharedPreferences.Editor editor = values().edit();
        Iterator<String> keys = content.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = content.opt(key);
            if (value != null && value != JSONObject.NULL) {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }

    public String b(String key) {
        return values().getString(key, null);
    }

    /** The switches, in the application's preferences. */
    SharedPreferences values() {
        return d.k().e().getSharedPreferences("ysdk_switches", Context.MODE_PRIVATE);
    }
}

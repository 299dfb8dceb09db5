/*
 * Routes each top-level key of a config object to the ConfigConsumer class registered for it in
 * handlers. Only "plugin_rules" is registered, mapped to a_2. Unknown keys and non-array values
 * are skipped. A new handler instance is made for each key on each call.
 */
package config;

import android.text.TextUtils;

import com.tencent.ysdk.libware.file.Logger;
import com.tencent.ysdk.shell.framework.i.a_2;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigResolver {
    public static final HashMap handlers = new HashMap();
    static {
        handlers.put("plugin_rules", a_2.class);
    }
    public void resolveConfig(JSONObject data) {
        if (data == null) {
            return;
        }
        Logger.d("YSDK_NEW_CONFIG", "resolveConfig: " + data.toString());
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String property = iterator.next();
            // optJSONArray gives null for a value that is not an array, and applyRule then drops
            // that key.
            applyRule(property, data.optJSONArray(property));
        }
    }

    public final void applyRule(String configKey, JSONArray rule) {
        if (TextUtils.isEmpty(configKey) || rule == null) {
            return;
        }
        Class handler = (Class) handlers.get(configKey);
        if (handler == null) {
            return;
        }
        try {
            // Needs an accessible no-arg constructor; these failures are printed and the key is
            // skipped. An instance that is not a ConfigConsumer is ignored, and exceptions thrown
            // by accept propagate.
            Object ins = handler.newInstance();
            if (ins instanceof ConfigConsumer) {
                ((ConfigConsumer) ins).accept(rule);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}

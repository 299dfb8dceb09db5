// Stand-in for the YSDK shell's plugin-rule holder i.a_2 (Tencent YSDK, not served by any
// registry): the consumer ConfigResolver builds for the SDK config key "plugin_rules".
package com.tencent.ysdk.shell.framework.i;

import androidx.annotation.NonNull;

import org.json.JSONArray;

import config.ConfigConsumer;

public class a_2 implements ConfigConsumer {
    private static volatile JSONArray rules = new JSONArray();

    @Override
    public void accept(@NonNull JSONArray data) {
        rules = data;
    }

    public static JSONArray a() {
        return rules;
    }
}

// Stand-in for Tencent YSDK's profile cache shell.framework.c_2 (not served by any registry): keeps
// the nick name and picture of each open_id a relation query returned.
package com.tencent.ysdk.shell.framework;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final Map<String, String[]> people = new HashMap<>();

    public static c_2 a() {
        return INSTANCE;
    }

    public synchronized void a(String openId, String nickName, String picture) {
        people.put(openId, new String[]{nickName, picture});
    }
}

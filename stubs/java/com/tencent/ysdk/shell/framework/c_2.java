// Stand-in for Tencent YSDK's profile cache shell.framework.c_2 (not served by any registry): keeps
// the nick name and picture of each open_id a relation query returned. a(openId) looks one up (""
// when unknown) and makes it the one a(ImageView) draws and b() names.
package com.tencent.ysdk.shell.framework;

import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import display.DisplayUtils;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private final Map<String, String[]> people = new HashMap<>();
    private String[] current = {"", ""};

    public static c_2 a() {
        return INSTANCE;
    }

    public synchronized void a(String openId, String nickName, String picture) {
        current = new String[]{nickName == null ? "" : nickName, picture == null ? "" : picture};
        people.put(openId, current);
    }

    public synchronized String a(String openId) {
        String[] person = people.get(openId);
        if (person == null) {
            return "";
        }
        current = person;
        return person[0];
    }

    public void a(ImageView view) {
        DisplayUtils.loadImage(view, current[1]);
    }

    public synchronized String b() {
        return current[0];
    }
}

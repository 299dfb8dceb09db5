/*
 * Holds the icon-config reply. a(int, String) handles the error path, and b reads the success
 * fields and the menu tabs. code stays -1 until one of them runs. The field names often differ
 * from the JSON keys they are read from, so the key in b is what decides each value.
 */
package app.request;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.menu.MenuItem;
import app.util2.SafeJsonObject;

/**
 * 悬浮窗配置的回包: code is the reply's ret; the menu tabs come from "tabs".
 */
public class ConfigData extends g {
    public int code = -1;
    public boolean ready;
    public boolean enabled;
    public String labelText = "";
    public int sortOrder;
    public List<MenuItem> items = new ArrayList<>();
    public String iconId = "";
    public int source;
    public int clickable;
    public int matched;
    public String tipText = "";
    public String iconUrl = "";
    public String linkUrl = "";
    public int priority;
    public int maxCount;
    public int minVersion;

    @Override
    public void a(int errCode, String errMsg) {
        super.a(errCode, errMsg);
        // The error path sets only code and leaves every other field at its default.
        code = a;
    }

    @Override
    public void b(SafeJsonObject json) {
        super.a(json);
        // code is set before the check, so callers can read it even when parsing stops.
        code = a;
        // A non-zero code returns early, leaving the defaults in place and items empty.
        if (code != 0) {
            return;
        }
        ready = json.optInt("ready") == 1;
        enabled = json.optInt("enabled") == 1;
        labelText = json.optString("label_text");
        sortOrder = json.optInt("sort_order");
        // This field is read from a differently named key, "icon_url". source, clickable, matched,
        // tipText, iconUrl and linkUrl below likewise come from keys with other names.
        iconId = json.optString("icon_url");
        source = json.optInt("icon_source");
        clickable = json.optInt("dark_mode");
        matched = json.optInt("preload");
        tipText = json.optString("bg_image_url");
        iconUrl = json.optString("bg_color");
        linkUrl = json.optString("sidebar_bg_url");
        // maxCount comes from "icon_width" and priority from "icon_height".
        maxCount = json.optInt("icon_width");
        priority = json.optInt("icon_height");
        // minVersion has no key of its own; it copies the value of "icon_source".
        minVersion = source;
        JSONArray tabs = json.optJSONArray("tabs");
        // The null check in the loop condition lets a missing "tabs" leave items empty.
        for (int i = 0; tabs != null && i < tabs.length(); i++) {
            JSONObject tab = tabs.optJSONObject(i);
            if (tab != null) {
                // Tabs that are not objects are skipped. Items are appended, never cleared, on
                // each call.
                items.add(new MenuItem(tab));
            }
        }
    }

    public int getSource() {
        return source;
    }

    public int isClickable() {
        return clickable;
    }

    public int isMatched() {
        return matched;
    }

    public String getTipText() {
        return tipText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPriority() {
        return priority;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinVersion() {
        return minVersion;
    }

    @Override
    public String toString() {
        return "ConfigData{code=" + code + ", enabled=" + enabled + ", iconId='" + iconId + "', items=" + items + "}";
    }
}

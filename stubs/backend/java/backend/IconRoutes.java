// Part of the replacement of the app's backend server (stubs/backend): the game SDK's icon config
// (/icon/get_icon_conf, sent by app.request.IconRequest). It answers in the SDK's reply shape
// {ret, flag, msg, ...}: the icon's look from backend/icon.json and the menu tabs the caller may
// see (a tab may name the platforms and the scenes (label) it is for), each with its page on this
// server and a red point stamped with the tab's last update. No open id: ret 1001.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class IconRoutes implements RouteGroup {
    private static JsonObject config;

    @Override
    public void register(Backend b) {
        b.route("/icon/get_icon_conf", this::iconConf);
    }

    static synchronized JsonObject config() throws Exception {
        if (config == null) {
            try (Reader r = new InputStreamReader(IconRoutes.class.getResourceAsStream("/backend/icon.json"),
                    StandardCharsets.UTF_8)) {
                config = JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        return config;
    }

    private JsonObject iconConf(Call c) throws Exception {
        JsonObject reply = new JsonObject();
        String openId = c.param("openid", "");
        if (openId.isEmpty()) {
            reply.addProperty("ret", 1001);
            reply.addProperty("flag", 1001);
            reply.addProperty("msg", "not logged in");
            return reply;
        }
        int platform = c.intParam("platform", 0);
        String label = c.param("label", "");
        JsonObject seed = config();
        JsonArray tabs = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("tabs")) {
            JsonObject t = e.getAsJsonObject();
            if (!allows(t.getAsJsonArray("platforms"), String.valueOf(platform))
                    || !allows(t.getAsJsonArray("scenes"), label)) {
                continue;
            }
            String id = t.get("id").getAsString();
            JsonObject tab = new JsonObject();
            tab.addProperty("uniq_id", id);
            tab.addProperty("title", t.get("title").getAsString());
            tab.addProperty("jmp_url", c.backend().baseUrl() + "/icon/page/" + id);
            tab.addProperty("pic_url_source", 1);
            JsonObject red = new JsonObject();
            red.addProperty("show_me", 1);
            red.addProperty("has_red", 1);
            red.addProperty("id", id);
            red.addProperty("last_ts", t.get("updated").getAsString());
            tab.add("red_point", red);
            tabs.add(tab);
        }
        reply.addProperty("ret", 0);
        reply.addProperty("flag", 0);
        reply.addProperty("msg", "success");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("icon").entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        reply.addProperty("ready", 1);
        reply.addProperty("enabled", tabs.size() > 0 ? 1 : 0);
        reply.add("tabs", tabs);
        return reply;
    }

    /** An empty or absent list allows every value. */
    private static boolean allows(JsonArray list, String value) {
        if (list == null || list.size() == 0) {
            return true;
        }
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}

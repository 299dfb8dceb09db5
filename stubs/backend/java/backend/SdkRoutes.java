// Part of the replacement of the app's backend server (stubs/backend): the game SDK's paths (YSDK
// replies {ret, flag, msg, data}). Its store, seeded from backend/sdk-seed.json, holds the SDK
// config (per app, channel and login platform), the cloud switches (at start and after a login,
// with per-user overrides), the in-SDK ads with their time windows, and keeps every cloud-settings
// pull and CGI speed-report item it receives.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SdkRoutes implements RouteGroup {
    /** The SDK part of the store. */
    public static final class SdkStore {
        public final JsonObject config;
        public final JsonObject cloud;
        public final JsonArray ads;
        /** Switch overrides per user, keyed "platform:openid". */
        public final Map<String, JsonObject> userSwitches = new LinkedHashMap<>();
        /** Each cloud-settings pull as sent (form fields), oldest first. */
        public final List<Map<String, String>> pulls = new ArrayList<>();
        /** Each config request as sent (query fields), oldest first. */
        public final List<Map<String, String>> configRequests = new ArrayList<>();
        /** Each CGI report item (apn, commandid, resultcode, tmcost, ...), oldest first. */
        public final List<Map<String, String>> cgiItems = new ArrayList<>();
        /** The number of items in each CGI report post, oldest first. */
        public final List<Integer> cgiBatches = new ArrayList<>();

        SdkStore(JsonObject seed) {
            config = seed.getAsJsonObject("config");
            cloud = seed.getAsJsonObject("cloud");
            ads = seed.getAsJsonArray("ads");
        }
    }

    private static volatile SdkStore store = load();

    public static SdkStore store() {
        return store;
    }

    /** Puts the SDK store back to its seed. */
    public static void reset() {
        store = load();
    }

    private static SdkStore load() {
        try (InputStream in = SdkRoutes.class.getResourceAsStream("/backend/sdk-seed.json")) {
            return new SdkStore(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("sdk seed unreadable", e);
        }
    }

    @Override
    public void register(Backend b) {
        b.route("/conf/get_conf", this::config);
        b.route("/conf/cloud_settings", this::cloudSettings);
        b.route("/w.cgi", this::cgiReport);
        b.route("/ad/getadinfo", this::adInfo);
    }

    static JsonObject reply(int ret, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("flag", ret);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static void merge(JsonObject into, JsonElement from) {
        if (from != null && from.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : from.getAsJsonObject().entrySet()) {
                into.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static Map<String, String> fields(Call c) {
        Map<String, String> m = new LinkedHashMap<>(c.query);
        m.putAll(c.form);
        return m;
    }

    /** The SDK config: the defaults, then the app's, the channel's and the login platform's values. */
    private JsonObject config(Call c) {
        SdkStore s = store;
        s.configRequests.add(fields(c));
        JsonObject conf = new JsonObject();
        merge(conf, s.config.get("default"));
        merge(conf, s.config.get("app:" + c.param("openappid", "")));
        merge(conf, s.config.get("channel:" + c.param("channel", "")));
        String openId = c.param("openid", "");
        int platform = c.intParam("platform", 0);
        if (platform != 0 && !openId.isEmpty()) {
            merge(conf, s.config.get("platform:" + platform));
        }
        JsonObject data = new JsonObject();
        data.add("sdk_conf", conf);
        return reply(0, "success", data);
    }

    /** Cloud switches: scene 0 the start switches, scene 1 the login switches and the user's own. */
    private JsonObject cloudSettings(Call c) {
        SdkStore s = store;
        Map<String, String> sent = fields(c);
        s.pulls.add(sent);
        int scene = c.intParam("scene", -1);
        JsonObject content = new JsonObject();
        if (scene == 0) {
            merge(content, s.cloud.get("start"));
            merge(content, s.cloud.get("channel:" + c.param("channel_id", "")));
        } else if (scene == 1) {
            String openId = c.param("openid", "");
            if (openId.isEmpty()) {
                return reply(1, "scene 1 needs a login", null);
            }
            merge(content, s.cloud.get("login"));
            merge(content, s.userSwitches.get(c.param("platform", "0") + ":" + openId));
        } else {
            return reply(1, "unknown scene " + scene, null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", content.toString());
        return reply(0, "success", data);
    }

    /** A CGI speed report: items i_1..i_10 under the field order the "key" field lists. */
    private JsonObject cgiReport(Call c) {
        String key = c.form.get("key");
        if (key == null || key.isEmpty()) {
            return reply(1, "no key", null);
        }
        String[] names = key.split(",");
        int count = 0;
        for (int i = 0; c.form.containsKey(i + "_1"); i++) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("appid", c.form.get("appid"));
            for (int f = 0; f < names.length; f++) {
                item.put(names[f], c.form.get(i + "_" + (f + 1)));
            }
            store.cgiItems.add(item);
            count++;
        }
        store.cgiBatches.add(count);
        return reply(0, "received " + count, null);
    }

    /** The first ad for the platform (or for all, platform 0) whose time window holds now. */
    private JsonObject adInfo(Call c) {
        int platform = c.intParam("platform", 0);
        long now = System.currentTimeMillis() / 1000;
        JsonObject chosen = null;
        for (JsonElement e : store.ads) {
            JsonObject ad = e.getAsJsonObject();
            int adPlatform = ad.get("platform").getAsInt();
            if ((adPlatform == 0 || adPlatform == platform)
                    && ad.get("start_time").getAsLong() <= now && now <= ad.get("end_time").getAsLong()) {
                if (chosen == null || adPlatform == platform) {
                    chosen = ad;
                }
            }
        }
        JsonObject data = new JsonObject();
        if (chosen != null) {
            String base = c.backend().baseUrl();
            data.addProperty("pic_url", base + chosen.get("pic_url").getAsString());
            data.addProperty("action", chosen.get("action").getAsString());
            data.addProperty("start_time", chosen.get("start_time").getAsLong());
            data.addProperty("end_time", chosen.get("end_time").getAsLong());
        }
        return reply(0, chosen == null ? "no ad" : "success", data);
    }
}

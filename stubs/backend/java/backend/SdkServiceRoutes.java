// Part of the replacement of the app's backend server (stubs/backend): the game SDK's service
// paths. Cloud-game logins check the signed headers (HMAC-SHA256 with the cloud secret) and the
// cloud account or the one-time QQ proxy code; the message push picks the messages of the scene
// that are still running and not exhausted for the user; the feature list answers the icons; the
// purchase path checks the parameters' signature with the app's pay key and opens an order that
// stays unpaid until the billing side marks its item paid (billingPaid; only tests set it).
// Its store is seeded from backend/sdk-services-seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SdkServiceRoutes implements RouteGroup {
    /** The services' part of the store. */
    public static final class ServiceStore {
        public final JsonObject seed;
        /** QQ proxy codes not used yet. */
        public final Map<String, JsonObject> qqCodes = new LinkedHashMap<>();
        /** Orders by bill number: the purchase's fields and whether it is paid. */
        public final Map<String, JsonObject> orders = new LinkedHashMap<>();
        /** Item ids the billing side reports paid. */
        public final Set<String> billingPaid = new HashSet<>();
        /** Each message-push request's query, oldest first. */
        public final List<Map<String, String>> pushRequests = new ArrayList<>();

        ServiceStore(JsonObject seed) {
            this.seed = seed;
            for (JsonElement e : seed.getAsJsonArray("qq_codes")) {
                qqCodes.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
            }
        }
    }

    private static volatile ServiceStore store = load();

    public static ServiceStore store() {
        return store;
    }

    public static void reset() {
        store = load();
    }

    private static ServiceStore load() {
        try (InputStream in = SdkServiceRoutes.class.getResourceAsStream("/backend/sdk-services-seed.json")) {
            return new ServiceStore(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("sdk services seed unreadable", e);
        }
    }

    @Override
    public void register(Backend b) {
        b.route("/cmd/CloudCheckLoginV2", this::cloudCheckLogin);
        b.route("/cmd/QQCodeLogin", this::qqCodeLogin);
        b.route("/msg/msg_push", this::msgPush);
        b.route("/icon/feature_list", this::featureList);
        b.route("/pay/buy_goods", this::buyGoods);
    }

    /** Cloud replies: {code, errmsg, data}. */
    static JsonObject cloudReply(int code, String errmsg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("errmsg", errmsg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** SDK replies: {ret, flag, msg, ...}. */
    static JsonObject sdkReply(int ret, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("flag", ret);
        o.addProperty("msg", msg);
        return o;
    }

    /** True when the headers carry the HMAC of the request as the cloud gateway expects it. */
    static boolean signed(Call call, String path) throws Exception {
        String time = call.headers.getOrDefault("auth-request-time", "");
        String digest = call.headers.getOrDefault("auth-secret-digest", "").replaceAll("\\s", "");
        if (!"ysdk".equals(call.headers.get("auth-secret-id")) || time.isEmpty() || time.equals("null")) {
            return false;
        }
        String text = String.join("\n", "POST", path, "json", "ysdk", time, call.body);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(store.seed.get("cloud_secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), digest.getBytes(StandardCharsets.UTF_8));
    }

    JsonObject cloudCheckLogin(Call call) throws Exception {
        if (!signed(call, "/cmd/CloudCheckLoginV2")) {
            return cloudReply(401, "bad signature", null);
        }
        JsonObject info = JsonParser.parseString(call.body).getAsJsonObject();
        String userId = info.has("cloudUserId") ? info.get("cloudUserId").getAsString() : "";
        String token = info.has("cloudUserToken") ? info.get("cloudUserToken").getAsString() : "";
        JsonObject data = new JsonObject();
        for (JsonElement e : store.seed.getAsJsonArray("cloud_accounts")) {
            JsonObject account = e.getAsJsonObject();
            if (account.get("cloudUserId").getAsString().equals(userId)
                    && account.get("cloudUserToken").getAsString().equals(token)) {
                data.addProperty("ret", 0);
                data.addProperty("errmsg", "");
                data.addProperty("pf", account.get("pf").getAsString());
                data.addProperty("pfKey", account.get("pfKey").getAsString());
                return cloudReply(0, "", data);
            }
        }
        data.addProperty("ret", 103107);
        data.addProperty("errmsg", "cloud user token invalid");
        data.addProperty("pf", "");
        data.addProperty("pfKey", "");
        return cloudReply(0, "", data);
    }

    JsonObject qqCodeLogin(Call call) throws Exception {
        if (!signed(call, "/cmd/QQCodeLogin")) {
            return cloudReply(401, "bad signature", null);
        }
        JsonObject body = JsonParser.parseString(call.body).getAsJsonObject();
        String code = body.has("loginCode") ? body.get("loginCode").getAsString() : "";
        JsonObject account = store.qqCodes.remove(code);
        if (account == null) {
            return cloudReply(103108, "login code invalid or used", null);
        }
        JsonObject data = account.deepCopy();
        data.remove("code");
        data.addProperty("ret", 0);
        data.addProperty("errmsg", "");
        return cloudReply(0, "", data);
    }

    JsonObject msgPush(Call call) {
        store.pushRequests.add(new LinkedHashMap<>(call.query));
        String openId = call.param("openid", "");
        if (openId.isEmpty()) {
            return sdkReply(1001, "no user");
        }
        String scene = call.param("scene", "login");
        Set<String> exhausted = new HashSet<>(Arrays.asList(call.param("msg_list", "").split("_")));
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (scene.equals(m.get("scene").getAsString()) && m.get("end_time").getAsLong() > now
                    && !exhausted.contains(m.get("message_id").getAsString())) {
                list.add(m);
            }
        }
        JsonObject reply = sdkReply(0, "");
        reply.addProperty("open_id", openId);
        reply.addProperty("is_visitor", Integer.parseInt(call.param("is_visitor", "0")));
        reply.add("msg_list", list);
        return reply;
    }

    JsonObject featureList(Call call) {
        if (call.param("openid", "").isEmpty()) {
            return sdkReply(1001, "no user");
        }
        JsonObject reply = sdkReply(0, "");
        reply.add("icon_list", store.seed.getAsJsonArray("features"));
        return reply;
    }

    JsonObject buyGoods(Call call) throws Exception {
        String key = store.seed.getAsJsonObject("pay_keys").has(call.param("offerid", ""))
                ? store.seed.getAsJsonObject("pay_keys").get(call.param("offerid")).getAsString() : null;
        if (key == null) {
            return sdkReply(1018, "unknown offer id");
        }
        String[] parts = {call.param("payitem", ""), call.param("appmode", ""), call.param("goodsmeta", ""),
                call.param("app_metadata", ""), key};
        Arrays.sort(parts);
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-256").digest(String.join("", parts).getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", x & 0xff));
        }
        if (!hex.toString().equals(call.param("sig", ""))) {
            return sdkReply(1094, "bad sig");
        }
        String item = call.param("payitem").split("\\*")[0];
        String billno = "bill_" + (store.orders.size() + 1);
        boolean paid = store.billingPaid.contains(item);
        JsonObject order = new JsonObject();
        order.addProperty("openid", call.param("openid", ""));
        order.addProperty("payitem", call.param("payitem"));
        order.addProperty("paid", paid);
        store.orders.put(billno, order);
        JsonObject reply = sdkReply(0, paid ? "paid" : "unpaid");
        reply.addProperty("billno", billno);
        reply.addProperty("pay_state", paid ? 0 : 1);
        return reply;
    }
}

// Part of the replacement of the app's backend server (stubs/backend): the ad SDK's servers.
// POST /confme/sls (liquid SDK): {"data": AES({"sls_type":"own"})} -> data = AES({access_key_id,
// access_key_secret, token, current_time (s), token_expire_time (s of validity)}); each answer
// issues new credentials, valid for an hour.
// GET /api/config?app_id=&app_bundle_id=&secret_ts= (PDD SSP): the media's config; GET /api/v1?code=1&
// app_id=&secret_ts=&content=AES(JSON{pos[], media, device, network, geo}) -> data.ads[]: one ad
// per position with a unit id, bid price (fen), size and format.
// failNext(n) makes the next n requests to these paths fail (HTTP 500), as when a service is down.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers three ad-service paths registered on Backend, and each handler first takes one pending
 * failure from the shared counter that failNext sets. That failure is a checked exception, so
 * Backend.serve replies HTTP 500, not a JSON error. sls decrypts the request's data field with
 * AES-CBC, accepts only sls_type "own", and returns new random credentials encrypted the same way.
 * sspAd decrypts content with a second key and returns one ad per position whose id is not empty.
 * Each ad's price is its bid_floor or a random 100–999, whichever is higher, and no ads gives code
 * 20001.
 */
public final class AdRoutes implements RouteGroup {
    /** The same as AesParser.KEY / IV in stubs/java/com/liquid/adx/sdk/base. */
    private static final String SDK_KEY = "liquid-adx-key-1";
    private static final String SDK_IV = "liquid-adx-iv-01";
    private static final long TOKEN_VALIDITY = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int busy;

    /** The next n requests to these paths fail with HTTP 500. */
    public static synchronized void failNext(int n) {
        busy = n;
    }

    private static synchronized void failIfBusy() throws Exception {
        if (busy > 0) {
            busy--;
            throw new Exception("server busy");
        }
    }

    @Override
    public void register(Backend b) {
        b.route("/confme/sls", this::sls);
        b.route("/api/config", this::sspConfig);
        b.route("/api/v1", this::sspAd);
    }

    private JsonObject sls(Call c) throws Exception {
        failIfBusy();
        String data = JsonParser.parseString(c.body).getAsJsonObject().get("data").getAsString();
        JsonObject request = JsonParser.parseString(aes(Cipher.DECRYPT_MODE, data)).getAsJsonObject();
        if (!"own".equals(request.get("sls_type").getAsString())) {
            return Backend.fail(0, "unknown sls_type");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject credentials = new JsonObject();
        credentials.addProperty("access_key_id", "STS." + random(8));
        credentials.addProperty("access_key_secret", random(16));
        credentials.addProperty("token", random(24));
        credentials.addProperty("current_time", now);
        credentials.addProperty("token_expire_time", TOKEN_VALIDITY);
        return Backend.ok(new JsonPrimitive(aes(Cipher.ENCRYPT_MODE, credentials.toString())));
    }

    private JsonObject sspConfig(Call c) throws Exception {
        failIfBusy();
        String appId = c.query.get("app_id");
        if (appId == null || appId.isEmpty()) {
            return Backend.fail(40001, "app_id missing");
        }
        JsonObject data = new JsonObject();
        data.addProperty("app_id", appId);
        data.addProperty("app_bundle_id", c.query.get("app_bundle_id"));
        data.addProperty("server_ts", System.currentTimeMillis() / 1000);
        JsonArray formats = new JsonArray();
        formats.add(1);
        formats.add(2);
        data.add("ad_format_types", formats);
        return Backend.ok(data);
    }

    private JsonObject sspAd(Call c) throws Exception {
        failIfBusy();
        JsonObject content;
        try {
            content = JsonParser.parseString(sspDecrypt(c.query.get("content"))).getAsJsonObject();
        } catch (Exception e) {
            return Backend.fail(40002, "content cannot be read");
        }
        JsonArray ads = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("pos")) {
            JsonObject pos = e.getAsJsonObject();
            if (pos.get("id").getAsString().isEmpty()) {
                continue;
            }
            JsonObject ad = new JsonObject();
            ad.addProperty("pos_id", pos.get("id").getAsString());
            ad.addProperty("ad_id", random(6));
            ad.addProperty("price", Math.max(pos.get("bid_floor").getAsInt(), 100 + RANDOM.nextInt(900)));
            ad.addProperty("width", pos.get("width").getAsInt());
            ad.addProperty("height", pos.get("height").getAsInt());
            ad.addProperty("ad_format_type", pos.get("ad_format_type").getAsInt());
            ad.addProperty("image_url", c.backend().baseUrl() + "/static/cover.png");
            ads.add(ad);
        }
        JsonObject data = new JsonObject();
        data.addProperty("app_id", c.query.get("app_id"));
        data.add("ads", ads);
        return ads.size() == 0 ? Backend.reply(20001, "no ad", data) : Backend.ok(data);
    }

    /** The PDD SDK's SecretHelper scheme (stubs/java/adutil). */
    private static String sspDecrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("pdd-ssp-secret-k".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("pdd-ssp-secret-i".getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String aes(int mode, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(SDK_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(SDK_IV.getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}

// Part of the replacement of the app's backend server (stubs/backend): the ad SDK's servers.
// POST /confme/sls (liquid SDK): {"data": AES({"sls_type":"own"})} -> data = AES({access_key_id,
// access_key_secret, token, current_time (s), token_expire_time (s of validity)}); each answer
// issues new credentials, valid for an hour.
// failNext(n) makes the next n requests answer as a busy server (code 0), as when the service is
// down.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AdRoutes implements RouteGroup {
    /** The same as AesParser.KEY / IV in stubs/java/com/liquid/adx/sdk/base. */
    private static final String SDK_KEY = "liquid-adx-key-1";
    private static final String SDK_IV = "liquid-adx-iv-01";
    private static final long TOKEN_VALIDITY = 3600;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static int busy;

    /** The next n requests to these paths answer as a busy server. */
    public static synchronized void failNext(int n) {
        busy = n;
    }

    private static synchronized boolean busy() {
        if (busy > 0) {
            busy--;
            return true;
        }
        return false;
    }

    @Override
    public void register(Backend b) {
        b.route("/confme/sls", this::sls);
    }

    private JsonObject sls(Call c) throws Exception {
        if (busy()) {
            return Backend.fail(0, "server busy");
        }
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

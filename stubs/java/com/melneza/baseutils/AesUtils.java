// Stand-in for the maker's utility library com.melneza.baseutils (not served by any registry):
// AES (CBC, PKCS5 padding) with a key the app shares with the replacement backend
// (stubs/backend holds the same key and decrypts what this encrypts); text in Base64.
package com.melneza.baseutils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtils {
    /** Shared with stubs/backend (Backend.AES_KEY / AES_IV). */
    static final String KEY = "yzmfxs-backend-k";
    static final String IV = "yzmfxs-backend-i";
    private static final AesUtils INSTANCE = new AesUtils();

    private Context context;

    private AesUtils() {
    }

    public static AesUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Base64 of the AES cipher text of the UTF-8 text; null when the text is null or it fails. */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text encrypt gave this Base64 for; null when it is not such text. */
    public static String decrypt(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            byte[] in = Base64.getDecoder().decode(base64.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Hex HMAC-SHA256, with the shared key, of timestamp + nonce + text. */
    public static String sign(String et, String nonceStr, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String data = (et == null ? "" : et) + (nonceStr == null ? "" : nonceStr) + (text == null ? "" : text);
            byte[] digest = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}

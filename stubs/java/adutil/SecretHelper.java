package adutil;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK's internals (not served by any registry): the
 * request timestamp and the AES (CBC, Base64) the SSP request content travels in, with a key
 * shared with the replacement backend.
 */
public class SecretHelper {
    static final String KEY = "pdd-ssp-secret-k";
    static final String IV = "pdd-ssp-secret-i";
    private static final SecretHelper instance = new SecretHelper();

    public static SecretHelper getInstance() {
        return instance;
    }

    /** The request time in epoch seconds. */
    public String getTs() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}

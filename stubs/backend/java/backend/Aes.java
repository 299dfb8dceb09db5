// Part of the replacement of the app's backend server (stubs/backend): the AES scheme of the
// app's com.melneza.baseutils.AesUtils stand-in (same key and IV), so the server reads the
// business_data the app encrypts.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Aes {
    /** The same as AesUtils.KEY / AesUtils.IV in stubs/java/com/melneza/baseutils. */
    static final String KEY = "yzmfxs-backend-k";
    static final String IV = "yzmfxs-backend-i";

    private Aes() {
    }

    static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

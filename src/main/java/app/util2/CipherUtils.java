/*
 * Computes an HMAC-SHA256 of buf keyed with secret and returns the 32-byte MAC. It returns an
 * empty array when the key is null or empty, or when the provider rejects the key or lacks the
 * algorithm. Failures are logged rather than thrown.
 */
package app.util2;

import com.tencent.ysdk.libware.file.Logger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

  public static byte[] hmacSha256(byte[] buf, byte[] secret) {
    byte[] result = new byte[0];
    String error = "No HmacSHA256 Algorithm Exception";
    // SecretKeySpec throws IllegalArgumentException for an empty key, so null and empty keys
    // return early.
    if (null == secret || secret.length == 0) {
      return result;
    }
    try {
      SecretKeySpec signingKey = new SecretKeySpec(secret,
          "HmacSHA256");
      Mac mac = Mac.getInstance(signingKey.getAlgorithm());
      mac.init(signingKey);
      return mac.doFinal(buf);
    } catch (InvalidKeyException e) {
      error = "InvalidKeyException";
    } catch (NoSuchAlgorithmException e) {
      // No HmacSHA256 Algorithm
    }
    // Reached only after a caught exception; error keeps its default text when the algorithm is
    // missing.
    Logger.e("CipherUtils", error);
    return result;
  }
}

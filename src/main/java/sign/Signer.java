/*
 * Hashes the text's UTF-8 bytes with SHA-256 and returns 64 lower-case hex characters. Null text
 * is hashed as the empty string, and any failure returns "".
 */
package sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Signs purchase parameters: lower-case hex SHA-256 of the text.
 */
public class Signer {
    public String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking makes negative bytes print as two hex digits, for example -16 becomes
                // "f0".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

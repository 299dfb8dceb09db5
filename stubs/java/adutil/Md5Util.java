package adutil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK's internals (not served by any registry), with the
 * members the SSP client calls.
 */
public class Md5Util {

    /** Lower-case hex MD5 of the text; "" for null or empty text. */
    public static String md5(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

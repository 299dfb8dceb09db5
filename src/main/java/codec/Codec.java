package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Inbound text of the cloud client: JSON as is, or Base64 (URL-safe or plain) of UTF-8 JSON.
 */
public class Codec {
    public static String transform(String data) {
        if (data == null) {
            return "";
        }
        String text = data.trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return text;
        }
        try {
            return new String(Base64.decode(text.replace('+', '-').replace('/', '_'), Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}

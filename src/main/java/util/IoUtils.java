package util;

import java.io.Closeable;

/**
 * Closes a stream or reader, ignoring null and close errors.
 */
public class IoUtils {
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }
}

package app.device;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the distribution channel that packaging writes into the installed APK as an empty entry
 * META-INF/channel_NAME; "no_sign" when there is none.
 */
public class ChannelReader {

    public static String readChannel(Context context) throws Exception {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("META-INF/channel_")) {
                    return name.substring("META-INF/channel_".length());
                }
            }
        }
        return "no_sign";
    }
}

package pddsdk;

import android.app.Application;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK (not served by any registry; the real SDK fetches
 * ads over the internet). An ad "loads" and "shows" at once on this device and reports the
 * callbacks the code waits for (shown, completed, reward, closed).
 */
public class SdkInitializer {
    private static boolean initialized;

    public static synchronized void init(Application application, String channelId, String appKey, boolean debug) {
        if (application == null || channelId == null || channelId.isEmpty() || appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("application, channel id and app key are needed");
        }
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}

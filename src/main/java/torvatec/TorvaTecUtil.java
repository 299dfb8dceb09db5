/*
 * Static helpers that forward event reports and UID or launch-info reads to the cached provider.
 * They read the provider field instead of calling getProvider, so until a TorvaTecManager call has
 * cached a provider they do nothing or return an empty string.
 */
package torvatec;

import stat.StatEvent;

public class TorvaTecUtil {
    public static void report(StatEvent statEvent) {
        // 上报
        if (TorvaTecManager.getInstance().provider == null) {
            return;
        }
        TorvaTecManager.getInstance().provider.reportEvent(statEvent);
    }

    public static String getGameUid() {
        if (TorvaTecManager.getInstance().provider == null) {
            return "";
        }
        return TorvaTecManager.getInstance().provider.getGameUid();
    }

    public static String getLaunchInfo() {
        if (TorvaTecManager.getInstance().provider == null) {
            return "";
        }
        return TorvaTecManager.getInstance().provider.getLaunchInfo();
    }
}

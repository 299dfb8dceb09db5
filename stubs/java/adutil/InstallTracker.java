package adutil;

import android.content.Context;
import android.content.pm.PackageManager;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK's internals (not served by any registry), with the
 * members the SSP client calls.
 */
public class InstallTracker {

    /** Whether the Pinduoduo app is installed. */
    public static boolean isPddInstall(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.xunmeng.pinduoduo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

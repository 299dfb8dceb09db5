package app.util1;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * Facts about the host app for the SDK's reports.
 */
public class AppInfo {
    /** The app's label, or "" when unknown. */
    public static String getName(Context context) {
        try {
            CharSequence label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            return label == null ? "" : label.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** "game" for an app that declares itself a game, else "app". */
    public static String getType(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null && info.category == ApplicationInfo.CATEGORY_GAME ? "game" : "app";
    }

    /** The app's version name, or "" when unknown. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}

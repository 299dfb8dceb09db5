/*
 * Each check passes one manifest permission to granted, which asks the Context whether this
 * process or its caller holds it. A null context always answers false.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds the permissions the SDK's device facts need.
 */
public class PermissionChecker {
    public static boolean checkStoragePermission(Context context) {
        return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasNetworkStatePermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean granted(Context context, String permission) {
        // The null check comes first, so a missing context returns false instead of throwing.
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

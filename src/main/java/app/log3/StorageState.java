/*
 * Checks whether shared external storage can be used by combining a storage-permission check with
 * the mount state and access rights of the external storage directory.
 */
package app.log3;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import app.permission.PermissionChecker;

public class StorageState {

    /**
     * 检查扩展SD卡的存在及读写状态
     *
     * @return true 如果检查经过且可读可写
     */
    public static boolean canUseExternalStorage(Context context) {
        // The permission check comes first, so no storage state is queried without permission.
        if (!PermissionChecker.checkStoragePermission(context)) {
            return false;
        }
        String sdcardState = Environment.getExternalStorageState();
        File sdCard = Environment.getExternalStorageDirectory();

        boolean result = false;
        // All four conditions must hold: mounted, existing, writable and readable.
        if (Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            if (sdCard.exists()) {
                if (sdCard.canWrite()) {
                    if (sdCard.canRead()) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    // 检测SD卡是否已准备好
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Unlike canUseExternalStorage, this also counts a read-only mount and checks no
        // permission.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);

    }

}

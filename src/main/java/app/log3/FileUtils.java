/*
 * Works out which directory the SDK should store its files in, and reads the first line of a text
 * file. getSdkDirectory first tries an app-specific external directory, which is only offered on
 * Android Q or later. Otherwise it falls back to getSdkDirectoryPath, which uses shared external
 * storage when StorageState reports it usable and the app's internal files directory otherwise.
 * Exceptions in readFirstLine and getSdkDirectory come back as an empty string instead of being
 * thrown.
 */
package app.log3;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import app.stat.EventReporter;

public class FileUtils {

    /**
     * Returns the file's first line without its terminator. A blank or missing path, or an
     * exception while opening or reading, gives an empty string. An empty file gives null, because
     * readLine reports end of stream that way.
     */
    public static String readFirstLine(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File f = new File(path);
        if (!f.exists()) {
            return "";
        }

        FileReader fr = null;
        BufferedReader br = null;
        String s = "";

        try {
            fr = new FileReader(f);
            br = new BufferedReader(fr);
            s = br.readLine();
        } catch (Exception ignore) {

        } finally {
            // Closing in finally releases the file handle even when readLine throws.
            try {
                if (br != null) {
                    br.close();
                }
                if(fr!=null){
                    fr.close();
                }
            } catch (Exception ignore) {

            }
        }
        return s;
    }

    /**
     * Below Android Q (API 29) this returns an empty string, which tells getSdkDirectory to fall
     * back; on Q or later the directory is created if absent.
     */
    public static String getAppExternalFilesDir(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return "";
        }
        File dir = context.getExternalFilesDir("/tencent/YSDK");
        // getExternalFilesDir returns null when shared storage is not available.
        if (dir == null) {
            return "";
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    /**
     * A null context gives an empty string. Any exception from either lookup is logged, passed to
     * EventReporter with a null first argument, and then turned into an empty string.
     */
    public static String getSdkDirectory(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String appFileDir = getAppExternalFilesDir(context);
            if (!TextUtils.isEmpty(appFileDir)) {
                return appFileDir;
            }
            String sdkDirectory = getSdkDirectoryPath(context);
            if (TextUtils.isEmpty(sdkDirectory)) {
                return "";
            }
            return sdkDirectory;
        } catch (Exception e) {
            Logger2.logException("FileUtils",e);
            EventReporter.reportError(null,e);
        }
        return "";
    }

    /**
     * Uses tencent/YSDK on shared external storage when canUseExternalStorage passes, creating it
     * if needed. Otherwise it returns the internal files directory plus /YSDK, which this method
     * does not create.
     */
    public static String getSdkDirectoryPath(Context context) {

        String directoryPath;

        if (!StorageState.canUseExternalStorage(context)) {
            directoryPath = context.getFilesDir().getAbsolutePath() + "/YSDK";
        } else {
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/tencent/YSDK");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            directoryPath = dir.getAbsolutePath();
        }

        return directoryPath;
    }
}

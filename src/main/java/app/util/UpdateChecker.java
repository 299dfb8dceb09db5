/*
 * Asks a remote endpoint whether a newer build exists and, depending on the mode in the reply,
 * shows a dialog that can start a download. download saves the package under the external cache
 * directory through Downloader and records its directory and file name in instance fields. When
 * onDownloadComplete fires, the listener rebuilds the path from those fields and builds a view
 * intent for the package. It picks a system app that can handle the intent, or else the first
 * handler outside this app, and starts it. The shared instance from getInstance carries that state
 * from the dialog callbacks to the download listener.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

import app.config.FileProviderConfig;
import app.device.id.DeviceInfo2;
import app.dialog.DialogHelper;

import app.download.DownloadListener;
import download.DownloadTask;
import app.download.Downloader;

public class UpdateChecker {

    /**
     * Single shared object, created lazily by getInstance.
     */
    public static UpdateChecker instance;
    /**
     * saveDir and fileName are set by download and read by onDownloadComplete to locate the
     * finished file; both are empty until the first download.
     */
    public String saveDir = "";
    public String fileName = "";

    //下载
    public void download(String url, String name) {
        String directoryPath = AppContext.getContext().getExternalCacheDir().getPath();

        // An empty url shows an error toast and starts nothing.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(AppContext.getContext(), "数据错误不能进行下载", Toast.LENGTH_SHORT).show();
            return;
        }
        // name comes from the server reply; checking the resolved file against the cache directory
        // keeps names such as "../x.apk" from writing outside it.
        File file = new File(directoryPath, name);
        if (!isInsideDirectory(new File(directoryPath), file)) {
            Toast.makeText(AppContext.getContext(), "数据错误不能进行下载", Toast.LENGTH_SHORT).show();
            return;
        }
        Downloader.getInstance()
                .url(url)
                .setPath(file.getAbsolutePath(), false)
                .setThreadCount(40)
                .setListener(downloadListener)
                .start();


        // The fields are written only after a download has passed both checks, so a rejected
        // request leaves the previous values.
        saveDir = directoryPath;
        fileName = name;
    }


    public DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadComplete(DownloadTask downloadTask) {

            Logger2.logMessage("checkUpdate FileDownloadListener progress");

            // Rebuilds the path from the instance fields rather than from the task, so it relies
            // on download having recorded them.
            File apkFile = new File(saveDir, fileName);

            // If the file is missing, nothing is launched.
            if (apkFile.exists()) {
                // 通过Intent安装APK文件
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri contentUri = FileProvider.getUriForFile(
                            AppContext.getContext(),
                            FileProviderConfig.fileProviderAuthority,
                            apkFile);

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(contentUri,
                            "application/vnd.android.package-archive");
                } else {
                    // Older versions take a plain file URI, with the MIME type found from the
                    // extension.
                    intent.setDataAndType(Uri.fromFile(apkFile),
                            getMimeType(apkFile));
                }


                List<ResolveInfo> resolveInfos = AppContext.getContext().getPackageManager().queryIntentActivities(intent, 0);
                // 遍历查找系统应用
                try {
                    Field systemApp = null;
                    // Reads ResolveInfo's hidden boolean field "system" by reflection; if it
                    // cannot be read, the outer catch skips system-app selection and the fallback
                    // below runs.
                    systemApp = ResolveInfo.class.getDeclaredField("system");
                    systemApp.setAccessible(true);
                    for (ResolveInfo resolveInfo : resolveInfos) {
                        // 判断是否是系统应用
                        boolean isSystemApp = false;
                        try {
                            isSystemApp = (boolean) systemApp.get(resolveInfo);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }

                        // The first system handler wins; setting both package and component pins
                        // the intent to that activity.
                        if (isSystemApp) {
                            intent.setPackage(resolveInfo.activityInfo.packageName);
                            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                            break;
                        }

                    }
                } catch (Exception q) {

                }

                // 没有找到系统应用，使用第一个不是本应用的处理者
                try {
                    // Runs only when no system handler was chosen, and skips this app's own
                    // package; if every handler belongs to this app, the intent stays unpinned.
                    if (intent.getPackage() == null) {
                        for (ResolveInfo resolveInfo : resolveInfos) {
                            if (resolveInfo.activityInfo.packageName.equals(AppContext.getContext().getPackageName())) continue;
                            intent.setPackage(resolveInfo.activityInfo.packageName);
                            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                            break;
                        }
                    }
                } catch (Exception e) {
                }

                Logger2.logMessage("checkUpdate FileDownloadListener startActivity");
                AppContext.getContext().startActivity(intent);

            }
        }

        @Override
        public void onDownloadWarn(DownloadTask downloadTask) {
            Logger2.logMessage("checkUpdate FileDownloadListener warn");
        }

        @Override
        public void onDownloadError(DownloadTask downloadTask, Throwable error) {
            Logger2.logMessage("checkUpdate FileDownloadListener error");
        }

        @Override
        public void onDownloadPaused(DownloadTask downloadTask, int completeSize, int totalSize) {
            Logger2.logMessage("checkUpdate FileDownloadListener paused");
        }

        @Override
        public void onDownloadProgress(DownloadTask downloadTask, int completeSize, int totalSize) {
            // Progress and pending events log only the completed size; no UI is updated.
            Logger2.log("checkUpdate FileDownloadListener progress", "" + completeSize);
        }

        @Override
        public void onDownloadPending(DownloadTask downloadTask, int completeSize, int totalSize) {
            Logger2.log("checkUpdate FileDownloadListener pending", "" + completeSize);
        }
    };

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links, and the file must
     * start with the directory plus a separator, so /a/cache2 does not pass for /a/cache. An empty
     * name resolves to the directory itself and fails, and an IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    //辅助方法用于获取Mime类型
    public String getMimeType(File file) {
        // Takes the text after the last dot, lowercased: "App.APK" gives "apk". With no dot,
        // lastIndexOf is -1 and the whole name is used; unknown extensions give null.
        String fileName = file.getName();
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static UpdateChecker getInstance() {
        UpdateChecker model;
        if (instance == null) {
            model = new UpdateChecker();
            instance = model;
        } else {
            model = instance;
        }
        return model;
    }



    //检查更新
    public void checkUpdate(Activity activity, String channel) {


        String packageName = DeviceInfo2.getPackageName();


        // Package name and channel are sent as query parameters; the reply is handled later in the
        // callback.
        RetrofitHttpManager.get("https://update.example/app_update?package_name=" + packageName + "&channel=" + channel)
                .execute(
                        new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {

                                Logger2.logMessage("checkUpdate onError ");

                            }

                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);

                                Logger2.log("checkUpdate OnSucceed ", response);

                                // Stops if the activity was destroyed while the request was in
                                // flight; a null activity passes this check.
                                if (activity != null) {
                                    if (activity.isDestroyed()) {
                                        return;
                                    }
                                }


                                try {
                                    // All four keys are required: getString throws JSONException
                                    // if any is missing, the catch below prints it, and no dialog
                                    // appears.
                                    JSONObject jsonObject = new JSONObject(response);
                                    String mode = jsonObject.getString("mode");
                                    String desc = jsonObject.getString("desc");
                                    String fileName = jsonObject.getString("fileName");
                                    String url = jsonObject.getString("url");

                                    // "force" shows a dialog that cannot be dismissed; onConfirm
                                    // downloads and onCancel2 finishes the activity. Modes other
                                    // than "force" and "suggest" show nothing.
                                    if (TextUtils.equals(mode, "force")) {
                                        if (ActivityChecker.isAlive(activity)) {
                                            Dialog dialog = DialogHelper.showLeftRightDialog(activity, "New Version", desc, "exit", "download", 2131232029,
                                                    new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {

                                                        }
                                                    }, new DialogHelper.ConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {

                                                            // Calls this instance's download, which records the
                                                            // path the listener later opens.
                                                            download(url, fileName);
                                                        }

                                                        @Override
                                                        public void onCancel2() {

                                                            activity.finish();
                                                        }
                                                    });
                                            // Both calls are needed: the first blocks taps
                                            // outside, the second the back key.
                                            dialog.setCanceledOnTouchOutside(false);
                                            dialog.setCancelable(false);
                                        }

                                    } else if (TextUtils.equals(mode, "suggest")) {
                                        // "suggest" shows a dismissable dialog whose onCancel2
                                        // does nothing, so the user can carry on without updating.
                                        if (ActivityChecker.isAlive(activity)) {
                                            DialogHelper.showLeftRightDialog(activity, "New Version", desc, "cancel", "download", 2131232028,
                                                    new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {

                                                        }
                                                    }, new DialogHelper.ConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {

                                                            download(url, fileName);

                                                        }

                                                        @Override
                                                        public void onCancel2() {

                                                        }
                                                    });
                                        }
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                );
    }
}

/*
 * Handles uncaught exceptions on any thread once init has stored the context and the previous
 * default handler, and the context must be set before any crash because every later step uses it.
 * When a throwable arrives, handleException fills the shared deviceInfo map with the app version
 * and Build fields. It then starts a thread that shows a toast and builds a text report from
 * deviceInfo and the stack trace. That report goes out as a Crash_Report event through
 * reportDataNow, and the trace alone is also written to a timestamped file on external storage.
 * The crashing thread then waits three seconds, launches the app's launcher activity and kills its
 * own process.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import report.ReportManager;
import app.util.Logger2;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Filled by collectDeviceInfo and read by saveCrashInfo; it is never cleared, so collecting
     * again overwrites the same keys.
     */
    public Map<String, String> deviceInfo = new HashMap<>();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public volatile static CrashHandler instance;

    /**
     * Expects JSON of the form {eventName, params:[{paramName, paramValue}]}, which is the shape
     * saveCrashInfo builds. If eventName or params is missing, the exception is printed and
     * swallowed, and nothing is reported. When a paramName repeats, the later value replaces the
     * earlier one in the map.
     */
    public static void reportDataNow(String bodyString) {
        try {
            Logger2.log("CrashHandler", "reportDataNow:" + bodyString);
            Map<String, String> params = new HashMap<>();
            JSONObject json_data = new JSONObject(bodyString);
            JSONArray json_params = json_data.optJSONArray("params");
            String eventType = json_data.getString("eventName");
            for (int i = 0; i < json_params.length(); i++) {
                params.put(json_params.optJSONObject(i).getString("paramName"), json_params.optJSONObject(i).getString("paramValue"));
            }
            Logger2.log("CrashHandler", "reportDataNow-eventName:" + eventType);
            ReportManager.getInstance().reportEvent(eventType, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹框
     */
    private void showCrashToast() {
        // Prepare gives this new thread a message queue, which Toast needs. Loop then blocks for
        // good, so the thread lives until restartApp kills the process.
        Looper.prepare();
        Toast.makeText(context, "很抱歉，程序出现异常，即将退出", Toast.LENGTH_SHORT).show();
        Looper.loop();
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        // handleException returns true for every non-null throwable, so the previous handler is
        // reached only when ex is null and a previous handler was saved.
        if (handleException(ex) || defaultHandler == null) {
            try {
                // The pause gives the toast thread time to show its message before the process is
                // killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            restartApp();
        } else {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    public void restartApp() {
        // Starts the package's launcher activity, then kills the current process by its own pid.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // If the lookup throws, the empty catch leaves the versionName and versionCode keys
            // absent.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the four-letter text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (Exception e) {
        }
        // Reads every declared field of Build reflectively; static fields are read with get(null).
        // A field whose value is null throws in toString, and the empty catch skips that field.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }
    }

    /**
     * 保存错误信息到文件中
     */
    public final void saveCrashInfo(Throwable ex) {
        // The report holds key=value lines in HashMap order, which is unordered, followed by the
        // stack trace text.
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        // If a put fails, the object stays partial, and reportDataNow then fails to parse it and
        // only prints the error.
        JSONObject object = new JSONObject();
        try {
            object.put("eventName", "Crash_Report");
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("paramName", "err_msg");
            jsonObject.put("paramValue", sb.toString());
            jsonArray.put(jsonObject);
            object.put("params", jsonArray);
        } catch (Exception e) {
        }
        reportDataNow(object.toString());

        String time = getCrashTime();
        String fileName = "crash-" + time + ".log";
        // The file is written only when external storage is mounted, and its directory is created
        // on demand. The file holds only the stack trace text from writer, without the device
        // info.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String crash_dir_path = Environment.getExternalStorageDirectory().getPath() + "/crash_logInfo/";
            File dir = new File(crash_dir_path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            try {
                try (FileOutputStream fos = new FileOutputStream(crash_dir_path + fileName)) {
                    fos.write(writer.toString().getBytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取异常发生时间
     */
    public String getCrashTime() {
        // Formats the current time as yyyy-MM-dd HH:mm:ss in the default time zone; that text also
        // becomes part of the crash file name.
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /*
     * 处理异常
     * */
    public final boolean handleException(Throwable ex) {
        // Returning false for null lets uncaughtException hand off to the saved handler.
        if (ex == null) {
            return false;
        }

        collectDeviceInfo(context);//收集关于应用程序的配置信息

        new Thread(new Runnable() {
            @Override
            public void run() {
                showCrashToast();//Toast 显示需要出现在一个线程的消息队列中
            }
        }).start();

        // This runs after collectDeviceInfo so that the report includes the device fields.
        saveCrashInfo(ex);//这里可以将这些信息存储到本地文件,也可以将这些信息发送到后台服务器
        return true;
    }

    public void init(Context ctx) {
        context = ctx;
        // The previous handler is kept so uncaughtException can still delegate to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();//默认的异常处理器
        //Thread.UncaughtExceptionHandler 用于处理未捕获异常造成线程中断而引发的事件
        Thread.setDefaultUncaughtExceptionHandler(this);//将当前实例设为系统默认的异常处理器
    }

}

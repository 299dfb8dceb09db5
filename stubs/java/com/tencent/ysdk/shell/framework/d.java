// Stand-in for the YSDK shell's context holder com.tencent.ysdk.shell.framework.d (Tencent YSDK,
// not served by any registry; the obfuscated name is the one the code imports). YSDKApi.init fills
// it from the game's Activity; the app ids come from the optional asset ysdkconf.ini, as the SDK
// reads them (QQ_APP_ID, WX_APP_ID, OFFER_ID, CHANNEL_ID, YSDK_DEBUG_ENABLE, YSDK_TEST_ENV).
package com.tencent.ysdk.shell.framework;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.InputStream;
import java.util.Properties;

public class d {
    private static final String VERSION = "1.8.9";
    private static final d INSTANCE = new d();
    private Context context;
    private Activity activity;
    private final Properties conf = new Properties();
    private HandlerThread background;

    public static d k() {
        return INSTANCE;
    }

    /** Called by YSDKApi.init: remembers the game's Activity and reads ysdkconf.ini. */
    public synchronized void a(Activity gameActivity) {
        activity = gameActivity;
        context = gameActivity.getApplicationContext();
        conf.clear();
        try (InputStream in = context.getAssets().open("ysdkconf.ini")) {
            conf.load(in);
        } catch (Exception ignored) {
            // no configuration file: ids stay empty
        }
    }

    /** 0: main looper; otherwise the SDK's background looper. */
    public synchronized Looper a(int which) {
        if (which == 0) {
            return Looper.getMainLooper();
        }
        if (background == null) {
            background = new HandlerThread("YSDK_BG");
            background.start();
        }
        return background.getLooper();
    }

    public Activity b() {
        return activity;
    }

    /** The game's screen: a() is its direction, 1 portrait, 2 landscape. */
    public Screen h() {
        return new Screen();
    }

    public class Screen {
        public int a() {
            return activity == null ? 0 : activity.getResources().getConfiguration().orientation;
        }
    }

    public void b(String libFileName) {
        String name = libFileName;
        if (name.startsWith("lib")) {
            name = name.substring(3);
        }
        if (name.endsWith(".so")) {
            name = name.substring(0, name.length() - 3);
        }
        System.loadLibrary(name);
    }

    public Context e() {
        return context;
    }

    /** The app's channel. */
    public String f() {
        return conf.getProperty("CHANNEL_ID", "").trim();
    }

    public int i() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String j() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String l() {
        return conf.getProperty("OFFER_ID", "").trim();
    }

    public Context m() {
        return context;
    }

    public String n() {
        return conf.getProperty("QQ_APP_ID", "").trim();
    }

    public String o() {
        return "YSDK_AND_" + p();
    }

    /** The SDK's version. */
    public String p() {
        return VERSION;
    }

    public String q() {
        return conf.getProperty("WX_APP_ID", "").trim();
    }

    public boolean s() {
        return Boolean.parseBoolean(conf.getProperty("YSDK_DEBUG_ENABLE", "false").trim());
    }

    public boolean v() {
        return Boolean.parseBoolean(conf.getProperty("YSDK_TEST_ENV", "false").trim());
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Intents are logged in debug mode. */
    public boolean t() {
        return s();
    }

    /** The SDK logs in by itself once the game sets its user listener (YSDK_AUTO_LOGIN). */
    public boolean u() {
        return Boolean.parseBoolean(conf.getProperty("YSDK_AUTO_LOGIN", "false").trim());
    }

    public boolean r() {
        return context != null;
    }
}

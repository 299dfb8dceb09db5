/*
 * Keeps the app key, strategy and user id in static fields; unlike Bugly's, initCrashReport
 * installs no crash handler and ignores the debug flag.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Bugly crash-report SDK (com.tencent.bugly:crashreport is served, but it would
 * upload crashes to its servers from this machine). It keeps the settings the app makes and
 * uploads nothing.
 */
public class CrashReport {
    private static UserStrategy strategy;
    private static String appId;
    private static String userId;

    public static void initCrashReport(Context context, String appKey, boolean debug, UserStrategy userStrategy) {
        appId = appKey;
        strategy = userStrategy;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private final Context context;
        private String deviceId;
        private String appChannel;
        private CrashHandleCallback crashHandleCallback;
        private boolean uploadProcess;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setDeviceID(String id) {
            deviceId = id;
            return this;
        }

        public UserStrategy setAppChannel(String channel) {
            appChannel = channel;
            return this;
        }

        public UserStrategy setCrashHandleCallback(CrashHandleCallback callback) {
            crashHandleCallback = callback;
            return this;
        }

        public UserStrategy setUploadProcess(boolean upload) {
            uploadProcess = upload;
            return this;
        }
    }
}

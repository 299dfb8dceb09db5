/*
 * Works out a distribution channel string once and caches it in the static field channel. While
 * the cached value is still "no_sign" or empty, it asks ChannelReader and, if that still yields
 * "no_sign", falls back to the BUGLY_APP_CHANNEL entry in the app's manifest meta-data. A null
 * context returns the cached value without any lookup, and once a real value is cached every later
 * call returns it directly.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.device.ChannelReader;

public class ChannelHelper {
    public static boolean debug = false;
    /**
     * "no_sign" marks the value as not yet resolved; getChannel keeps retrying the lookup while
     * the field holds it.
     */
    public static String channel = "no_sign";

    public static String getChannel(Context context) {
        if ("no_sign".equals(channel) || TextUtils.isEmpty(channel)) {
            if (context == null) {
                return channel;
            } else {
                try {
                    // If readChannel throws, channel keeps its previous value, so the meta-data
                    // fallback below can still run.
                    channel = ChannelReader.readChannel(context);
                    if (debug) {
                        // 调试信息，仅拼接未输出
                        new StringBuilder().append("channel 2---------------=").append(channel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if ("no_sign".equals(channel)) {
                    ApplicationInfo appInfo = null;

                    try {
                        String packageName = context.getPackageName();
                        // GET_META_DATA is needed for appInfo.metaData to be filled; a failure
                        // here leaves appInfo null and skips the fallback.
                        appInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    } catch (Exception e) {
                    }

                    try {
                        if (appInfo != null && appInfo.metaData != null && appInfo.metaData.containsKey("BUGLY_APP_CHANNEL")) {
                            // String.valueOf also handles manifest meta-data that the bundle
                            // stores as a number rather than a string.
                            channel = String.valueOf(appInfo.metaData.get("BUGLY_APP_CHANNEL"));
                        }
                    } catch (Exception e) {
                    }

                    if (debug) {
                        // 调试信息，仅拼接未输出
                        new StringBuilder().append("channel 3-------------=").append(channel);
                    }

                    // If the key is absent this returns "no_sign", and the next call repeats the
                    // whole lookup.
                    return channel;
                } else {
                    return channel;
                }
            }
        } else {
            if (debug) {
                // 调试信息，仅拼接未输出
                new StringBuilder().append("channel 1---------------=").append(channel);
            }

            return channel;
        }
    }
}

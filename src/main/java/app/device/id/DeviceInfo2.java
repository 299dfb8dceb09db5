package app.device.id;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.ydk.qimei.sdk.Qimei;
import com.tencent.ydkbeacon.event.open.BeaconReport;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.stat.EventReporter;
import app.log3.FileUtils;
import app.log3.Logger2;
import app.util2.SpUtils;
import app.util2.StringUtils;
import app.permission.PermissionChecker;

/**
 * 设备信息
 */
public class DeviceInfo2 {
    static {
        Uri.parse("content://telephony/carriers/preferapn");
    }

    public static final Map propCache = new ConcurrentHashMap();
    public static final Map attemptCounts = new ConcurrentHashMap();
    public static String androidId = "";
    public static String model = "";
    public static float density = 0.0f;
    public static int cpuCount = 0;
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static boolean frozen = false;
    public static String infoCache = null;

    /**
     * Fills the model and Android ID caches, then sets frozen, after which getModel and
     * readAndroidId return those fields and never reload them, even if they are empty.
     */
    public static void initDeviceInfo(Context context) {
        getModel();
        getAndroidId(context);
        frozen = true;
    }

    public static String getAidFile(Context context) {
        String configFile = FileUtils.getSdkDirectory(context) + "/.aid";
        String content = FileUtils.readFirstLine(configFile);
        return content;
    }

    @SuppressLint("HardwareIds")
    public static String readAndroidId(Context context) {
        if (frozen) {
            return androidId;
        } else if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        } else {
            Object adidCache = SpUtils.get("key_device_android_id", "");
            if (adidCache instanceof String) {
                androidId = (String)adidCache;
            }

            if (!TextUtils.isEmpty(androidId)) {
                return androidId;
            } else {
                try {
                    androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                } catch (Throwable e) {
                    EventReporter.reportError(null, e);
                }

                SpUtils.put("key_device_android_id", androidId);
                return androidId;
            }
        }
    }

    @Deprecated
    public static String getImeiLegacy(Context context) {
        return "";
    }

    /**
     * Reports the current orientation as width*height, unlike getScreenResolution, which
     * normalises and caches.
     */
    public static String getScreenSize(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            if (dm == null) {
                return "";
            } else {
                return dm.widthPixels + "*" + dm.heightPixels;
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns the address reported by the Wi-Fi connection, so it is only meaningful when Wi-Fi is
     * the active network.
     */
    public static String getWifiIp(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return intToIp(wifiInfo.getIpAddress());
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration en = NetworkInterface.getNetworkInterfaces();

            while(en.hasMoreElements()) {
                NetworkInterface intf = (NetworkInterface)en.nextElement();
                Enumeration enumIpAddr = intf.getInetAddresses();

                while(enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress)enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
        }

        return "0.0.0.0";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOrientation(Context context) {
        return context != null && context.getResources() != null && context.getResources().getConfiguration() != null ? context.getResources().getConfiguration().orientation : 0;
    }

    // Lets the first lookup of a key through; every later lookup reports it as already seen.
    public static boolean isDuplicateKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        } else if (!attemptCounts.containsKey(key)) {
            setAttemptCount(key, 1);
            return false;
        } else {
            Integer count = (Integer)attemptCounts.get(key);
            if (count == null) {
                setAttemptCount(key, 1);
                return false;
            } else if (1 <= count) {
                return true;
            } else {
                setAttemptCount(key, count + 1);
                return false;
            }
        }
    }

    public static void setAttemptCount(String key, int count) {
        attemptCounts.put(key, count);
    }

    /**
     * Returns "" for an empty key, a missing key or an empty stored value, so callers cannot tell
     * these cases apart.
     */
    public static String getCachedValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        } else if (!propCache.containsKey(key)) {
            return "";
        } else {
            String value = (String)propCache.get(key);
            return TextUtils.isEmpty(value) ? "" : value;
        }
    }

    public static String getModel() {
        // After initDeviceInfo this returns the frozen field even if it is empty.
        if (frozen) {
            return model;
        } else if (!TextUtils.isEmpty(model)) {
            return model;
        } else {
            Object adidCache = SpUtils.get("key_device_model", "");
            if (adidCache instanceof String) {
                model = (String)adidCache;
            }

            if (!TextUtils.isEmpty(model)) {
                return model;
            } else {
                model = Build.MODEL;
                SpUtils.put("key_device_model", model);
                return model;
            }
        }
    }

    /**
     * The first caller that finds no cached brand reads Build.BRAND. A later caller that still
     * finds the cache empty gets "" because isDuplicateKey has already seen "BRAND". The
     * synchronized re-check stops two threads from both reading it.
     */
    public static String getBrand() {
        String brand = getCachedValue("BRAND");
        if (!TextUtils.isEmpty(brand)) {
            return brand;
        } else if (isDuplicateKey("BRAND")) {
            return "";
        } else {
            synchronized(DeviceInfo2.class) {
                brand = getCachedValue("BRAND");
                if (!TextUtils.isEmpty(brand)) {
                    return brand;
                }
                brand = Build.BRAND;
            }
            propCache.put("BRAND", brand);
            return brand;
        }
    }

    public static String intToIp(int i) {
        return (i & 255) + "." + (i >> 8 & 255) + "." + (i >> 16 & 255) + "." + (i >> 24 & 255);
    }

    public static float getDensity(Context context) {
        // 0 means the density has not been read yet. Once a non-zero density is stored it is never
        // refreshed.
        if (density != 0.0F) {
            return density;
        } else {
            DisplayMetrics dm = null;
            if (context != null) {
                dm = context.getResources().getDisplayMetrics();
            }

            return dm != null ? (density = dm.density) : 0.0F;
        }
    }

    public static String getAndroidId(Context context) {
        return readAndroidId(context);
    }

    /** The app's device id: the Android id of the app's context. */
    public static String getDeviceId() {
        return readAndroidId(app.util.AppContext.getContext());
    }

    public static String getVersionName() {
        Context context = app.util.AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName() {
        return app.util.AppContext.getContext().getPackageName();
    }

    /**
     * Appends "oaid=...;" after the fields from buildDeviceInfo only when an OAID has been set.
     * Any exception yields "".
     */
    public static String buildInfoWithOaid(Context context) {
        try {
            if (!TextUtils.isEmpty(getOaid())) {
                return buildDeviceInfo(context) + "oaid=" + getOaid() + ";";
            }

            return buildDeviceInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("YSDK buildImei2WithOAID 设备信息错误");
            return "";
        }
    }

    public static String oaid = "";

    public static String getOaid (){
        return oaid;
    }

    public static int getSdkType() {
        return 1;
    }

    public static String getIpAddress2() {
        try {
            Enumeration en = NetworkInterface.getNetworkInterfaces();

            while(en.hasMoreElements()) {
                NetworkInterface intf = (NetworkInterface)en.nextElement();
                Enumeration enumIpAddr = intf.getInetAddresses();

                while(enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = (InetAddress)enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Cached once positive. If availableProcessors throws, this returns 0 and the next call
     * retries.
     */
    public static long getCpuCount() {
        if (cpuCount > 0) {
            return (long)cpuCount;
        } else {
            try {
                cpuCount = Runtime.getRuntime().availableProcessors();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return (long)cpuCount;
        }
    }

    @SuppressLint({"MissingPermission"})
    public static String getNetworkIp(Context context) {
        if (!PermissionChecker.hasNetworkStatePermission(context)) {
            return "";
        } else {
            ConnectivityManager cm = NetworkUtil.getConnectivityManager(context);
            NetworkInfo info = cm.getActiveNetworkInfo();
            String ip = "";
            if (info == null) {
                return "";
            } else if (!info.isConnected()) {
                return "";
            } else {
                if (info.getType() == 0) {
                    ip = getIpAddress2();
                } else if (info.getType() == 1) {
                    ip = getWifiIp(context);
                } else if (info.getType() == 9) {
                    return getLocalIpAddress();
                }

                return ip;
            }
        }
    }

    public static String getScreenResolution(Context context) {
        try {
            // Cached after the first success. Both dimensions must be non-zero to hit the cache.
            if (screenWidth != 0 && screenHeight != 0) {
                return screenWidth + "*" + screenHeight;
            } else {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                if (dm == null) {
                    return "";
                } else if (context.getResources() == null) {
                    return "";
                } else if (context.getResources().getConfiguration() == null) {
                    return "";
                } else {
                    // Orientation 2 is landscape. Swapping width and height makes the stored size
                    // portrait-shaped, so 2400x1080 in landscape is cached as "1080*2400".
                    if (context.getResources().getConfiguration().orientation != 2) {
                        screenWidth = dm.widthPixels;
                        screenHeight = dm.heightPixels;
                    } else {
                        screenHeight = dm.widthPixels;
                        screenWidth = dm.heightPixels;
                    }

                    return screenWidth + "*" + screenHeight;
                }
            }
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getQimei16() {
        Qimei qimeiOb = null;

        String qimei16;
        try {
            qimeiOb = BeaconReport.getInstance().getQimei("YOUR_BEACON_APP_KEY");
            if (qimeiOb != null) {
                qimei16 = qimeiOb.getQimei16();
            } else {
                qimei16 = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            qimei16 = "";
        }

        if (StringUtils.isEmpty(qimei16)) {
            return "";
        }

        return qimei16;
    }

    public static String getQimei36() {
        Qimei qimeiOb = BeaconReport.getInstance().getQimei("YOUR_BEACON_APP_KEY");
        if (qimeiOb == null) {
            return "";
        } else {
            String qimei36 = "";

            try {
                qimei36 = qimeiOb.getQimei36();
            } catch (Exception e) {
                EventReporter.reportError(null, e);
            }

            return TextUtils.isEmpty(qimei36) ? "" : qimei36;
        }
    }

    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * Built once and kept for the life of the process, so later network or storage changes are not
     * reflected. Returns null, not "", if building fails. Format is key=value pairs joined by '&',
     * and imei is always empty.
     */
    public static String getDeviceSummary(Context context) {
        try {
            if (infoCache == null) {
                WindowManager wm = (WindowManager)context.getSystemService("window");
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                StringBuilder infoBuilder = new StringBuilder();
                infoBuilder.append("imei=").append("").append('&').append("model=").append(getModel()).append('&').append("os=").append(Build.VERSION.RELEASE).append('&').append("apilevel=").append(Build.VERSION.SDK_INT).append('&');
                String network = NetworkUtil.getNetworkTypeLabel(context);
                infoBuilder.append("network=").append(network != null ? network : "").append('&').append("sdcard=").append(Environment.getExternalStorageState().equals("mounted") ? 1 : 0).append('&').append("display=").append(metrics.widthPixels).append('*').append(metrics.heightPixels).append('&').append("manu=").append(Build.MANUFACTURER).append("&").append("wifi=").append(NetworkUtil.getActiveNetworkTypeName(context));
                return (infoCache = infoBuilder.toString());
            } else {
                return infoCache;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static String buildDeviceInfo(Context context) {
        StringBuilder infoBuilder = new StringBuilder();
        String android_id = getAndroidId(context);
        String keyAndroidId = "android_id";
        if (!TextUtils.isEmpty(android_id)) {
            infoBuilder.append(keyAndroidId);
            infoBuilder.append("=");
            infoBuilder.append(android_id);
            infoBuilder.append(";");
        }

        String ip = getNetworkIp(context);
        String keyIp = "ip";
        if (!TextUtils.isEmpty(ip)) {
            infoBuilder.append(keyIp);
            infoBuilder.append("=");
            infoBuilder.append(ip);
            infoBuilder.append(";");
        }

        String qimei = getQimei16();
        String keyQimei = "qimei";
        if (!TextUtils.isEmpty(qimei)) {
            infoBuilder.append(keyQimei);
            infoBuilder.append("=");
            infoBuilder.append(qimei);
            infoBuilder.append(";");
        }

        String qimei36 = getQimei36();
        String keyQimei36 = "qimei36";
        if (!TextUtils.isEmpty(qimei36)) {
            infoBuilder.append(keyQimei36);
            infoBuilder.append("=");
            infoBuilder.append(qimei36);
            infoBuilder.append(";");
        }

        return infoBuilder.toString();
    }
}

/*
 * Works out what kind of connection the device is on. getNetworkState asks ConnectivityManager for
 * the active network: none or unavailable gives NO_NETWORK, and Wi-Fi gives WIFI plus the BSSID.
 * Anything else goes to getMobileNetworkState, which reads the operator code and radio type from
 * TelephonyManager, maps the operator through getCarrierType and lets a per-carrier setter pick
 * the NetworkType. A configured default proxy host selects the WAP variant of each type over the
 * NET one. Nothing is cached, so every predicate and getNetworkKind repeats the full detection.
 */
package app.device.id;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.tencent.ysdk.shell.framework.d;

import app.net.NetworkType;
import app.log3.Logger2;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.permission.PermissionChecker;

/**
 * 网络工具类
 */
public class NetworkUtil {
    static {
        new NetworkState();
    }

    public static String getNetworkTypeLabel(Context aContext) {
        return getNetworkState(aContext).type.getValue();
    }

    public static boolean isWifi(Context activity) {
        return getNetworkType2(activity) == NetworkType.WIFI;
    }

    public static boolean isChinaMobileOrUnicom(Context context) {
        NetworkType networkType = getNetworkType2(context);
        return networkType == NetworkType.CMNET || networkType == NetworkType.CMWAP || networkType == NetworkType.UNINET || networkType == NetworkType.UNIWAP;
    }

    public static boolean is4G(Context context) {
        NetworkType networkType = getNetworkType2(context);
        return networkType == NetworkType.WAP4G || networkType == NetworkType.NET4G;
    }

    public static boolean isTelecom3G(Context activity) {
        NetworkType networkType = getNetworkType2(activity);
        return networkType == NetworkType.CTWAP || networkType == NetworkType.CTNET || networkType == NetworkType.WAP3G || networkType == NetworkType.NET3G;
    }

    public static int getNetworkKind(Context context) {
        // The checks run in order, the first match wins, and each one redoes detection: 3 for
        // Wi-Fi, 5 for 4G, 2 for CTWAP/CTNET or WAP3G/NET3G (which the Unicom mapping also
        // yields), 1 for CMNET/CMWAP/UNINET/UNIWAP, and 4 otherwise. For example, Unicom on radio
        // type 3 without a proxy becomes NET3G and so 2.
        int networkKind = 4;
        if (isWifi(context)) {
            networkKind = 3;
        } else if (is4G(context)) {
            networkKind = 5;
        } else if (isTelecom3G(context)) {
            networkKind = 2;
        } else if (isChinaMobileOrUnicom(context)) {
            networkKind = 1;
        }

        return networkKind;
    }

    public static boolean hasProxy() {
        // Only the system-wide default proxy host is consulted; a non-empty host turns the mobile
        // types into their WAP variants.
        String host = Proxy.getDefaultHost();
        return !StringUtils.isEmpty(host);
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static NetworkState getMobileNetworkState(Context aContext) {
        // Without phone-state permission a default NetworkState is returned, whose type is
        // UN_DETECT.
        if (!PermissionChecker.hasPhoneStatePermission(aContext)) {
            return new NetworkState();
        } else {
            NetworkState mobileNetworkState = new NetworkState();
            boolean hasProxy = hasProxy();
            mobileNetworkState.usingProxy = hasProxy;
            TelephonyManager teleManager = getTelephonyManager(aContext);
            String operator = teleManager.getNetworkOperator();
            mobileNetworkState.operator = operator;
            int networkType = teleManager.getNetworkType();
            mobileNetworkState.networkType = networkType;

            int carrier = getCarrierType(operator);
            switch(carrier) {
                case 0:
                    setCmccNetworkType(networkType, mobileNetworkState, hasProxy);
                    break;
                case 1:
                    setUnicomNetworkType(networkType, mobileNetworkState, hasProxy);
                    break;
                case 2:
                    setTelecomNetworkType(networkType, mobileNetworkState, hasProxy);
                    break;
                case 3:
                // Carrier 3 and unrecognised operators (-1) share this branch, so only proxy use
                // shows in the type.
                default:
                    mobileNetworkState.type = hasProxy ? NetworkType.UNKNOW_WAP : NetworkType.UNKNOWN;
            }


            return mobileNetworkState;
        }
    }

    public static String getOperatorName(Context aContext) {
        // Returns "" without phone-state permission and for operator codes that getCarrierType
        // maps to -1.
        if (!PermissionChecker.hasPhoneStatePermission(aContext)) {
            return "";
        } else {
            TelephonyManager teleManager = (TelephonyManager)aContext.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = teleManager.getNetworkOperator();
            switch(getCarrierType(operator)) {
                case 0:
                    return "中国移动";
                case 1:
                    return "中国联通";
                case 2:
                    return "中国电信";
                case 3:
                    return "中国网通";
                default:
                    return "";
            }
        }
    }




    public static int getCarrierType(String operator) {
        // The whole operator string is parsed with 0 as the default handed to parseIntOrDefault,
        // and 0 matches no case, giving -1. For example, "46001" becomes 46001 and yields 1.
        int op = CommonUtils.parseIntOrDefault(operator, 0);
        switch(op) {
            case 46000:
            case 46002:
            case 46007:
                return 0;
            case 46001:
            case 46006:
                return 1;
            case 46003:
            case 46005:
                return 2;
            case 46011:
                return 2;
            case 46020:
                return 3;
            default:
                return -1;
        }
    }


    public static void setCmccNetworkType(int networkType, NetworkState networkState, boolean hasProxy) {
        NetworkType type;
        // Radio types are TelephonyManager.NETWORK_TYPE_* values. 1 (GPRS) and 2 (EDGE) map to
        // CMWAP/CMNET and 13 (LTE) to the 4G pair; every other value, including 3, 8 and 10, maps
        // to UNKNOW_WAP/UNKNOWN.
        switch(networkType) {
            case 1:
            case 2:
                type = hasProxy ? NetworkType.CMWAP : NetworkType.CMNET;
                break;
            case 3:
            case 8:
            case 10:
            default:
                type = hasProxy ? NetworkType.UNKNOW_WAP : NetworkType.UNKNOWN;
                break;
            case 13:
                type = hasProxy ? NetworkType.WAP4G : NetworkType.NET4G;
        }

        networkState.type = type;
    }

    public static NetworkState getNetworkState(Context context) {
        NetworkState aInfo = new NetworkState();

        NetworkInfo info = null;

        try {
            ConnectivityManager connectManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectManager != null) {
                info = connectManager.getActiveNetworkInfo();
            }

            // An absent or unavailable active network ends detection here with NO_NETWORK.
            if(info == null || !info.isAvailable()) {
                aInfo.type = NetworkType.NO_NETWORK;
                return aInfo;
            }
        } catch (Throwable e) {
            // If the lookup threw, info may still be null, and execution falls through to the
            // mobile branch below rather than returning NO_NETWORK.
            Logger2.error(e.getLocalizedMessage());
        }


        // Connectivity type 1 is Wi-Fi; the BSSID is filled in only when WifiManager returns
        // connection info.
        if(info != null && info.getType() == 1) {
            aInfo.type = NetworkType.WIFI;
            WifiManager wifiManager;

            try {
                wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
                if(wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if(wifiInfo != null) {
                        aInfo.bssid = wifiInfo.getBSSID();
                        wifiInfo.getSSID();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            return aInfo;
        } else {
            // Mobile and any other non-Wi-Fi connection types are classified by carrier and radio
            // type.
            return getMobileNetworkState(context);
        }
    }

    public static NetworkType getNetworkType2(Context aContext) {
        NetworkState aInfo = getNetworkState(aContext);
        return aInfo.type;
    }

    public static String getNetworkTypeName(Context aContext) {
        if(aContext == null) {
            return "context is null";
        } else {
            // Type 1 gives "wifi", and types 0 and 2 to 5 are named by radio type. A radio type
            // outside 1 to 15 falls through to the "unknown" default, as does -1 from
            // getNetworkTypeCode.
            switch(getNetworkTypeCode(aContext)) {
                case 1:
                    return "wifi";
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                    TelephonyManager teleManager = getTelephonyManager(aContext);
                    switch(teleManager.getNetworkType()) {
                        case 1:
                            return "GPRS";
                        case 2:
                            return "EDGE";
                        case 3:
                            return "UMTS";
                        case 4:
                            return "CDMA";
                        case 5:
                            return "EVDO0";
                        case 6:
                            return "EVDOA";
                        case 7:
                            return "1xRTT";
                        case 8:
                            return "HSDPA";
                        case 9:
                            return "HSUPA";
                        case 10:
                            return "HSPA";
                        case 11:
                            return "iDen";
                        case 12:
                            return "EVDO_B";
                        case 13:
                            return "LTE";
                        case 14:
                            return "eHRPD";
                        case 15:
                            return "HSPA+";
                    }
                default:
                    return "unknown";
            }
        }
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static int getNetworkTypeCode(Context aContext) {
        // A nonzero result means ACCESS_NETWORK_STATE is not granted, and -1 is returned; here the
        // permission is checked on the context from d.k().e(), not on aContext. -1 also means
        // there is no active network.
        if(d.k().e().checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0) {
            return -1;
        } else {
            NetworkInfo aNetInfo = getConnectivityManager(aContext).getActiveNetworkInfo();
            if(aNetInfo != null) {
                int nType = aNetInfo.getType();
                return nType;
            } else {
                return -1;
            }
        }
    }

    public static void setTelecomNetworkType(int networkType, NetworkState networkState, boolean hasProxy) {
        NetworkType type;
        // Radio type 13 (LTE) gives the 4G pair; every other radio type counts as CTWAP/CTNET.
        if(networkType == 13) {
            type = hasProxy ? NetworkType.WAP4G : NetworkType.NET4G;
        } else {
            type = hasProxy ? NetworkType.CTWAP : NetworkType.CTNET;
        }

        networkState.type = type;
    }

    public static void setUnicomNetworkType(int networkType, NetworkState networkState, boolean hasProxy) {
        NetworkType type;
        // Radio types 1 and 2 give UNIWAP/UNINET, 3, 8, 10 and 15 all give the 3G pair, and 13
        // gives 4G.
        switch(networkType) {
            case 1:
            case 2:
                type = hasProxy ? NetworkType.UNIWAP : NetworkType.UNINET;
                break;
            case 3:
            case 8:
            case 10:
                type = hasProxy ? NetworkType.WAP3G : NetworkType.NET3G;
                break;
            case 13:
                type = hasProxy ? NetworkType.WAP4G : NetworkType.NET4G;
                break;
            case 15:
                type = hasProxy ? NetworkType.WAP3G : NetworkType.NET3G;
                break;
            default:
                type = hasProxy ? NetworkType.UNKNOW_WAP : NetworkType.UNKNOWN;
        }

        networkState.type = type;
    }



    public static String getActiveNetworkTypeName(Context aContext) {
        ConnectivityManager connman = (ConnectivityManager)aContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // "MOBILE" is the fallback both without a ConnectivityManager and without an active
        // network; otherwise the platform's type name, such as "WIFI", is returned.
        if(connman == null) {
            return "MOBILE";
        } else {
            NetworkInfo active = connman.getActiveNetworkInfo();
            String name = "MOBILE";
            if(active != null) {
                name = active.getTypeName();
            }

            return name;
        }
    }


    public static void refreshNetworkInfo(Context aContext) {
        getNetworkState(aContext);
    }

}

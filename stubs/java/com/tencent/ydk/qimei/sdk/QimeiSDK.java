// Stand-in for Tencent's Qimei SDK (bundled with YSDK, not served by any registry). The real SDK
// gets the id from Tencent's server; here init derives it on the device from the app key and the
// Android id and model the strategy was given.
package com.tencent.ydk.qimei.sdk;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class QimeiSDK {
    private static final Map<String, QimeiSDK> INSTANCES = new ConcurrentHashMap<>();
    private final String appKey;
    private final Strategy strategy = new Strategy();
    private String appVersion = "";
    private volatile Qimei qimei;

    private QimeiSDK(String appKey) {
        this.appKey = appKey;
    }

    public static QimeiSDK getInstance(String appKey) {
        return INSTANCES.computeIfAbsent(appKey == null ? "" : appKey, QimeiSDK::new);
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public QimeiSDK setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public QimeiSDK init(Context context) {
        String seed = appKey + "|" + strategy.androidId + "|" + strategy.buildModel;
        String id = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
        // qimei36 is the UUID text; qimei16 is its first 16 hex digits once the four dashes are
        // dropped.
        qimei = new Qimei(id.replace("-", "").substring(0, 16), id);
        return this;
    }

    public Qimei getQimei() {
        return qimei;
    }

    public static class Strategy {
        String androidId = "";
        String buildModel = "";

        /**
         * Each enable switch ignores its argument here; only setAndroidId and setBuildModel change
         * the id.
         */
        public Strategy enableOAID(boolean on) {
            return this;
        }

        public Strategy enableIMEI(boolean on) {
            return this;
        }

        public Strategy enableIMSI(boolean on) {
            return this;
        }

        public Strategy enableAndroidId(boolean on) {
            return this;
        }

        public Strategy enableMAC(boolean on) {
            return this;
        }

        public Strategy enableCid(boolean on) {
            return this;
        }

        public Strategy enableProcessInfo(boolean on) {
            return this;
        }

        public Strategy enableBuildModel(boolean on) {
            return this;
        }

        public Strategy setAndroidId(String id) {
            androidId = id == null ? "" : id;
            return this;
        }

        public Strategy setBuildModel(String model) {
            buildModel = model == null ? "" : model;
            return this;
        }
    }
}

package com.liquid.union.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.UnionCustomController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class AdUnionTool {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static AdUnionTool instance;
    private final Config config;
    private final AdLoader adManager = new AdLoader();

    private AdUnionTool(Config config) {
        this.config = config;
    }

    /**
     * Starts the SDK. Its slot config would come from the SDK's own server, which this stand-in
     * does not reach, so the config callback reports a failure and the app uses its stored config.
     */
    public static void initialize(Config config, UnionConfigBackListener listener) {
        instance = new AdUnionTool(config);
        AdTool.init(config.context);
        if (config.controller != null) {
            config.controller.onInitEnd("ok");
        }
        if (listener != null) {
            MAIN.post(listener::onFailed);
        }
    }

    public static AdUnionTool getAdTool() {
        return instance;
    }

    public AdLoader getAdManager() {
        return adManager;
    }

    public static class AdLoader {

        public void loadSplashAd(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, long timeout) {
            MAIN.post(() -> listener.onLoad(new UnionSplashAd(slot)));
        }

        public void loadUnionVideoAd(UnionAdSlot slot, UnionRewardVideoAd.UnionRewardVideoAdListener rewardListener,
                                     UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenListener) {
            MAIN.post(() -> rewardListener.onLoad(new UnionRewardVideoAd(slot)));
        }

        public void fetchBannerAd(UnionAdSlot slot, UnionBannerAd.UnionBannerAdListener listener) {
            List<UnionBannerAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) {
                ads.add(new UnionBannerAd(slot));
            }
            MAIN.post(() -> listener.onLoad(ads));
        }

        public void loadFeedAdAsync(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener) {
            List<UnionFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.getAdCount(); i++) {
                ads.add(new UnionFeedAd(slot));
            }
            MAIN.post(() -> listener.onLoad(ads));
        }

        public void preloadBannerWf(UnionAdSlot slot) {
        }

        public void preloadFeedWf(UnionAdSlot slot) {
        }
    }

    public static class Config {
        String baseUrl;
        boolean debug;
        final Map<String, String> appKeys = new HashMap<>();
        String channel;
        String deviceId;
        UnionCustomController controller;
        Context context;
    }

    public static class Builder {
        private final Config config = new Config();

        public Builder setBaseUrl(String value) { config.baseUrl = value; return this; }

        public Builder setDebug(boolean value) { config.debug = value; return this; }

        public Builder setAppKey(String network, String key) { config.appKeys.put(network, key); return this; }

        public Builder setChannel(String value) { config.channel = value; return this; }

        public Builder setDeviceId(String value) { config.deviceId = value; return this; }

        public Builder setUnionCustomController(UnionCustomController value) { config.controller = value; return this; }

        public Builder setContext(Context value) { config.context = value; return this; }

        public Config build() { return config; }
    }
}

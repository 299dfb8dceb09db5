/*
 * Wraps an ad SDK (AdUnionTool, with slot timeouts read from AdTool) to request splash, reward or
 * full-screen video, banner and feed ads for fixed slot IDs. It turns SDK listener events into the
 * app's own callback interfaces and sends tracking events through EventReporter. initAds sets up
 * AdUnionTool with a per-network app key, the channel and the device ID. Its config callback may
 * then overwrite the static normal and full slot IDs, which getNormalSlotId and getFullSlotId
 * return afterwards. In the reward flow, a shared one-element flag carries the reward verification
 * result from onRewardVerify to onAdClose, where it goes to the caller.
 */
package ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.util.ActivityTracker;
import app.util.AppContext;
import app.util.ChannelHelper;
import app.util.Logger2;

import com.melneza.baseutils.DeviceIdHelper;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.utils.AppConfig;
import com.dalnora.pack.utils.DisplayUtils;
import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.UnionCustomController;
import com.liquid.adx.sdk.base.AdConfig;
import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionBannerAd;
import com.liquid.union.sdk.UnionConfigBackListener;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.UnionSplashAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import report.EventReporter;
import app.track.ReadingTimeTracker;
import app.device.id.DeviceInfo2;
import activity.ActivityUtils;

public class AdManager {

    /**
     * Parsed once per instance from the string literal; only loadSplashAd2 reads it.
     */
    public int splashSlotId = Integer.valueOf("3533100");

    /**
     * Created lazily by getInstance; it is public and non-final, so other code can also assign it.
     */
    public static AdManager instance;

    /**
     * Shared by loadBannerAd and preloadBannerAd, so the preload fills the same slot that a later
     * load requests.
     */
    public static int bannerSlotId = Integer.valueOf("3538100");

    /**
     * Starts at the parsed literal and is replaced by initAds' onSuccess (when non-zero) or by
     * onFailed (from the cached config); getNormalSlotId returns the current value.
     */
    public static int defaultNormalSlotId = Integer.valueOf("3532100");

    /**
     * Same lifecycle as defaultNormalSlotId, using sid_f instead of sid_n; getFullSlotId returns
     * it.
     */
    public static int defaultFullSlotId = Integer.valueOf("3532102");

    /**
     * Used by both loadFeedAd and preloadFeedAd.
     */
    public static int feedSlotId = Integer.valueOf("3534000");

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }


    /**
     * onTimeout2 is fired in two cases: the request timed out, or a loaded ad failed to render
     * into the container.
     */
    public interface SplashAdCallback {
        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();

        void onError();

        void onTimeout2();
    }

    /**
     * The callback may be null; every SDK event is then only logged. Clicks are logged and never
     * reach the callback.
     */
    public void loadSplashAd2(ViewGroup bannerContainers, final AdManager.SplashAdCallback callback) {
        Logger2.log("AdLiquid", "loadSplashAd 加载开屏广告");
        int sid_s = splashSlotId;
        UnionAdSlot unionAdSlot = new UnionAdSlot.Builder()
                .setSlotId(sid_s)
                .build();
        // The load timeout comes from the ADX manager's setting for this same slot, so the union
        // request waits as long as that slot is configured to.
        long startAdTime = AdTool.getAdTool().getAdxManager().getSlotTimeout(sid_s);
        AdUnionTool.getAdTool().getAdManager().loadSplashAd(
                unionAdSlot, new UnionSplashAd.UnionSplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Logger2.log("AdLiquid", code + ":" + message);
                        if (null != callback) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onLoad(UnionSplashAd unionSplashAd) {
                        unionSplashAd.setInteractionListener(new UnionSplashAd.InteractionListener() {
                            @Override
                            public void onAdClick(View view) {
                                Logger2.log("AdLiquid", "开屏广告点击");

                            }

                            @Override
                            public void onAdShow(View view) {
                                Logger2.log("AdLiquid", "开屏广告展示");
                                if (null != callback) {
                                    callback.onAdShow();
                                }
                            }

                            @Override
                            public void onAdSkip() {
                                Logger2.log("AdLiquid", "开屏广告跳过");
                                if (null != callback) {
                                    callback.onAdSkip();
                                }
                            }

                            @Override
                            public void onAdTimeOver() {
                                Logger2.log("AdLiquid", "开屏广告倒计时结束");
                                if (null != callback) {
                                    callback.onAdTimeOver();
                                }
                            }
                        });
                        // A render failure goes to onTimeout2 like a request timeout, so the
                        // caller has one path for continuing past a splash that didn't appear.
                        if (!unionSplashAd.render(bannerContainers)) {
                            if (null != callback) {
                                callback.onTimeout2();
                            }
                        }
                    }

                    @Override
                    public void onTimeout() {
                        Logger2.log("AdLiquid", "splash ad request timeout");
                        if (null != callback) {
                            callback.onTimeout2();
                        }
                    }

                    // Zoom-out is declined here, which is why onZoomOut below has no body.
                    @Override
                    public boolean isSupportZoomOut() {
                        return false;
                    }

                    @Override
                    public void onZoomOut() {

                    }
                }, startAdTime);

    }

    /**
     * onReward is called when the ad closes. It gets the verified flag, the cpm, the id and the
     * source, and then two booleans taken from the ad's isClose() and isApp().
     */
    public interface RewardAdCallback {
        void onAdShow(String scene);

        void onVideoComplete(String scene);

        void onReward(String scene, boolean isRewardValid, String cpm, String id, String source, boolean b, boolean b1);

        void onError(String scene);
    }

    /**
     * @param sid      广告位ID
     * @param force    是否强制加载广告
     */
    public void loadRewardVideo(RewardAdCallback callback, int sid, boolean force, String scene) {
        // A one-element array so the anonymous listeners can write it. onRewardVerify sets it and
        // onAdClose reads it; it stays false if verification never arrives before close.
        boolean[] isRewardValid = {false};
        // Reported before the request is built, so it counts attempts, including ones that later
        // fail.
        EventReporter.report("b_show_reward_ad", null);
        int sid_r = sid;
        UnionAdSlot unionAdSlot = new UnionAdSlot.Builder()
                .setSlotId(sid_r)
                .setIsForce(force)
                .build();

        Logger2.log("AdManager", "gotoRewardVideo_2");
        AdUnionTool.getAdTool().getAdManager().loadUnionVideoAd(unionAdSlot, new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("错误吗：").append(code).append(" | ").append(msg);
                HashMap<String, String> params = new HashMap<>();
                params.put("msg", msg);
                params.put("code", code + "");
                // b_reward_ad_error is always sent. The b_look_video_onaderror event and
                // callback.onError are sent only when a callback exists. For example, code 40 with
                // msg "x" gives params code="40" and msg="x".
                EventReporter.report("b_reward_ad_error", params);
                if (null != callback) {
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("ad_status", "onError");
                    params2.put("ad_status_error_code", msg);
                    EventReporter.report("b_look_video_onaderror", params2);
                    callback.onError(scene);
                }

            }

            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                HashMap<String, String> params = new HashMap<>();
                // A null ad still produces the load event, with source "no_ad", before the null
                // branch further down reports noAd.
                if (ad != null) {
                    params.put("source", ad.source());
                } else {
                    params.put("source", "no_ad");
                }
                params.put("slot_id", sid + "");
                EventReporter.report("b_look_video_onload", params);

                // Runs on every load, whether or not an ad arrived. It only registers a
                // device-report listener with ActivityUtils and sends nothing itself.
                AdManager.triggerDeviceReport(AdManager.this);
                if (ad != null) {
                    Logger2.log("AdManager", "激励视频广告请求成功:cpm:" + ad.getCpm());
                    ad.setUnionRewardAdInteractionListener(new UnionRewardVideoAd.UnionRewardAdInteractionListener() {
                        // The event ending in "1" is sent even without a callback. The event
                        // without the suffix is sent only together with callback.onAdShow.
                        @Override
                        public void onAdShow() {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("scence_ad_click", "app");
                            params.put("source", ad.source());
                            params.put("slot_id", sid + "");
                            EventReporter.report("b_look_video_onadshow1", params);
                            if (null != callback) {
                                HashMap<String, String> params2 = new HashMap<>();
                                params2.put("scence_ad_click", "app");
                                params2.put("source", ad.source());
                                params2.put("slot_id", sid + "");
                                EventReporter.report("b_look_video_onadshow", params2);
                                callback.onAdShow(scene);
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("ad_status", "onAdClose");
                            params.put("source", ad.source());
                            params.put("slot_id", sid + "");
                            EventReporter.report("b_look_video_onadclose1", params);
                            if (null != callback) {
                                HashMap<String, String> params2 = new HashMap<>();
                                params2.put("ad_status", "onAdClose");
                                params2.put("source", ad.source());
                                params2.put("slot_id", sid + "");
                                EventReporter.report("b_look_video_onadclose", params2);
                                // Passes isRewardValid as it stands at close time, so a close
                                // without an earlier onRewardVerify(true) reports false.
                                callback.onReward(scene, isRewardValid[0], ad.getCpm(), ad.getId(), ad.source(), ad.isClose(), ad.isApp());
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (null != callback) {
                                callback.onVideoComplete(scene);
                            }
                        }

                        @Override
                        public void onVideoError() {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("ad_status", "onVideoError");
                            params.put("source", ad.source());
                            params.put("slot_id", sid + "");
                            EventReporter.report("b_look_video_onadvideoerror1", params);
                            if (null != callback) {
                                HashMap<String, String> params2 = new HashMap<>();
                                params2.put("ad_status", "onVideoError");
                                params2.put("source", ad.source());
                                params2.put("slot_id", sid + "");
                                EventReporter.report("b_look_video_onadvideoerror", params2);
                                callback.onError(scene);
                            }
                        }

                        // Overwrites the flag with each call, so the last verification result
                        // before close is the one that counts.
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            isRewardValid[0] = rewardVerify;
                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                    });
                    // Shown immediately after the listener is attached, so every interaction event
                    // passes through the listener above.
                    ad.showRewardVideoAd(ActivityTracker.getInstance().getActivity());
                } else {
                    // A load with no ad is turned into onError for the caller, and no device
                    // report is skipped because it already ran above.
                    if (null != callback) {
                        HashMap<String, String> params2 = new HashMap<>();
                        params2.put("ad_status", "noAd");
                        EventReporter.report("b_look_video_onaderror", params2);
                        callback.onError(scene);
                    }
                }
            }
        }, new UnionFullScreenVideoAd.UnionFullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("错误吗：").append(code).append(" | ").append(msg);
                HashMap<String, String> params = new HashMap<>();
                params.put("msg", msg);
                params.put("code", code + "");
                EventReporter.report("b_reward_ad_error", params);
                if (null != callback) {
                    HashMap<String, String> params2 = new HashMap<>();
                    params2.put("ad_status", "onError");
                    params2.put("ad_status_error_code", msg);
                    EventReporter.report("b_look_video_onaderror", params2);
                    callback.onError(scene);
                }

            }

            @Override
            public void onLoad(UnionFullScreenVideoAd ad) {
                HashMap<String, String> params = new HashMap<>();
                if (ad != null) {
                    params.put("source", ad.source());
                } else {
                    params.put("source", "no_ad");
                }
                // Unlike the reward branch, the load event here has no slot_id.
                EventReporter.report("b_look_video_onload", params);
                triggerDeviceReport(AdManager.this);
                if (ad != null) {
                    ad.setUnionFullScreenAdInteractionListener(new UnionFullScreenVideoAd.UnionFullScreenAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            if (null != callback) {
                                HashMap<String, String> params2 = new HashMap<>();
                                params2.put("scence_ad_click", "app");
                                params2.put("source", ad.source());
                                EventReporter.report("b_look_video_onadshow", params2);
                                callback.onAdShow(scene);
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            if (null != callback) {
                                HashMap<String, String> params2 = new HashMap<>();
                                params2.put("ad_status", "onAdClose");
                                params2.put("source", ad.source());
                                EventReporter.report("b_look_video_onadclose", params2);
                                // Reads the same isRewardValid array as the reward branch, filled
                                // by this listener's onRewardVerify.
                                callback.onReward(scene, isRewardValid[0], ad.getCpm(), ad.getId(), ad.source(), ad.isClose(), ad.isApp());
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            if (null != callback) {
                                callback.onVideoComplete(scene);
                            }
                        }

                        @Override
                        public void onVideoError() {
                            if (null != callback) {
                                HashMap<String, String> params2 = new HashMap<>();
                                params2.put("ad_status", "onVideoError");
                                params2.put("source", ad.source());
                                EventReporter.report("b_look_video_onadvideoerror", params2);
                                callback.onError(scene);
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            // Same flag write as in the reward listener; only one of the two
                            // listeners delivers an ad per request.
                            isRewardValid[0] = rewardVerify;
                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                    });
                    // The full-screen ad is shown on the same tracked activity as the reward
                    // video.
                    ad.showFullScreenVideoAd(ActivityTracker.getInstance().getActivity());
                } else {
                    if (null != callback) {
                        HashMap<String, String> params2 = new HashMap<>();
                        params2.put("ad_status", "noAd");
                        EventReporter.report("b_look_video_onaderror", params2);
                        callback.onError(scene);
                    }
                }
            }
        });
    }

    /**
     * The requested width is the screen width converted from px to dp, and the height is fixed at
     * 69. Only a non-null, non-empty list reaches the caller's listener.
     */
    public void loadBannerAd(Context context, UnionBannerAd.UnionBannerAdListener listener) {
        float screenWidth = DisplayUtils.px2dp(context, DisplayUtils.getScreenWidth(context));

        UnionAdSlot unionAdSlot = new UnionAdSlot.Builder()
                .setSlotId(bannerSlotId)
                .setExpressViewSize(screenWidth, 69)
                .setAdCount(1)
                .build();
        AdUnionTool.getAdTool().getAdManager().fetchBannerAd(unionAdSlot, new UnionBannerAd.UnionBannerAdListener() {
            // Errors are not passed to the caller's listener, so the caller sees either onLoad or
            // nothing.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onLoad(List<UnionBannerAd> ads) {
                // The listener may be null; a null or empty list is dropped without notice.
                if (null != ads && ads.size() > 0 && null != listener) {
                    listener.onLoad(ads);
                }
            }
        });
    }

    /**
     * Builds the same slot as loadBannerAd (same ID, size and count of 1) so the preloaded
     * waterfall matches what loadBannerAd asks for.
     */
    public void preloadBannerAd(Context context) {
        float screenWidth = DisplayUtils.px2dp(context, DisplayUtils.getScreenWidth(context));
        UnionAdSlot unionAdSlot = new UnionAdSlot.Builder()
                .setSlotId(bannerSlotId)
                .setExpressViewSize(screenWidth, 69)
                .setAdCount(1)
                .build();
        AdUnionTool.getAdTool().getAdManager().preloadBannerWf(unionAdSlot);
    }

    /**
     * Requests one feed ad at width 300 and height 0. A null or empty result becomes onError(-1,
     * "no ad"), so a non-null listener gets onError instead of an empty onLoad.
     */
    public void loadFeedAd(Context context, UnionFeedAd.UnionFeedAdListener listener) {
        UnionAdSlot unionAdSlot = new UnionAdSlot.Builder()
                .setSlotId(feedSlotId)
                .setAdCount(1)
                .setExpressViewSize(300, 0)
                .build();
        AdUnionTool.getAdTool().getAdManager().loadFeedAdAsync(unionAdSlot, new UnionFeedAd.UnionFeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(code).append(" : ").append(msg);
                // SDK errors are forwarded unchanged as code and msg.
                if (null != listener) {
                    listener.onError(code, msg);
                }
            }

            @Override
            public void onLoad(List<UnionFeedAd> list) {
                if (null != list && list.size() > 0 && null != listener) {
                    listener.onLoad(list);
                } else if (null != listener) {
                    listener.onError(-1, "no ad");
                }
            }
        });
    }

    /**
     * Unlike loadFeedAd, this slot has no express view size set; only the slot ID and the count of
     * 1 match.
     */
    public void preloadFeedAd() {
        UnionAdSlot unionAdSlot = new UnionAdSlot.Builder()
                .setSlotId(feedSlotId)
                .setAdCount(1)
                .build();
        AdUnionTool.getAdTool().getAdManager().preloadFeedWf(unionAdSlot);
    }

    /**
     * For each of the keys "gdt", "tt" and "ks", uses the media ID stored in AdConfig and falls
     * back to an AppConfig value when that ID is empty or null. For example, an empty "tt" entry
     * gives tt_app_id = AppConfig.getSdkAppId().
     */
    public void initAds() {
        String gdt_app_id;
        if (TextUtils.isEmpty(AdConfig.getMediaId(AppContext.getContext(), "gdt"))) {
            gdt_app_id = AppConfig.getPartnerId();
        } else {
            gdt_app_id = AdConfig.getMediaId(AppContext.getContext(), "gdt");
        }
        Logger2.log("AdManager", "gdt_app_id=" + gdt_app_id);
        String tt_app_id;
        if (TextUtils.isEmpty(AdConfig.getMediaId(AppContext.getContext(), "tt"))) {
            tt_app_id = AppConfig.getSdkAppId();
        } else {
            tt_app_id = AdConfig.getMediaId(AppContext.getContext(), "tt");
        }
        Logger2.log("AdManager", "tt_app_id=" + tt_app_id);
        String ks_app_id;
        if (TextUtils.isEmpty(AdConfig.getMediaId(AppContext.getContext(), "ks"))) {
            ks_app_id = AppConfig.getPromotionId();
        } else {
            ks_app_id = AdConfig.getMediaId(AppContext.getContext(), "ks");
        }
        Logger2.log("AdManager", "ks_app_id=" + ks_app_id);

        // Set before initialize is called, so the flag is true even if the config callback later
        // reports failure.
        HomeActivity.isAdInit = true;
        AdUnionTool.initialize(new AdUnionTool.Builder()
                        .setBaseUrl("adx.example/")
                        .setDebug(false)
                        .setAppKey("tt", tt_app_id)
                        .setAppKey("gdt", gdt_app_id)
                        .setAppKey("ks", ks_app_id)
                        .setChannel(ChannelHelper.getChannel(AppContext.getContext()))
                        .setDeviceId(DeviceInfo2.getDeviceId())
                        .setUnionCustomController(new UnionCustomController() {
                            // Only getDevOaid supplies its own value; the other overrides return
                            // the superclass result.
                            @Override
                            public String getDevAndroidId() {
                                return super.getDevAndroidId();
                            }

                            @Override
                            public String getDevOaid() {
                                return DeviceIdHelper.getInstance().getOaid();
                            }

                            @Override
                            public String getDevSmid() {
                                return super.getDevSmid();
                            }

                            @Override
                            public void onInitEnd(String result) {
                                super.onInitEnd(result);
                            }
                        })
                        .setContext(AppContext.getContext()).build()
                , new UnionConfigBackListener() {
                    // Falls back to the cached "liquid_ad_config" JSON at data.as. A missing sid_n
                    // or sid_f keeps the current value. For example, {"data":{"as":{"sid_n":5}}}
                    // sets the normal slot to 5 and leaves the full slot unchanged.
                    @Override
                    public void onFailed() {
                        String liquid_ad_config = SharedPreferencesHelper.getInstance(AppContext.getContext()).getString("liquid_ad_config");
                        // Any exception, such as an unparsable string or a missing data or as
                        // object, is caught. The slot IDs are then left unchanged and no event is
                        // sent.
                        try {
                            JSONObject jsonObject = new JSONObject(liquid_ad_config);
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONObject as = data.optJSONObject("as");
                            long sid_n = as.optLong("sid_n", (long) defaultNormalSlotId);
                            long sid_f = as.optLong("sid_f", (long) defaultFullSlotId);
                            // The long is narrowed to int, so a value outside the int range would
                            // wrap.
                            defaultNormalSlotId = (int) sid_n;
                            defaultFullSlotId = (int) sid_f;
                            StringBuilder builder = new StringBuilder();
                            builder.append("failed sid_n:").append(sid_n).append(" sid_f:").append(sid_f);
                            Map<String, String> payload = new HashMap<>();
                            payload.put("sid_n", String.valueOf(sid_n));
                            payload.put("sid_f", String.valueOf(sid_f));
                            // Reports the values actually applied on the fallback path, under the
                            // error event name.
                            EventReporter.report("u_get_slot_id_error", payload);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onSuccess(long sid_n, long sid_f) {
                        // Zero is treated as "not provided" and leaves the previous ID in place;
                        // the event below still reports the raw values.
                        if (sid_n != 0) {
                            defaultNormalSlotId = (int) sid_n;
                        }
                        if (sid_f != 0) {
                            defaultFullSlotId = (int) sid_f;
                        }
                        StringBuilder builder = new StringBuilder();
                        builder.append("success sid_n:").append(sid_n).append(" sid_f:").append(sid_f);
                        Map<String, String> payload = new HashMap<>();
                        payload.put("sid_n", String.valueOf(sid_n));
                        payload.put("sid_f", String.valueOf(sid_f));
                        EventReporter.report("u_get_slot_id_right", payload);
                    }
                });

        // Runs right after initialize returns, not after either config callback.
        ReadingTimeTracker.stop();
    }

    /**
     * Returns the initial literal until initAds' callback replaces it.
     */
    public static int getFullSlotId() {
        return defaultFullSlotId;
    }

    /**
     * Static entry point used from inside the loadRewardVideo listeners, which pass
     * AdManager.this.
     */
    public static void triggerDeviceReport(AdManager adManager) {
        adManager.reportDeviceInfo();
    }

    public static int getNormalSlotId() {
        return defaultNormalSlotId;
    }

    /**
     * Sends nothing itself. It registers a listener that forwards whatever payload ActivityUtils
     * supplies as b_device_info_report, so any report happens when ActivityUtils calls onReport.
     */
    public final void reportDeviceInfo() {
        ActivityUtils.setDeviceReportListener(new ActivityUtils.DeviceReportListener() {
            @Override
            public void onReport(Map<String, String> payload) {
                EventReporter.report("b_device_info_report", payload);
            }
        });
    }

    /**
     * Does nothing. The singleton and the static slot IDs keep their values after this call.
     */
    public void release() {

    }
}

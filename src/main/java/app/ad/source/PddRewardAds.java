/*
 * Wraps a reward-video ad SDK under the source tag "pdd": it initializes the SDK once, loads one
 * ad per request into a BiddingRankAdapter, relays playback events to the app's interaction
 * listener and to AdReporter, and sends bidding win and loss prices. initSdk has to succeed before
 * loadRewardVideo does anything, because loading is gated on the static initialized flag that only
 * a successful init sets. Static state is shared by every loaded ad: showTime is written when an
 * ad shows and read when one closes, and installListeners gains entries when install-tracked ads
 * are clicked. Both bidding notices turn a cpm into an integer price scaled by 100 and pass it to
 * the SDK side.
 */
package app.ad.source;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.BiddingReportData;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.adx.sdk.tracker.report.util.DeviceUtil;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.hz.Ak;
import com.liquid.union.sdk.utils.SoftKeyboardUtil;
import com.liquid.union.sdk.utils.UnionActivityUtils;
import com.xunmeng.amiibo.CloseType;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import adinfo.AdRecord;
import adinfo.BiddingRankAdapter;

import rewardvideo.RewardLoadCallback;
import rewardvideo.RewardVideoEventListener;
import rewardvideo.RewardVideoLoader;

import pddsdk.AdRequestParams;
import pddsdk.SdkInitializer;

import reporting.AdReporter;

import closing.AdCloseHandler;

import bidding.AdBlacklist;
import bidding.BiddingReporter;
import bidding.PreloadManager;

import app.ad.union.AdLoadCallback;

/**
 * 拼多多激励视频广告工具类
 */
public final class PddRewardAds {
    // 展示时的时间戳，用来计算关闭时间差的
    public static long showTime;
    /**
     * Set to true only by a successful initSdk and never reset here, so once set, later initSdk
     * calls return at once and loadRewardVideo is allowed to request ads.
     */
    public static boolean initialized;
    /**
     * Created lazily on the first registration. Keys are package names; as a WeakHashMap, an entry
     * may disappear once its key string is no longer strongly referenced elsewhere.
     */
    public static WeakHashMap<String, AdRecord> installListeners;

    /**
     * Registers a clicked ad record under its package name. A null or empty name or a null record
     * is ignored, and a second record for the same package replaces the first.
     */
    public static void addSspInstallListener(String packageName, AdRecord adRecord) {
        if (!TextUtils.isEmpty(packageName) && adRecord != null) {
            if (installListeners == null) {
                installListeners = new WeakHashMap<>();
            }
            "添加进SSP安装监听队列 ".concat(String.valueOf(packageName));
            installListeners.put(packageName, adRecord);
        }
    }


    /**
     * 记录广告展示的时间，用来计算关闭时间差的
     *
     * @param time 展示时间
     * @return 记录的时间
     */
    public static long recordShowTime(long time) {
        showTime = time;
        return showTime;
    }

    public static long getShowTime() {
        return showTime;
    }

    /**
     * 销毁广告数据
     */
    public static void destroyAd(RewardVideoLoader loader) {
        // A null loader is ignored, so this can be called on an ad that never finished loading.
        if (loader != null) {
            loader.destroy();
        }
    }

    public static void sendWinNotification(long slotId, Object ownAdObj, Object otherAdObj) {
        try {
            // The own object must be UnionRewardVideoAd, and the other must be one too or null,
            // for any win notification to be sent. If either is a different type, the call does
            // nothing and reports nothing.
            if (ownAdObj instanceof UnionRewardVideoAd && (otherAdObj == null || otherAdObj instanceof UnionRewardVideoAd)) {
                double reportPrice;
                // If the own ad carries no ad info, nothing is sent or reported.
                if (ownAdObj != null && ((UnionRewardVideoAd) ownAdObj).getAdInfo() != null) {
                    BLogger.d("UAD_BIDDING_LOG", "pdd sendWinNotification ecpm=" + ((UnionRewardVideoAd) ownAdObj).getAdInfo().price, true);
                    if (otherAdObj != null) {
                        // Looked up from the rival's slot but only used when the rival's cpm
                        // string is exactly "1", as the comment below states.
                        int cpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) otherAdObj).getAdInfo().slotId);
                        // cpm 为 "1" 时改用最低出价
                        String tmpEcpm = "1".equals(((UnionRewardVideoAd) otherAdObj).getAdInfo().cpm) ? String.valueOf(cpm) : ((UnionRewardVideoAd) otherAdObj).getAdInfo().cpm;
                        // Example: a rival cpm of "12.5" gives 1250.0. A non-numeric cpm throws
                        // here and ends in the catch below.
                        reportPrice = Double.parseDouble(tmpEcpm) * 100;
                        //上报用的cpm
                        BiddingReportData biddingData = BiddingReporter.buildWinData("pdd", (UnionRewardVideoAd) ownAdObj, (UnionRewardVideoAd) otherAdObj);
                        // When the report builder names a source, its report cpm replaces the
                        // price above, and that value is written back onto the rival's ad info.
                        // Example: a report cpm of 8.0 gives 800.0 and sets biddingCpm to "8.0".
                        if (!TextUtils.isEmpty(biddingData.getSource())) {
                            reportPrice = biddingData.getReportCpm() * 100.0;
                            ((UnionRewardVideoAd) otherAdObj).getAdInfo().biddingCpm = "" + reportPrice / 100;
                            ((UnionRewardVideoAd) otherAdObj).getAdInfo().biddingSource = biddingData.getSource();
                        }
                    } else {
                        // With no rival, the slot's average cpm is used instead, e.g. 3.2 gives
                        // 320.0.
                        reportPrice = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId) * 100;
                    }
                    BLogger.d("UAD_BIDDING_LOG", "pdd 竞价成功，第二高 reportPrice=" + reportPrice, true);
                    BLogger.d("UAD_BIDDING_LOG", "pdd sendWinNotification setPrice=" + ((UnionRewardVideoAd) ownAdObj).getAdInfo().price, true);
                    // 竞价成功，上报第二高，sendWinNotification
                    ((BiddingRankAdapter) ownAdObj).loader.setWinPrice((int) reportPrice);
                    AdReporter.reportBidding("pdd", slotId, ((UnionRewardVideoAd) ownAdObj).getAdInfo(), otherAdObj, "third_bidding_win");
                }
            }
        } catch (Exception e) {
            // Any failure above, such as a bad cast or an unparsable cpm, is reported as a bidding
            // error under "third_bidding_win" and not rethrown.
            Throwable ste = e;
            AdReporter.reportBiddingError("pdd", slotId, "third_bidding_win", ste.getLocalizedMessage());
        }
    }

    public static void sendLossNotification(long slotId, Object ownAdObj, Object otherAdObj) {
        try {
            // Only one of the two objects has to be a UnionRewardVideoAd. Which branch then runs
            // depends on whether ownAdObj is present with ad info.
            if (ownAdObj instanceof UnionRewardVideoAd || otherAdObj instanceof UnionRewardVideoAd) {
                double reportPrice;
                String winSource = "other";
                // In this branch the price and the winner's name come from ownAdObj, while the
                // loss is delivered to otherAdObj's ranker further down.
                if (ownAdObj != null && ((UnionRewardVideoAd) ownAdObj).getAdInfo() != null) {
                    int cpm = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) ownAdObj).getAdInfo().slotId);
                    // cpm 为 "1" 时改用最低出价
                    String tmpEcpm = "1".equals(((UnionRewardVideoAd) ownAdObj).getAdInfo().cpm) ? String.valueOf(cpm) : ((UnionRewardVideoAd) ownAdObj).getAdInfo().cpm;
                    // Scaled by 100 as in the win notice: a lowest cpm of 5 gives 500.0.
                    reportPrice = Double.parseDouble(tmpEcpm) * 100;
                    // The source is mapped to a winner name: "gdt" becomes "ylh", "ks" becomes
                    // "kuai", and any other source leaves "other".
                    if ("gdt".equals(((UnionRewardVideoAd) ownAdObj).getAdInfo().source)) {
                        winSource = "ylh";
                    } else if ("ks".equals(((UnionRewardVideoAd) ownAdObj).getAdInfo().source)) {
                        winSource = "kuai";
                    }
                    BLogger.d("UAD_BIDDING_LOG", "oppo sendLossNotification reportPrice=" + reportPrice + " win_bidder=" + winSource, true);
                    //上报用的cpm
                    BiddingReportData biddingData = BiddingReporter.buildLossData("pdd", (UnionRewardVideoAd) ownAdObj, (UnionRewardVideoAd) otherAdObj);
                    // A source from the report builder overrides both the price and the winner
                    // name, with the same mapping, and is written onto otherAdObj's ad info, so
                    // otherAdObj must be non-null here.
                    if (!TextUtils.isEmpty(biddingData.getSource())) {
                        reportPrice = biddingData.getReportCpm() * 100.0;
                        if ("gdt".equals(biddingData.getSource())) {
                            winSource = "ylh";
                        } else if ("ks".equals(biddingData.getSource())) {
                            winSource = "kuai";
                        }
                        ((UnionRewardVideoAd) otherAdObj).getAdInfo().biddingCpm = "" + reportPrice / 100;
                        ((UnionRewardVideoAd) otherAdObj).getAdInfo().biddingSource = biddingData.getSource();
                        BLogger.e("UAD_BIDDING_LOG", "oppo sendLossNotification reportPrice2=" + reportPrice + " win_bidder2=" + winSource, true);
                    }
                    ((BiddingRankAdapter) otherAdObj).ranker.notifyRankLoss(1, winSource, (int) reportPrice);
                    AdReporter.reportBidding("pdd", slotId, ((UnionRewardVideoAd) ownAdObj).getAdInfo(), otherAdObj, "third_bidding_loss");
                } else if (ownAdObj == null && otherAdObj != null) {
                    winSource = "onLine";
                    double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(slotId);
                    BLogger.d("UAD_BIDDING_LOG", "oppo sendLossNotification avgCpm=" + avgCpm + " win_bidder=" + winSource, true);
                    ((BiddingRankAdapter) otherAdObj).ranker.notifyRankLoss(1, "other", (int) (avgCpm * 100));
                    AdReporter.reportBidding("pdd", slotId, null, otherAdObj, "third_bidding_loss");
                }
            }
        } catch (Exception e) {
            // Errors are both logged and reported under "third_bidding_loss", then swallowed.
            Throwable ste = e;
            BLogger.e("UAD_BIDDING_LOG", "sendLossNotification error=" + ste.getMessage());
            AdReporter.reportBiddingError("pdd", slotId, "third_bidding_loss", ste.getLocalizedMessage());
        }
    }


    /**
     * SDK初始化
     *
     * @param context 上下文
     * @param appId   应用id
     * @param debug   是否初始化debug
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        // A null or empty appId, or an SDK that is already initialized, skips everything,
        // including the init report.
        if (!TextUtils.isEmpty(appId) && !initialized) {
            try {
                // appId must hold exactly two parts split on "&", channel id first and app key
                // second. "abc&def" works. "abc" or "a&b&c" is skipped with nothing reported. "a&"
                // also splits to a single part, because trailing empty strings are dropped.
                String[] appArr = appId.split("&");
                if (appArr != null && appArr.length == 2) {
                    String channelId = appArr[0];
                    String appKey = appArr[1];
                    String tag;
                    // "&b" splits into two parts, but the channel id is empty, so init is not
                    // attempted and a result of 0 is reported.
                    if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(appKey)) {
                        tag = "拼多多广告SDK初始化失败, appKey不能为空";
                    } else {
                        // The context is cast to Application, so passing an Activity throws and
                        // lands in the catch, which reports 0. initialized stays false, so a later
                        // call can retry.
                        SdkInitializer.init((Application) context, channelId, appKey, debug);
                        initialized = true;
                        tag = "拼多多广告SDK初始化成功";
                    }
                    BLogger.d("UAD_LOG", tag, true);
                    AdReporter.reportInit("pdd", initialized ? 1 : 0, "");
                }
            } catch (Exception e) {
                Throwable ste = e;
                AdReporter.reportInit("pdd", 0, ste.getMessage() != null ? ste.getMessage() : "");
                BLogger.e("UAD_LOG", "拼多多SDK初始化失败", true);
                ste.printStackTrace();
            }

        }
    }

    public static void loadRewardVideo(final UnionAdSlot unionAdSlot, final UnionRewardVideoAd.UnionRewardVideoAdListener unionRewardVideoAdListener, final AdLoadCallback loadCallback, final String ssp, final boolean isPreload) {
        // Both a slot and a prior successful initSdk are required. Otherwise the else branch
        // reports error 60001.
        if (unionAdSlot != null && initialized) {
            unionAdSlot.setAdCount(1);
            BLogger.d("UAD_LOG", "请求PDD激励视频广告 unitId=" + unionAdSlot.getUnitId(), !isPreload);
            // A blocked unit on a preload finishes the load callback as loaded without sending or
            // reporting any request.
            if (isPreload && AdBlacklist.isBlocked(unionAdSlot.getUnitId())) {
                if (loadCallback != null) {
                    loadCallback.onLoaded();
                }
                return;
            }
            AdReporter.reportRequest(unionAdSlot, "pdd", isPreload);
            final BiddingRankAdapter desAdapter = new BiddingRankAdapter("pdd");
            // Screen size is read from the current activity, so without one the request falls back
            // right away, and only if the callback is not already done.
            if (UnionActivityUtils.getInstance().getCurrentActivity() == null) {
                if (loadCallback != null && !loadCallback.isDone()) {
                    loadCallback.onFallback("pdd");
                }
                return;
            }
            AdRequestParams adRequestParams = new AdRequestParams(unionAdSlot.getUnitId(), DeviceUtil.getScreenWidth(UnionActivityUtils.getInstance().getCurrentActivity()), DeviceUtil.getScreenHeight(UnionActivityUtils.getInstance().getCurrentActivity()), 1);
            RewardVideoEventListener rewardVideoEventListener = new RewardVideoEventListener() {
                // Per-ad flag, so install-click reporting and install listener registration happen
                // at most once for this ad, however many clicks follow.
                public boolean clickReported;

                @Override
                public void onADClose() {
                    AdCloseHandler.handleClose(this);
                }

                @Override
                public final void onADClose(CloseType closeType) {
                    // The steps run in order inside one try, so an exception in an early step
                    // skips the later ones, including the preload and the keyboard-check stop.
                    try {
                        if (desAdapter.getAdInteractionListener() != null) {
                            desAdapter.getAdInteractionListener().onAdClose();
                        }
                        AdReporter.reportClose(desAdapter.getAdInfo());
                        // showTime is static and holds the most recent show across all ads, so
                        // this measures from the last onADShow of any ad loaded through this
                        // class.
                        AdReporter.reportCloseTime(desAdapter.getAdInfo(), System.currentTimeMillis() - PddRewardAds.getShowTime());
                        BLogger.d("UAD_LOG", "preLoadWfVideoAd slotId=" + unionAdSlot.getSlotId());
                        List<Long> slots = new ArrayList<>();
                        boolean bt = false;
                        long biddingId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
                        long oppoBiddingId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
                        long vivoBiddingId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
                        // If this ad's slot equals any of the three slot ids from the adx manager
                        // and it has a positive backup slot, the backup slot is preloaded instead.
                        // Example: slotId 10, bidding slot 10, backupSlotId 20 preloads 20. With
                        // backupSlotId 0, slot 10 is preloaded.
                        if ((biddingId == desAdapter.getAdInfo().slotId || oppoBiddingId == desAdapter.getAdInfo().slotId || vivoBiddingId == desAdapter.getAdInfo().slotId) && desAdapter.getAdInfo().backupSlotId > 0) {
                            bt = true;
                        }
                        slots.add(bt ? desAdapter.getAdInfo().backupSlotId : desAdapter.getAdInfo().slotId);
                        PreloadManager.getInstance().preLoadWfVideoAd(0L, slots, true);
                        // Pairs with startCheckKeyboardStatus in onADShow.
                        SoftKeyboardUtil.getInstance().stopCheckKeyboardStatus();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onADShow() {
                    // Written before any reporting, so the close-time difference in onADClose
                    // measures from this moment.
                    PddRewardAds.recordShowTime(System.currentTimeMillis());
                    if (desAdapter.getAdInfo() != null) {
                        desAdapter.getAdInfo().cacheTime = desAdapter.getCacheTime();
                    }
                    if (desAdapter.getAdInteractionListener() != null) {
                        desAdapter.getAdInteractionListener().onAdShow();
                    }
                    AdReporter.reportShow(desAdapter.getAdInfo());
                    // Started here and stopped in onADClose(CloseType).
                    SoftKeyboardUtil.getInstance().startCheckKeyboardStatus();
                    if (desAdapter.getAdInfo() != null) {
                        Ak.c(desAdapter.getAdInfo().packageName);
                    }
                }

                @Override
                public void onADClick() {
                    if (desAdapter.getAdInteractionListener() != null) {
                        desAdapter.getAdInteractionListener().onAdVideoBarClick();
                    }
                    // The click itself is reported on every call. Only the install-specific steps
                    // below are limited to once.
                    AdReporter.reportClick(desAdapter.getAdInfo());
                    if (desAdapter.getAdInfo() != null && desAdapter.getAdInfo().installTracking && !clickReported) {
                        AdReporter.reportInstallClick(desAdapter.getAdInfo());
                        // 取包名
                        PddRewardAds.addSspInstallListener(desAdapter.getAdInfo().packageName, desAdapter.getAdInfo());
                        clickReported = true;
                    }
                }

                @Override
                public void onRewardVerify() {
                    if (desAdapter.getAdInteractionListener() != null) {
                        // Reward verification always passes true with a fixed amount of 3000 and
                        // the type "coin", whatever the ad.
                        desAdapter.getAdInteractionListener().onRewardVerify(true, 3000, "coin");
                    }
                    AdReporter.reportReward(desAdapter.getAdInfo());
                }

                @Override
                public void onADDismiss() {

                }

                @Override
                public void onSkippedVideo() {
                    if (desAdapter.getAdInteractionListener() != null) {
                        desAdapter.getAdInteractionListener().onSkippedVideo();
                    }
                    AdReporter.reportSkip(desAdapter.getAdInfo());
                }

                @Override
                public void onVideoPlayComplete() {
                    if (desAdapter.getAdInteractionListener() != null) {
                        desAdapter.getAdInteractionListener().onVideoComplete();
                    }
                    AdReporter.reportVideoComplete(desAdapter.getAdInfo());
                }
            };
            // Request count is fixed at 1 by the params and the slot, and this listener receives
            // every playback event for the loaded ad.
            desAdapter.loader = new RewardVideoLoader(adRequestParams, 0, rewardVideoEventListener);
            desAdapter.loader.load(new RewardLoadCallback() {
                @Override
                public void onError(@NonNull Exception exception) {
                    BLogger.e("UAD_LOG", "请求PDD激励视频广告失败 " + exception.getMessage(), !isPreload);
                    // Load errors are reported only for non-preload requests.
                    if (isPreload) {
                        exception.getMessage();
                    } else {
                        AdReporter.reportLoadError(unionAdSlot, "pdd", exception.getMessage());
                    }
                    // A pending load callback takes priority. The listener's error 60007 fires
                    // only when there is no callback or it is already done.
                    if (loadCallback != null && !loadCallback.isDone()) {
                        loadCallback.onFallback("pdd");
                    } else if (unionRewardVideoAdListener != null) {
                        unionRewardVideoAdListener.onError(60007, exception.getMessage());
                    }
                }

                @Override
                public void onBiddingSuccess(int price) {
                    // Same record setup as onSuccess, except that the price comes from the bid and
                    // not from the slot's configured cpm.
                    AdRecord adRecord = AdRecord.create(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), desAdapter.loader);
                    adRecord.ssp = ssp;
                    adRecord.appInfo = unionAdSlot.getAppInfo();
                    adRecord.webInfo = unionAdSlot.getWebInfo();
                    adRecord.price = price;
                    // 出价除以 100 后保留两位小数
                    try {
                        // Example: price 1234 gives "12.34". The format follows the default
                        // locale, so a comma decimal separator is turned into a dot.
                        adRecord.cpm = String.format("%.2f", (float) price / 100).replace(",", ".");
                    } catch (Exception e) {
                        new StringBuilder("setCpm error:").append(e.getMessage());
                    }
                    adRecord.wfSwitch = unionAdSlot.getWf_switch();
                    adRecord.wfSort = unionAdSlot.getWf_sort();
                    adRecord.validTime = unionAdSlot.getValid_time();
                    adRecord.costTime = System.currentTimeMillis() - unionAdSlot.getStartFetchTime();
                    adRecord.reqCount = unionAdSlot.getReq_count();
                    adRecord.rtyCount = unionAdSlot.getRty_cn();
                    adRecord.isForce = unionAdSlot.isIs_force();
                    // The ad info is attached before reporting and before onLoad, so playback
                    // callbacks and the listener both see it.
                    desAdapter.setAdInfo(adRecord);
                    AdReporter.reportLoaded(adRecord);
                    // costTime goes out once with the loaded report, then is zeroed before the
                    // cache report and any later report that reads this record.
                    adRecord.costTime = 0;
                    if (!isPreload) {
                        AdReporter.reportCache(adRecord);
                    }
                    if (unionRewardVideoAdListener != null) {
                        unionRewardVideoAdListener.onLoad(desAdapter);
                    }
                    BLogger.d("UAD_LOG", "请求PDD bidding激励视频广告成功", !isPreload);
                    if (loadCallback != null) {
                        loadCallback.onLoaded();
                    }
                }

                @Override
                public void onSuccess() {
                    AdRecord adRecord = AdRecord.create(unionAdSlot.getSlotId(), unionAdSlot.getUnitId(), desAdapter.loader);
                    adRecord.ssp = ssp;
                    adRecord.appInfo = unionAdSlot.getAppInfo();
                    adRecord.webInfo = unionAdSlot.getWebInfo();
                    // On a non-bidding load the cpm is taken as-is from the slot, and no price is
                    // set.
                    adRecord.cpm = unionAdSlot.getCpm();
                    adRecord.wfSwitch = unionAdSlot.getWf_switch();
                    adRecord.wfSort = unionAdSlot.getWf_sort();
                    adRecord.validTime = unionAdSlot.getValid_time();
                    adRecord.costTime = System.currentTimeMillis() - unionAdSlot.getStartFetchTime();
                    adRecord.reqCount = unionAdSlot.getReq_count();
                    adRecord.rtyCount = unionAdSlot.getRty_cn();
                    adRecord.isForce = unionAdSlot.isIs_force();
                    desAdapter.setAdInfo(adRecord);
                    AdReporter.reportLoaded(adRecord);
                    adRecord.costTime = 0;
                    if (!isPreload) {
                        AdReporter.reportCache(adRecord);
                    }
                    if (unionRewardVideoAdListener != null) {
                        unionRewardVideoAdListener.onLoad(desAdapter);
                    }
                    BLogger.d("UAD_LOG", "请求PDD激励视频广告成功", !isPreload);
                    if (loadCallback != null) {
                        loadCallback.onLoaded();
                    }
                }
            });
        } else {
            if (unionRewardVideoAdListener != null) {
                unionRewardVideoAdListener.onError(60001, "请求PDD激励视频广告错误");
            }
            // A null slot is reported under slot id 0.
            AdReporter.reportLoadFail(unionAdSlot == null ? 0 : unionAdSlot.getSlotId(), "pdd", 60001, "");
        }
    }

}

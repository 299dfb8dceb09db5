/*
 * Each method builds a fresh String map and sends it with a fixed or derived event name to
 * AdTracker.track. slotParams adds the slot id and source, recordParams copies an AdRecord's
 * fields, and the stage methods that take only a record all go through report.
 */
package reporting;

import com.liquid.adx.sdk.tracker.AdTracker;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;

import java.util.HashMap;
import java.util.Map;

import adinfo.AdRecord;

/**
 * Reports each stage of an ad (init, request, load, show, click, reward, close, bidding) as an
 * event of the ad SDK's tracker, with the slot, unit, source and price it concerns.
 */
public final class AdReporter {

    /**
     * The init event carries no slot; status is sent as decimal text.
     */
    public static void reportInit(String sdk, int status, String msg) {
        Map<String, String> params = new HashMap<>();
        params.put("source", sdk);
        params.put("status", String.valueOf(status));
        params.put("msg", msg);
        AdTracker.track("u_ad_init", params);
    }

    /**
     * The slot is read directly, so a null slot throws NullPointerException. is_preload is sent as
     * 1 or 0.
     */
    public static void reportRequest(UnionAdSlot slot, String sdk, boolean isPreload) {
        Map<String, String> params = slotParams(slot.getSlotId(), sdk);
        params.put("unit_id", slot.getUnitId());
        params.put("is_preload", isPreload ? "1" : "0");
        AdTracker.track("u_ad_request", params);
    }

    public static void reportLoadError(UnionAdSlot slot, String sdk, String msg) {
        Map<String, String> params = slotParams(slot.getSlotId(), sdk);
        params.put("unit_id", slot.getUnitId());
        params.put("msg", msg);
        AdTracker.track("u_ad_load_error", params);
    }

    /**
     * Used when only the numeric slot id is known, so no unit id is sent.
     */
    public static void reportLoadFail(long slotId, String sdk, int code, String msg) {
        Map<String, String> params = slotParams(slotId, sdk);
        params.put("code", String.valueOf(code));
        params.put("msg", msg);
        AdTracker.track("u_ad_load_fail", params);
    }

    public static void reportLoaded(AdRecord record) {
        report("u_ad_loaded", record);
    }

    public static void reportCache(AdRecord record) {
        report("u_ad_cache", record);
    }

    public static void reportShow(AdRecord record) {
        report("u_ad_show", record);
    }

    public static void reportClick(AdRecord record) {
        report("u_ad_click", record);
    }

    public static void reportInstallClick(AdRecord record) {
        report("u_ad_install_click", record);
    }

    public static void reportReward(AdRecord record) {
        report("u_ad_reward", record);
    }

    public static void reportSkip(AdRecord record) {
        report("u_ad_skip", record);
    }

    public static void reportVideoComplete(AdRecord record) {
        report("u_ad_video_complete", record);
    }

    public static void reportClose(AdRecord record) {
        report("u_ad_close", record);
    }

    /**
     * Adds duration, as decimal text, to the record's fields.
     */
    public static void reportCloseTime(AdRecord record, long duration) {
        Map<String, String> params = recordParams(record);
        params.put("duration", String.valueOf(duration));
        AdTracker.track("u_ad_close_time", params);
    }

    /** stage: third_bidding_win or third_bidding_loss; other: the ad it was ranked against. */
    public static void reportBidding(String sdk, long slotId, AdRecord record, Object other, String stage) {
        // slotParams is applied after recordParams, so the slot_id and source passed in overwrite
        // the record's own. A record with slot 7 reported under slotId 9 is sent with slot_id 9.
        Map<String, String> params = recordParams(record);
        params.putAll(slotParams(slotId, sdk));
        // The competing ad's source and prices are added only when it is a UnionRewardVideoAd
        // carrying ad info. A null or any other object leaves just the record and slot fields.
        if (other instanceof UnionRewardVideoAd && ((UnionRewardVideoAd) other).getAdInfo() != null) {
            AdRecord otherRecord = ((UnionRewardVideoAd) other).getAdInfo();
            params.put("other_source", otherRecord.source);
            params.put("other_cpm", otherRecord.cpm);
            params.put("bidding_cpm", otherRecord.biddingCpm);
            params.put("bidding_source", otherRecord.biddingSource);
        }
        // The stage text is used unchanged as the event name.
        AdTracker.track(stage, params);
    }

    public static void reportBiddingError(String sdk, long slotId, String stage, String msg) {
        Map<String, String> params = slotParams(slotId, sdk);
        params.put("msg", msg);
        // Error events append _error to the stage, so third_bidding_loss becomes
        // third_bidding_loss_error.
        AdTracker.track(stage + "_error", params);
    }

    private static void report(String event, AdRecord record) {
        AdTracker.track(event, recordParams(record));
    }

    /**
     * The long slot id is sent as decimal text, so 1024 becomes "1024".
     */
    private static Map<String, String> slotParams(long slotId, String sdk) {
        Map<String, String> params = new HashMap<>();
        params.put("slot_id", String.valueOf(slotId));
        params.put("source", sdk);
        return params;
    }

    /** A null record (an ad whose load has not ended) gives no fields. */
    private static Map<String, String> recordParams(AdRecord record) {
        // Numeric fields become decimal text. String fields are copied as they are, so a null
        // unitId or cpm goes in as a null map value, which HashMap accepts.
        Map<String, String> params = new HashMap<>();
        if (record != null) {
            params.put("slot_id", String.valueOf(record.slotId));
            params.put("unit_id", record.unitId);
            params.put("source", record.source);
            params.put("cpm", record.cpm);
            params.put("price", String.valueOf(record.price));
            params.put("wf_sort", record.wfSort);
            params.put("cost_time", String.valueOf(record.costTime));
            params.put("cache_time", String.valueOf(record.cacheTime));
        }
        return params;
    }
}

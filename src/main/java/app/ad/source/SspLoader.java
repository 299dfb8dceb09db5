/*
 * Fetches a slot's ads from the SSP server through SspClient on a background executor and posts
 * the outcome to the main thread. The request is built on the calling thread from the unit id,
 * screen size and ad count. A reply is a fill only when it has code 1 and a non-empty data.ads
 * array. Anything else, exceptions included, goes through AdSources.failed.
 */
package app.ad.source;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.tracker.report.util.DeviceUtil;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionInteractionAd;
import com.liquid.union.sdk.utils.ExecutorServiceFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import adformat.AdFormat;
import app.ad.union.AdLoadCallback;
import app.adconfig.SspClient;
import app.net.HttpResponse;
import pddsdk.AdRequestParams;

/**
 * The ssp source: asks the SSP server (SspClient) for a slot's feed or interaction ads off the
 * main thread and answers on it. A reply without ads is a failure like a network's "no ad".
 */
public final class SspLoader {
    /**
     * Every result is posted through this handler, so listeners and loaders run on the main
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void loadFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        load(slot, AdFormat.FEED, callback, originSdk, listener::onError, count -> listener.onLoad(GdtLoader.feedAds(slot, count)));
    }

    public static void loadInteractionAd(final UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        load(slot, AdFormat.INTERSTITIAL, callback, originSdk, listener::onError, count -> listener.onLoad(new UnionInteractionAd(slot)));
    }

    private static void load(final UnionAdSlot slot, final int format, final AdLoadCallback callback, final String originSdk, final AdSources.ErrorListener listener, final GdtLoader.Filled filled) {
        final Context context = AdTool.getAdTool().getContext();
        final AdRequestParams params = new AdRequestParams(slot.getUnitId(), DeviceUtil.getScreenWidth(context), DeviceUtil.getScreenHeight(context), slot.getAdCount());
        // Runs on the executor that ExecutorServiceFactory gives for the slot id; the fetch uses
        // the default retry count and the requested format.
        ExecutorServiceFactory.getThreadPool(slot.getSlotId(), 1).submit(() -> {
            int code;
            String msg;
            try {
                HttpResponse response = SspClient.getInstance(AdUnionTool.getAdTool().getAppId("ssp")).fetchAd(context, params, AdFormat.DEFAULT_RETRY, format);
                JSONObject reply = new JSONObject(response.getResult());
                // A missing data object or ads array leaves ads null, which fails the check below.
                JSONArray ads = reply.optJSONObject("data") == null ? null : reply.optJSONObject("data").optJSONArray("ads");
                if (reply.optInt("code") == 1 && ads != null && ads.length() > 0) {
                    // Only the count is kept; filled builds the union ads from the slot.
                    final int count = ads.length();
                    MAIN.post(() -> {
                        filled.onFilled(count);
                        AdSources.loaded(callback);
                    });
                    return;
                }
                code = reply.optInt("code");
                // Example: {"code":1,"data":{"ads":[]}} lands here with code 1 and message "no
                // ad".
                msg = reply.optString("message", "no ad");
            } catch (Exception e) {
                code = -1;
                // A null exception message becomes the text "null".
                msg = String.valueOf(e.getMessage());
            }
            // Final copies are needed because code and msg are set on two paths and the lambda
            // needs fixed values.
            final int errorCode = code;
            final String errorMsg = msg;
            MAIN.post(() -> AdSources.failed(callback, originSdk, errorCode, errorMsg, listener));
        });
    }
}

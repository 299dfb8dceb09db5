/*
 * Loads tt express ads for a slot the way GdtLoader loads gdt ones, reusing its Filled step and
 * feedAds. Each public method says how to build union ads from the count of returned ads. A fill
 * hands them to the listener and then reports loaded to the loader. An error goes through
 * AdSources.failed, which tries the next source or reports to the listener.
 */
package app.ad.source;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.liquid.adx.sdk.AdTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionBannerAd;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionInteractionAd;

import java.util.ArrayList;
import java.util.List;

import app.ad.union.AdLoadCallback;

/**
 * The tt source: loads a slot's banner, feed and interaction ads (unit id from the slot) through
 * tt's express ads and hands them to the union listeners.
 */
public final class TtLoader {

    public static void loadBannerAd(final UnionAdSlot slot, final UnionBannerAd.UnionBannerAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        // One UnionBannerAd per returned ad, all built from the slot.
        load(slot, callback, originSdk, listener::onError, count -> {
            List<UnionBannerAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new UnionBannerAd(slot));
            }
            listener.onLoad(ads);
        });
    }

    public static void loadFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        load(slot, callback, originSdk, listener::onError, count -> listener.onLoad(GdtLoader.feedAds(slot, count)));
    }

    public static void loadInteractionAd(final UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        // One interaction ad, whatever the count.
        load(slot, callback, originSdk, listener::onError, count -> listener.onLoad(new UnionInteractionAd(slot)));
    }

    /** Slot type 1: the full-screen form of an interaction ad; tt answers it as an express ad too. */
    public static void loadSlotTypeOneInteractionAd(final UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        // Same path as loadInteractionAd.
        load(slot, callback, originSdk, listener::onError, count -> listener.onLoad(new UnionInteractionAd(slot)));
    }

    private static void load(UnionAdSlot slot, final AdLoadCallback callback, final String originSdk, final AdSources.ErrorListener listener, final GdtLoader.Filled filled) {
        // The slot's unit id becomes tt's code id, and its ad count is the number requested.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slot.getUnitId()).setAdCount(slot.getAdCount()).build();
        new TTAdNative(AdTool.getAdTool().getContext()).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The tt error code and message are passed on unchanged to the loader or the
                // listener.
                AdSources.failed(callback, originSdk, code, message, listener);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The listener gets its ads before the loader hears of the fill.
                filled.onFilled(ads.size());
                AdSources.loaded(callback);
            }
        });
    }
}

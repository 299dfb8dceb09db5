/*
 * Turns a gdt express-ad answer into union ads. Each public method passes the shared load a Filled
 * step that builds its ads from the number of views gdt returned. On a fill, the built ads reach
 * the listener first and the loader is then told through AdSources.loaded. On "no ad",
 * AdSources.failed either moves the waterfall on or reports the error to the listener.
 */
package app.ad.source;

import com.liquid.adx.sdk.AdTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionBannerAd;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionInteractionAd;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import app.ad.union.AdLoadCallback;

/**
 * The gdt source: loads a slot's banner, feed and interaction ads (unit id from the slot) through
 * gdt's express ads and hands them to the union listeners.
 */
public final class GdtLoader {

    public static void loadBannerAd(final UnionAdSlot slot, final UnionBannerAd.UnionBannerAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        // One UnionBannerAd per returned view, each built from the same slot; gdt's own views are
        // not passed on.
        load(slot, callback, originSdk, listener::onError, count -> {
            List<UnionBannerAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new UnionBannerAd(slot));
            }
            listener.onLoad(ads);
        });
    }

    public static void loadFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        load(slot, callback, originSdk, listener::onError, count -> listener.onLoad(feedAds(slot, count)));
    }

    /** Slot type 1: the feed ad of a self-rendered slot; gdt answers it as an express ad too. */
    public static void loadSlotTypeOneFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, AdLoadCallback callback, String originSdk) {
        // Takes the same path as loadFeedAd.
        load(slot, callback, originSdk, listener::onError, count -> listener.onLoad(feedAds(slot, count)));
    }

    public static void loadInteractionAd(final UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, AdLoadCallback callback, String originSdk, boolean preferCache) {
        // A single interaction ad is made, however many views come back.
        load(slot, callback, originSdk, listener::onError, count -> listener.onLoad(new UnionInteractionAd(slot)));
    }

    /**
     * Also used by SspLoader and TtLoader; a count of 0 gives an empty list.
     */
    static List<UnionFeedAd> feedAds(UnionAdSlot slot, int count) {
        List<UnionFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new UnionFeedAd(slot));
        }
        return ads;
    }

    /**
     * The step that builds and delivers ads from the fill count; SspLoader and TtLoader use it
     * too.
     */
    interface Filled {
        void onFilled(int count);
    }

    private static void load(UnionAdSlot slot, final AdLoadCallback callback, final String originSdk, final AdSources.ErrorListener listener, final Filled filled) {
        // The request uses the slot's unit id and asks for the slot's ad count; the loader hears
        // of the fill only after the listener has its ads.
        new NativeExpressAD(AdTool.getAdTool().getContext(), slot.getUnitId(), new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                filled.onFilled(ads.size());
                AdSources.loaded(callback);
            }

            @Override
            public void onNoAD(AdError error) {
                AdSources.failed(callback, originSdk, error.getErrorCode(), error.getErrorMsg(), listener);
            }
        }).loadAD(slot.getAdCount());
    }
}

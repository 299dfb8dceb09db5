package com.liquid.union.sdk.O00000Oo;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionInteractionAd;

import java.util.ArrayList;
import java.util.List;

import app.ad.source.AdSources;
import app.ad.union.AdLoadCallback;

/*
 * Stand-in for the liquid union ad SDK's ks source (not served by any registry; the name is the
 * SDK's own): loads a slot's feed and interaction ads through the ks SDK, with the same answers
 * to the waiting loader as the app's other sources.
 */
public class O00000o0 {

    /** The ks feed ads of the slot's unit (a ks position id). */
    public static void loadFeedAd(final UnionAdSlot slot, final UnionFeedAd.UnionFeedAdListener listener, final AdLoadCallback callback, final String originSdk, boolean preferCache) {
        load(slot, callback, originSdk, listener::onError, count -> {
            List<UnionFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new UnionFeedAd(slot));
            }
            listener.onLoad(ads);
        });
    }

    /** The ks interaction ad of the slot's unit. */
    public static void loadInteractionAd(final UnionAdSlot slot, final UnionInteractionAd.UnionInteractionAdListener listener, final AdLoadCallback callback, final String originSdk, boolean preferCache) {
        load(slot, callback, originSdk, listener::onError, count -> listener.onLoad(new UnionInteractionAd(slot)));
    }

    private interface Filled {
        void onFilled(int count);
    }

    private static void load(UnionAdSlot slot, final AdLoadCallback callback, final String originSdk, final AdSources.ErrorListener listener, final Filled filled) {
        long posId;
        try {
            posId = Long.parseLong(slot.getUnitId());
        } catch (NumberFormatException e) {
            posId = 0;
        }
        new KsLoadManager().loadConfigFeedAd(new KsScene.Builder(posId).adNum(slot.getAdCount()).build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdSources.failed(callback, originSdk, code, msg, listener);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                filled.onFilled(ads.size());
                AdSources.loaded(callback);
            }
        });
    }
}

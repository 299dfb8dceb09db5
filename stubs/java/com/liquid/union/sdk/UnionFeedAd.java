package com.liquid.union.sdk;

import java.util.List;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class UnionFeedAd {
    private final UnionAdSlot slot;

    UnionFeedAd(UnionAdSlot slot) {
        this.slot = slot;
    }

    public interface UnionFeedAdListener {
        void onError(int code, String msg);

        void onLoad(List<UnionFeedAd> ads);
    }
}

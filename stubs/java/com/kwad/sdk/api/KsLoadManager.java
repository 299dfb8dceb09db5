package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Kuaishou (ks) ad SDK (not served by any registry; the real SDK fetches ads over
 * the internet). A load answers at once on the main thread: a position id above 0 fills with the
 * asked number of ads; any other answers an error, as the SDK answers a position it doesn't know.
 */
public class KsLoadManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        MAIN.post(() -> {
            if (scene.getPosId() <= 0) {
                listener.onError(40003, "no ad for position");
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(scene.getAdNum(), 1); i++) {
                ads.add(new KsFeedAd());
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}

package com.liquid.union.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class UnionSplashAd {
    private final UnionAdSlot slot;
    private InteractionListener interactionListener;

    UnionSplashAd(UnionAdSlot slot) {
        this.slot = slot;
    }

    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    /** Puts a plain view into the container, reports it shown, and ends its countdown at once. */
    public boolean render(ViewGroup container) {
        if (container == null) {
            return false;
        }
        View adView = new View(container.getContext());
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (interactionListener != null) {
            interactionListener.onAdShow(adView);
            InteractionListener listener = interactionListener;
            new Handler(Looper.getMainLooper()).post(listener::onAdTimeOver);
        }
        return true;
    }

    public interface UnionSplashAdListener {
        void onError(int code, String message);

        void onLoad(UnionSplashAd ad);

        void onTimeout();

        boolean isSupportZoomOut();

        void onZoomOut();
    }

    public interface InteractionListener {
        void onAdClick(View view);

        void onAdShow(View view);

        void onAdSkip();

        void onAdTimeOver();
    }
}

package com.liquid.union.sdk;

import android.app.Activity;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class UnionFullScreenVideoAd {
    private final UnionAdSlot slot;
    private UnionFullScreenAdInteractionListener listener;

    UnionFullScreenVideoAd(UnionAdSlot slot) {
        this.slot = slot;
    }

    public void setUnionFullScreenAdInteractionListener(UnionFullScreenAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the whole video at once: shown, completed, reward verified, closed. */
    public void showFullScreenVideoAd(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward");
        listener.onAdClose();
    }

    public String getCpm() {
        return "0";
    }

    public String getId() {
        return String.valueOf(slot.getSlotId());
    }

    public String source() {
        return "liquid";
    }

    public boolean isClose() {
        return true;
    }

    public boolean isApp() {
        return false;
    }

    public interface UnionFullScreenVideoAdListener {
        void onError(int code, String msg);

        void onLoad(UnionFullScreenVideoAd ad);
    }

    public interface UnionFullScreenAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}

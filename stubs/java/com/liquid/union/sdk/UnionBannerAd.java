package com.liquid.union.sdk;

import android.view.View;

import java.util.List;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class UnionBannerAd {
    private final UnionAdSlot slot;

    private View view;
    private DislikeCallback dislikeCallback;

    UnionBannerAd(UnionAdSlot slot) {
        this.slot = slot;
    }

    public void setDislikeCallback(DislikeCallback callback) {
        dislikeCallback = callback;
    }

    /** A plain view stands for the banner; it exists once the app asks for it. */
    public View getView() {
        if (view == null) {
            view = new View(com.liquid.adx.sdk.AdTool.getAdTool().getContext());
        }
        return view;
    }

    /** The plain view needs no rendering. */
    public void render() {
    }

    public void release() {
        view = null;
        dislikeCallback = null;
    }

    public interface DislikeCallback {
        void onShow();

        void onSelected(int position, String reason, boolean enforce);

        void onCancel();
    }

    public interface UnionBannerAdListener {
        void onError(int code, String msg);

        void onLoad(List<UnionBannerAd> ads);
    }
}

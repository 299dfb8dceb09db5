/*
 * Fallback loader for banner ads. loadWaterfall sets the loaded flag, then hands loadSingle the
 * network opposite to the one that failed. loadSingle fills the shared slot with an ad count and a
 * unit id (and an app id for gdt) before passing slot and listener to GdtLoader or TtLoader.
 * isExhausted reports that flag, so it turns true once the first waterfall call starts. The other
 * callbacks do nothing, and shouldRetry returns false.
 */
package app.ad.union;

import com.liquid.adx.sdk.AdTool;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionBannerAd;
import com.liquid.union.sdk.UnionRewardVideoAd;

import app.ad.source.GdtLoader;
import app.ad.source.TtLoader;

import java.util.List;

public final class BannerAdLoader implements AdLoadCallback {
    public UnionAdSlot slot;
    public UnionBannerAd.UnionBannerAdListener listener;
    /**
     * Set true only by loadWaterfall, before it loads, and never reset here; isExhausted returns
     * it unchanged.
     */
    public boolean loaded;

    public BannerAdLoader(UnionAdSlot unionAdSlot, UnionBannerAd.UnionBannerAdListener unionBannerAdListener) {
        this.slot = unionAdSlot;
        this.listener = unionBannerAdListener;
    }

    @Override
    public void loadSingle(String sdk, String originSdk) {
        // A null slot or listener makes the whole call a no-op.
        if (this.slot != null && this.listener != null) {
            StringBuilder sb = new StringBuilder("banner广告位 ");
            sb.append(this.slot.getSlotId());
            sb.append(" 用 ");
            sb.append(sdk);
            sb.append(" 补余");
            this.slot.setAdCount(1);
            // Only the exact key "__sdk__gdt" picks gdt; any other value, null included, takes the
            // tt branch, because equals is called on the literal.
            if ("__sdk__gdt".equals(sdk)) {
                this.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "gdt"));
                GdtLoader.loadBannerAd(this.slot, this.listener, null, "", false);
            } else {
                // The tt branch sets only the unit id, so the slot keeps whatever app id it
                // already holds.
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "tt"));
                TtLoader.loadBannerAd(this.slot, this.listener, null, originSdk, false);
            }
        }
    }

    @Override
    public boolean isExhausted() {
        return this.loaded;
    }

    @Override
    public void loadWaterfall(String originSdk) {
        // Falls back once to the other SDK
        this.loaded = true;
        // Case is ignored, so "TT" or "tt" maps to "__sdk__gdt", while "gdt", null or anything
        // else maps to "__sdk__tt".
        loadSingle("tt".equalsIgnoreCase(originSdk) ? "__sdk__gdt" : "__sdk__tt", originSdk);
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public boolean shouldRetry(int i, String str) {
        return false;
    }

    @Override
    public void onShow(Object obj) {
    }

    @Override
    public void onReward(List<String> list, UnionRewardVideoAd unionRewardVideoAd) {
    }

    @Override
    public void onRelease() {
    }
}

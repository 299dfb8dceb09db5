/*
 * Loads feed ads for one slot, either straight from a named network or by walking a
 * server-supplied waterfall list one entry per call. loadSingle maps an "__sdk__" key to gdt, ssp
 * or tt, looks up the slot's unit id through the adx manager, and passes null in the callback
 * position. loadWaterfall instead pops the head of adList in a pool task and copies its sort
 * position, valid time, cpm and unit id onto the shared slot. It then passes this loader itself as
 * the callback argument. isExhausted turns true once the list is empty or a required field is
 * null.
 */
package app.ad.union;

import android.os.Handler;
import android.os.Looper;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.O00000Oo.O00000o0;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.utils.ExecutorServiceFactory;

import app.ad.source.GdtLoader;
import app.ad.source.SspLoader;
import app.ad.source.TtLoader;

import java.util.List;

public final class FeedAdLoader implements AdLoadCallback {
    public Handler mainHandler;

    public UnionAdSlot slot;
    public UnionFeedAd.UnionFeedAdListener listener;
    /**
     * Held by reference from the constructor, so each waterfall step removes entries from the
     * caller's own list.
     */
    public List<AdSetting.Data.As.Wf.So> adList;
    /**
     * Set true in the constructor and never changed here; every waterfall load receives it.
     */
    public boolean preferCache;

    public FeedAdLoader(UnionAdSlot unionAdSlot, List<AdSetting.Data.As.Wf.So> list, UnionFeedAd.UnionFeedAdListener unionFeedAdListener) {
        this.slot = unionAdSlot;
        this.listener = unionFeedAdListener;
        this.adList = list;
        this.preferCache = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void loadSingle(String sdk, String originSdk) {
        // A null slot or listener means nothing is logged and nothing is loaded.
        if (this.slot != null && this.listener != null) {
            BLogger.d("UAD_FEED_LOG", "信息流广告位 " + this.slot.getSlotId() + " 用 " + sdk + " 补余");
            this.slot.setAdCount(1);
            // "__sdk__gdt" and "__sdk__ssp" must match exactly; any other key, null included,
            // falls through to tt.
            if ("__sdk__gdt".equals(sdk)) {
                this.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "gdt"));


                // Slot type 1 goes to a separate gdt entry point; every other slot type uses
                // loadFeedAd with true.
                if (this.slot.getSlotType() == 1) {
                    GdtLoader.loadSlotTypeOneFeedAd(this.slot, this.listener, null, "");
                } else {
                    GdtLoader.loadFeedAd(this.slot, this.listener, null, "", true);
                }


            } else if ("__sdk__ssp".equals(sdk)) {
                // The ssp and tt branches set only the unit id and leave the slot's current app id
                // in place.
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "ssp"));
                SspLoader.loadFeedAd(FeedAdLoader.this.slot, FeedAdLoader.this.listener, null, originSdk, true);
            } else {
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "tt"));
                TtLoader.loadFeedAd(this.slot, this.listener, null, originSdk, true);
            }
        }
    }

    @Override
    public void loadWaterfall(final String originSdk) {
        // With a null or empty list nothing is submitted, so a caller gets no load at all and
        // should check isExhausted first.
        if (this.slot != null && this.listener != null && this.adList != null && this.adList.size() != 0) {
            // The pool is fetched by this slot's id with the argument 1, so different slots get
            // separately keyed pools.
            ExecutorServiceFactory.getThreadPool(this.slot.getSlotId(),1).submit(new Runnable() {
                @Override
                public final void run() {
                    BLogger.d("UAD_FEED_LOG", "信息流瀑布流串行请求列表长度： " + FeedAdLoader.this.adList.size());
                    // Take the next waterfall entry and load it
                    final String id = FeedAdLoader.this.adList.get(0).getId();
                    final String si = FeedAdLoader.this.adList.get(0).getSi();
                    BLogger.d("UAD_FEED_LOG", "瀑布流信息流广告位 " + FeedAdLoader.this.slot.getSlotId() + " 用 " + id + " 补余");
                    FeedAdLoader.this.slot.setAdCount(1);
                    // The position is turned into a string by concatenation, so a pos of 3 becomes
                    // "3".
                    FeedAdLoader.this.slot.setWf_sort(FeedAdLoader.this.adList.get(0).getPos() + "");
                    FeedAdLoader.this.slot.setWf_switch("1");
                    FeedAdLoader.this.slot.setValid_time(adList.get(0).getVt());
                    FeedAdLoader.this.slot.setCpm(adList.get(0).getCpm());
                    // Removing the head here lets the next call take the following entry and lets
                    // isExhausted see the shorter list; for a list [gdt, tt] the first task loads
                    // gdt and leaves [tt].
                    FeedAdLoader.this.adList.remove(0);
                    final FeedAdLoader loader = FeedAdLoader.this;
                    // The unit id comes directly from the entry's si, not from the adx manager
                    // lookup that loadSingle uses.
                    loader.slot.setUnitId(si);
                    // An id other than gdt, ssp, tt or ks consumes the entry and starts no load.
                    if ("gdt".equals(id)) {
                        loader.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                        // The gdt and ssp branches forward originSdk, while the tt and ks branches
                        // pass "" in that position.
                        GdtLoader.loadFeedAd(loader.slot, loader.listener, loader, originSdk, loader.preferCache);

                    } else if ("ssp".equals(id)) {
                        loader.slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                        SspLoader.loadFeedAd(loader.slot, loader.listener, loader, originSdk, loader.preferCache);

                    } else if ("tt".equals(id)) {
                        loader.slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                        TtLoader.loadFeedAd(loader.slot, loader.listener, loader, "", loader.preferCache);

                    } else if ("ks".equals(id)) {
                        loader.slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                        O00000o0.loadFeedAd(loader.slot, loader.listener, loader, "", loader.preferCache);

                    }
                }
            });
        }
    }

    @Override
    public boolean isExhausted() {
        // A list of two entries keeps this false until two waterfall tasks have each removed one.
        return this.slot == null || this.listener == null || this.adList == null || this.adList.size() == 0;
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

/*
 * Loads interstitial ads for one slot, either straight from a named network through loadSingle or
 * by stepping through a server-supplied waterfall list through loadWaterfall. loadSingle maps an
 * "__sdk__" key to gdt, ks, ssp or tt and sets count, unit id and, for gdt, app id before calling
 * that network's loader. loadWaterfall uses two threads. A pool task pops the head of adList and
 * copies its position, valid time, slot type and cpm onto the shared slot. It then posts a
 * main-looper step that sets unit and app id and starts the load with this loader as the callback.
 * isExhausted turns true when the list is used up.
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
import com.liquid.union.sdk.UnionInteractionAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.utils.ExecutorServiceFactory;

import app.ad.source.GdtLoader;
import app.ad.source.SspLoader;
import app.ad.source.TtLoader;

import java.util.List;

public final class InteractionAdLoader implements AdLoadCallback {
    /**
     * Bound to the main looper in the constructor; the waterfall task builds a new one if it has
     * been set to null.
     */
    public Handler mainHandler;

    public UnionAdSlot slot;
    public UnionInteractionAd.UnionInteractionAdListener listener;
    /**
     * Shared with the caller by reference; waterfall steps remove entries from its front.
     */
    public List<AdSetting.Data.As.Wf.So> adList;
    /**
     * Always true from the constructor; passed to the tt loads in loadSingle and to every
     * waterfall load.
     */
    public boolean preferCache;

    public InteractionAdLoader(UnionAdSlot unionAdSlot, List<AdSetting.Data.As.Wf.So> adList, UnionInteractionAd.UnionInteractionAdListener unionInteractionAdListener) {
        this.slot = unionAdSlot;
        this.listener = unionInteractionAdListener;
        this.adList = adList;
        this.preferCache = true;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void loadSingle(String sdk, String originSdk) {
        // With a null slot or listener the call logs nothing and loads nothing.
        if (this.slot != null && this.listener != null) {
            StringBuilder sb = new StringBuilder("插屏广告位 ");
            sb.append(this.slot.getSlotId());
            sb.append(" 用 ");
            sb.append(sdk);
            sb.append(" 补余");
            BLogger.d("UAD_LOG", sb.toString());

            this.slot.setAdCount(1);
            // Keys must match exactly; an unknown key or null lands in the final tt branch, so
            // each call starts at most one network load.
            if ("__sdk__gdt".equals(sdk)) {
                this.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "gdt"));
                GdtLoader.loadInteractionAd(this.slot, this.listener, null, "", true);
                return;
            } else if ("__sdk__ks".equals(sdk)) {
                // The ks and ssp branches set only the unit id, keeping whatever app id the slot
                // already has.
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "ks"));
                O00000o0.loadInteractionAd(this.slot, this.listener, null, "", true);
                return;
            } else if ("__sdk__ssp".equals(sdk)) {
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "ssp"));
                SspLoader.loadInteractionAd(this.slot, this.listener, null, "", true);
                return;
            } else {
                this.slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(this.slot.getSlotId(), "tt"));
                // The slot is shared, so a slot type copied from an earlier waterfall entry also
                // steers this choice between the two tt entry points.
                if (this.slot.getSlotType() == 1) {
                    TtLoader.loadSlotTypeOneInteractionAd(this.slot, this.listener, null, "", this.preferCache);
                } else {
                    TtLoader.loadInteractionAd(this.slot, this.listener, null, "", this.preferCache);
                }
            }
        }
    }

    @Override
    public void loadWaterfall(final String originSdk) {
        // A null or empty list means nothing is logged or submitted.
        if (this.slot != null && this.listener != null && this.adList != null && this.adList.size() != 0) {
            StringBuilder sb = new StringBuilder("插屏瀑布流串行请求列表长度： ");
            sb.append(this.adList.size());
            BLogger.d("UAD_LOG", sb.toString());

            // Unlike the feed loader, the pool is fetched by the number 6 rather than by slot id.
            ExecutorServiceFactory.getThreadPool(6).submit(new Runnable() {
                @Override
                public final void run() {
                    // Take the next waterfall entry; the SDK call itself runs on the main thread
                    final String id = InteractionAdLoader.this.adList.get(0).getId();
                    final String si = InteractionAdLoader.this.adList.get(0).getSi();
                    BLogger.d("UAD_LOG", "瀑布流插屏广告位 " + si + " 用 " + id + " 补余");
                    InteractionAdLoader.this.slot.setAdCount(1);
                    InteractionAdLoader.this.slot.setWf_sort(InteractionAdLoader.this.adList.get(0).getPos() + "");
                    InteractionAdLoader.this.slot.setWf_switch("1");
                    InteractionAdLoader.this.slot.setValid_time(InteractionAdLoader.this.adList.get(0).getVt());
                    // The slot type is copied from the entry so that the tt branch below can
                    // choose its loader; an entry with st 1 leads to loadSlotTypeOneInteractionAd.
                    InteractionAdLoader.this.slot.setSlotType(adList.get(0).getSt());
                    InteractionAdLoader.this.slot.setCpm(adList.get(0).getCpm());
                    // The entry is removed on the worker thread before the post, so isExhausted
                    // already reflects it before the network load starts.
                    InteractionAdLoader.this.adList.remove(0);
                    final InteractionAdLoader loader = InteractionAdLoader.this;
                    // Rebuilds the handler if it has been cleared, since the post below needs it.
                    if (loader.mainHandler == null) {
                        loader.mainHandler = new Handler(Looper.getMainLooper());
                    }
                    // id and si are captured as final locals because the entry is gone from the
                    // list by the time this main-thread step runs.
                    loader.mainHandler.post(new Runnable() {
                        @Override
                        public final void run() {
                            loader.slot.setUnitId(si);
                            // An id other than these four lowercase values still uses up the entry
                            // and updates the slot, but no load starts.
                            if ("gdt".equals(id)) {
                                loader.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                                GdtLoader.loadInteractionAd(loader.slot, loader.listener, loader, originSdk, loader.preferCache);
                            } else if ("ssp".equals(id)) {
                                loader.slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                                SspLoader.loadInteractionAd(loader.slot, loader.listener, loader, originSdk, loader.preferCache);
                            } else if ("tt".equals(id)) {
                                loader.slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));

                                if (loader.slot.getSlotType() == 1) {
                                    // The tt and ks branches pass "" where gdt and ssp pass
                                    // originSdk.
                                    TtLoader.loadSlotTypeOneInteractionAd(loader.slot, loader.listener, loader, "", loader.preferCache);
                                } else {
                                    TtLoader.loadInteractionAd(loader.slot, loader.listener, loader, "", loader.preferCache);
                                }
                            } else if ("ks".equals(id)) {
                                loader.slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                                O00000o0.loadInteractionAd(loader.slot, loader.listener, loader, "", loader.preferCache);

                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public boolean isExhausted() {
        // True when any required part is null or the list is empty; with three entries it stays
        // false until three tasks have removed theirs.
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

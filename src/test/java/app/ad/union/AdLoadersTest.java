/*
 * Tests the banner, feed and interaction ad loaders against a local Backend started in setUp.
 * setUp also sets an Android ID, hands an activity to d.k().a, and initialises the ad union tool
 * with app keys for gdt, tt and ssp. A stored slot config gives banner slot 3538100 a gdt unit
 * only. Each test builds a loader, calls loadWaterfall, and polls the main looper until a listener
 * callback lands in the shared seen list. It then checks which unit filled, or that the loader ran
 * out of sources.
 */
package app.ad.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionBannerAd;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionInteractionAd;
import com.tencent.ysdk.shell.framework.d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Each source fills a unit id it knows and answers "no ad" for an empty one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLoadersTest {
    /**
     * Listener callbacks fill this list and await reads it, and each test clears it between its
     * two loads.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // the ssp source's device facts (DeviceInfo2) come from the game SDK's host context
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1c2a0e9b7f4e21");
        d.k().a(Robolectric.buildActivity(Activity.class).setup().get());
        AdUnionTool.initialize(new AdUnionTool.Builder().setContext(app)
                .setAppKey("gdt", "g-app").setAppKey("tt", "t-app").setAppKey("ssp", "s-app").build(), null);
        // the banner slot has a gdt unit and no tt unit
        SharedPreferencesHelper.getInstance(app).putString("liquid_ad_config",
                "{\"data\":{\"as\":{\"slot_conf\":{\"3538100\":{\"unit\":{\"gdt\":\"gdt-banner\"}}}}}}");
    }

    /**
     * Parses a JSON array into waterfall entries. The tests write it with unquoted keys and
     * single-quoted values, which Gson's fromJson parses leniently.
     */
    private static List<AdSetting.Data.As.Wf.So> waterfall(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<AdSetting.Data.As.Wf.So>>() { }.getType());
    }

    /**
     * Polls at most 500 times with a 10 ms sleep, about five seconds, and idles the main looper
     * each round so that posted callbacks run. The final assert fails the test if the condition
     * never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Slots carry only an id; unit ids come from the stored config or from the waterfall entries.
     */
    private static UnionAdSlot slot(long id) {
        return new UnionAdSlot.Builder().setSlotId(id).build();
    }

    private UnionBannerAd.UnionBannerAdListener bannerListener() {
        return new UnionBannerAd.UnionBannerAdListener() {
            public void onError(int code, String msg) { seen.add("error"); }
            public void onLoad(List<UnionBannerAd> ads) { seen.add("banner " + ads.size()); }
        };
    }

    @Test
    public void bannerFallsBackOnceToTheOtherSdk() throws Exception {
        UnionAdSlot slot = slot(3538100);
        BannerAdLoader loader = new BannerAdLoader(slot, bannerListener());
        // Asked for tt, which has no unit for this slot, the loader moves on to gdt and fills with
        // gdt-banner, leaving no source to try.
        loader.loadWaterfall("tt");
        await(() -> !seen.isEmpty());
        assertEquals(List.of("banner 1"), seen);
        assertEquals("gdt-banner", slot.getUnitId());
        assertTrue(loader.isExhausted());

        seen.clear();
        // A fresh loader and a fresh slot are used, so nothing from the first load carries over.
        new BannerAdLoader(slot(3538100), bannerListener()).loadWaterfall("gdt");
        await(() -> !seen.isEmpty());
        assertEquals(List.of("error"), seen);
    }

    @Test
    public void feedWalksItsWaterfallThroughSspUntilASourceFills() throws Exception {
        final UnionAdSlot slot = slot(3534000);
        UnionFeedAd.UnionFeedAdListener listener = new UnionFeedAd.UnionFeedAdListener() {
            public void onError(int code, String msg) { seen.add("error"); }
            public void onLoad(List<UnionFeedAd> ads) { seen.add("feed " + slot.getUnitId()); }
        };
        // The gdt, ssp and tt entries have empty unit ids and give no ad. The fourth entry, ssp
        // with unit ssp-feed at cpm 3.5, fills, and its unit id is left on the slot.
        FeedAdLoader loader = new FeedAdLoader(slot, waterfall("[{id:gdt,si:''},{id:ssp,si:''},{id:tt,si:''},"
                + "{id:ssp,si:'ssp-feed',cpm:'3.5'},{id:ks,si:'7001'}]"), listener);
        loader.loadWaterfall("");
        await(() -> !seen.isEmpty());
        assertEquals(List.of("feed ssp-feed"), seen);
        // The fill keeps exactly one ad in adList.
        assertEquals(1, loader.adList.size());

        seen.clear();
        // Neither entry has a unit id, so each source answers with no ad and the waterfall ends in
        // a single onError.
        FeedAdLoader none = new FeedAdLoader(slot(3534000), waterfall("[{id:gdt,si:''},{id:ks,si:''}]"), listener);
        none.loadWaterfall("");
        await(() -> !seen.isEmpty());
        assertEquals(List.of("error"), seen);
        assertTrue(none.isExhausted());
    }

    @Test
    public void interactionWalksItsWaterfallUntilASourceFillsElseReportsTheError() throws Exception {
        final UnionAdSlot slot = slot(3536000);
        UnionInteractionAd.UnionInteractionAdListener listener = new UnionInteractionAd.UnionInteractionAdListener() {
            public void onError(int code, String msg) { seen.add("error"); }
            public void onLoad(UnionInteractionAd ad) { seen.add("interaction " + slot.getUnitId() + " " + slot.getSlotType()); }
        };
        InteractionAdLoader loader = new InteractionAdLoader(slot,
                waterfall("[{id:tt,si:'',st:1},{id:ks,si:'abc'},{id:gdt,si:'g9'},{id:tt,si:'t9'}]"), listener);
        loader.loadWaterfall("");
        await(() -> !seen.isEmpty());
        assertEquals(List.of("interaction g9 0"), seen);

        seen.clear();
        // A lone ssp entry with no unit leaves nothing to fall back to.
        InteractionAdLoader none = new InteractionAdLoader(slot(3536000), waterfall("[{id:ssp,si:''}]"), listener);
        none.loadWaterfall("");
        await(() -> !seen.isEmpty());
        assertEquals(List.of("error"), seen);
        assertTrue(none.isExhausted());
    }
}

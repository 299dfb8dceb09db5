/*
 * Drives PddRewardAds end to end under Robolectric. setUp initialises the ad union tool, stores a
 * slot config giving slot 900 a lowest_cpm of 5, initialises the SDK and builds an activity. The
 * first test loads a reward video for a named unit, shows it, and checks the listener order and
 * the prices sent in bidding win and loss notices. The second test loads with an empty unit id and
 * checks that the callback's isDone chooses between a fallback and an error. Each load is followed
 * by idling the main looper so that posted work runs before the asserts.
 */
package app.ad.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adinfo.AdRecord;
import adinfo.BiddingRankAdapter;
import app.ad.union.AdLoadCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PddRewardAdsTest {
    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AdUnionTool.initialize(new AdUnionTool.Builder().setContext(app).build(), null);
        // The loss notice below replaces a rival's placeholder cpm with this slot's lowest_cpm of
        // 5.
        SharedPreferencesHelper.getInstance(app).putString("liquid_ad_config",
                "{\"data\":{\"as\":{\"slot_conf\":{\"900\":{\"lowest_cpm\":5}}}}}");
        PddRewardAds.initSdk(app, "channel&key", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every slot carries cpm "8.00", so a loaded ad's cpm can be checked against it. The unit id
     * chooses between a filled load and the failing path taken for an empty id.
     */
    private static UnionAdSlot slot(String unitId) {
        UnionAdSlot slot = new UnionAdSlot.Builder().setSlotId(900).build();
        slot.setUnitId(unitId);
        slot.setCpm("8.00");
        return slot;
    }

    /**
     * Builds a competing ad for slot 900 whose AdRecord carries the rival's source and its cpm as
     * a string in yuan, which the win and loss notices read.
     */
    private static UnionRewardVideoAd rival(String source, String cpm) {
        AdRecord record = new AdRecord();
        record.slotId = 900;
        record.source = source;
        record.cpm = cpm;
        UnionRewardVideoAd ad = new UnionRewardVideoAd(slot("other"));
        ad.setAdInfo(record);
        return ad;
    }

    @Test
    public void loadsShowsRewardsAndSendsBiddingNotices() {
        final UnionRewardVideoAd[] loaded = new UnionRewardVideoAd[1];
        PddRewardAds.loadRewardVideo(slot("pdd_unit"), new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                loaded[0] = ad;
            }
        }, null, "ssp", false);
        // Runs posted main-thread work so that onLoad has fired before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loaded[0]);
        assertEquals("8.00", loaded[0].getCpm());

        final List<String> seen = new ArrayList<>();
        loaded[0].setUnionRewardAdInteractionListener(new UnionRewardVideoAd.UnionRewardAdInteractionListener() {
            public void onAdShow() { seen.add("show"); }
            public void onAdVideoBarClick() { seen.add("click"); }
            public void onAdClose() { seen.add("close"); }
            public void onVideoComplete() { seen.add("complete"); }
            public void onVideoError() { seen.add("error"); }
            public void onRewardVerify(boolean valid, int amount, String name) { seen.add("reward " + valid + " " + amount + " " + name); }
            public void onSkippedVideo() { seen.add("skip"); }
        });
        loaded[0].showRewardVideoAd(activity);
        // No click, error or skip is recorded, so the shown ad plays through to its reward of 3000
        // coin before closing.
        assertEquals(List.of("show", "complete", "reward true 3000 coin", "close"), seen);

        // The loaded ad is also a BiddingRankAdapter, and its loader records the prices and the
        // winner sent in the notices.
        BiddingRankAdapter pdd = (BiddingRankAdapter) loaded[0];
        // win: charged the runner-up's cpm in fen
        PddRewardAds.sendWinNotification(900, pdd, rival("tt", "12.5"));
        // The runner-up's 12.5 yuan times 100 gives 1250 fen.
        assertEquals(1250, pdd.loader.getWinPrice());
        // loss to a gdt ad whose cpm "1" stands for the slot's lowest cpm (5 yuan)
        PddRewardAds.sendLossNotification(900, rival("gdt", "1"), pdd);
        // Here 5 yuan times 100 gives 500 fen; using the rival's own cpm of 1 would have given
        // 100.
        assertEquals(500, pdd.loader.getLossPrice());
        // The winner is reported under the name ylh, not as the rival's source string gdt.
        assertEquals("ylh", pdd.loader.getLossWinner());
    }

    @Test
    public void failedLoadFallsBackWhileTheCallerWaitsElseReportsTheError() {
        final List<String> seen = new ArrayList<>();
        UnionRewardVideoAd.UnionRewardVideoAdListener listener = new UnionRewardVideoAd.UnionRewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                seen.add("error " + code);
            }

            @Override
            public void onLoad(UnionRewardVideoAd ad) {
                seen.add("load");
            }
        };
        // isDone reads this flag at each failure: false on the first load and true on the second,
        // which picks the two outcomes.
        final boolean[] done = {false};
        AdLoadCallback callback = new AdLoadCallback() {
            public void loadSingle(String sdk, String originSdk) { }
            public void loadWaterfall(String originSdk) { }
            public boolean isExhausted() { return false; }
            public void onError(String msg) { }
            public boolean shouldRetry(int code, String msg) { return false; }
            public void onShow(Object ad) { }
            public void onReward(List<String> list, UnionRewardVideoAd ad) { }
            public void onRelease() { }
            public boolean isDone() { return done[0]; }
            public void onFallback(String sdk) { seen.add("fallback " + sdk); }
        };
        // With an empty unit id the load fails, and because isDone is false the failure goes to
        // onFallback with pdd instead of to the listener.
        PddRewardAds.loadRewardVideo(slot(""), listener, callback, "ssp", false);
        shadowOf(Looper.getMainLooper()).idle();
        done[0] = true;
        // The same failing load with isDone now true reaches the listener's onError with code
        // 60007 and makes no fallback.
        PddRewardAds.loadRewardVideo(slot(""), listener, callback, "ssp", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("fallback pdd", "error 60007"), seen);
        // The failed loads leave the SDK still marked as initialised.
        assertTrue(PddRewardAds.initialized);
    }
}

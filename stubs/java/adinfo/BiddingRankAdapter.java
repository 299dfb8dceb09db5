package adinfo;

import android.app.Activity;

import com.liquid.union.sdk.UnionRewardVideoAd;

import rewardvideo.RewardVideoLoader;

/*
 * Stand-in for the liquid union ad SDK's internals (not served by any registry; the real SDK
 * loads ads from ad networks over the internet), with the members the PDD source calls.
 */
public class BiddingRankAdapter extends UnionRewardVideoAd {
    private final String sdk;
    private long loadedAt;
    public RewardVideoLoader loader;
    /** Hands a lost auction to the network's loader. */
    public final Ranker ranker = (reason, winner, price) -> {
        if (loader != null) {
            loader.sendLossNotification(reason, winner, price);
        }
    };

    public BiddingRankAdapter(String sdk) {
        super(null);
        this.sdk = sdk;
    }

    @Override
    public void setAdInfo(AdRecord adInfo) {
        super.setAdInfo(adInfo);
        loadedAt = System.currentTimeMillis();
    }

    /** How long the ad has been kept since it loaded (ms). */
    public long getCacheTime() {
        return loadedAt == 0 ? 0 : System.currentTimeMillis() - loadedAt;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        if (loader != null) {
            loader.show(activity);
        }
    }

    @Override
    public String getCpm() {
        return getAdInfo() == null ? "0" : getAdInfo().cpm;
    }

    @Override
    public String getId() {
        return getAdInfo() == null ? "" : getAdInfo().unitId;
    }

    @Override
    public String source() {
        return sdk;
    }

    public interface Ranker {
        void notifyRankLoss(int reason, String winner, int price);
    }
}

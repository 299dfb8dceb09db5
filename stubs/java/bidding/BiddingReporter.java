package bidding;

import com.liquid.adx.sdk.entity.BiddingReportData;
import com.liquid.union.sdk.UnionRewardVideoAd;

/*
 * Stand-in for the liquid union ad SDK's internals (not served by any registry; the real SDK
 * loads ads from ad networks over the internet), with the members the PDD source calls.
 */
public class BiddingReporter {

    /** The SDK's server may name another network's price to report instead; none here, so the caller's own price stands. */
    public static BiddingReportData buildWinData(String sdk, UnionRewardVideoAd own, UnionRewardVideoAd other) {
        return new BiddingReportData("", 0);
    }

    public static BiddingReportData buildLossData(String sdk, UnionRewardVideoAd own, UnionRewardVideoAd other) {
        return new BiddingReportData("", 0);
    }
}

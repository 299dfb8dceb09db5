package app.ad.union;

import com.liquid.union.sdk.UnionRewardVideoAd;

import java.util.List;

/**
 * What a source (GdtLoader, TtLoader, SspLoader, the ks and PDD sources) reports back to the loader
 * that started it. On a failed load the source asks the loader for the next step
 * (loadWaterfall) until isExhausted answers true, then the ad listener gets the error.
 * onLoaded, isDone and onFallback serve the reward-video bidding; loaders without bidding keep the
 * defaults.
 */
public interface AdLoadCallback {
    void loadSingle(String sdk, String originSdk);

    void loadWaterfall(String originSdk);

    boolean isExhausted();

    void onError(String msg);

    boolean shouldRetry(int code, String msg);

    void onShow(Object ad);

    void onReward(List<String> list, UnionRewardVideoAd ad);

    void onRelease();

    /** A source filled. */
    default void onLoaded() {
    }

    /** True once the load this callback waits for has an answer; a later failure then goes to the listener. */
    default boolean isDone() {
        return false;
    }

    /** The source could not load: go on with the next one. */
    default void onFallback(String sdk) {
        if (!isExhausted()) {
            loadWaterfall(sdk);
        }
    }
}

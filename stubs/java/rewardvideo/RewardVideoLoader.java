package rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import pddsdk.AdRequestParams;
import pddsdk.SdkInitializer;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK (not served by any registry; the real SDK fetches
 * ads over the internet). An ad "loads" and "shows" at once on this device and reports the
 * callbacks the code waits for (shown, completed, reward, closed).
 */
public class RewardVideoLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final AdRequestParams params;
    private final RewardVideoEventListener listener;
    private boolean loaded;
    private boolean destroyed;
    private int winPrice = -1;
    private int lossPrice = -1;
    private String lossWinner;

    public RewardVideoLoader(AdRequestParams params, int type, RewardVideoEventListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /** Answers on the main thread: an error before init or for an empty unit id, else a fill (no auction here). */
    public void load(final RewardLoadCallback callback) {
        MAIN.post(() -> {
            if (!SdkInitializer.isInitialized()) {
                callback.onError(new IllegalStateException("sdk not initialized"));
            } else if (params == null || TextUtils.isEmpty(params.getId())) {
                callback.onError(new IllegalArgumentException("no ad for unit"));
            } else {
                loaded = true;
                callback.onSuccess();
            }
        });
    }

    /** Plays the whole video at once: shown, completed, reward verified, closed. */
    public boolean show(Activity activity) {
        if (!loaded || destroyed || activity == null) {
            return false;
        }
        listener.onADShow();
        listener.onVideoPlayComplete();
        listener.onRewardVerify();
        listener.onADClose();
        return true;
    }

    /** The win notice: the price (fen) this ad is charged, the second-highest bid. */
    public void setWinPrice(int price) {
        winPrice = price;
    }

    /** The loss notice: reason, the winning bidder and its price (fen). */
    public void sendLossNotification(int reason, String winner, int price) {
        lossWinner = winner;
        lossPrice = price;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public int getLossPrice() {
        return lossPrice;
    }

    public String getLossWinner() {
        return lossWinner;
    }

    public void destroy() {
        destroyed = true;
    }
}

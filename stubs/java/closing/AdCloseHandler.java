package closing;

import com.xunmeng.amiibo.CloseType;

import rewardvideo.RewardVideoEventListener;

/*
 * Stand-in for the liquid union ad SDK's internals (not served by any registry; the real SDK
 * loads ads from ad networks over the internet), with the members the PDD source calls.
 */
public class AdCloseHandler {

    /** A close without a type (the SDK's older callback) is handed on as a plain close. */
    public static void handleClose(RewardVideoEventListener listener) {
        if (listener != null) {
            listener.onADClose(CloseType.CLOSE);
        }
    }
}

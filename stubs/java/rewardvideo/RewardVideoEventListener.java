package rewardvideo;

import com.xunmeng.amiibo.CloseType;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK (not served by any registry; the real SDK fetches
 * ads over the internet). An ad "loads" and "shows" at once on this device and reports the
 * callbacks the code waits for (shown, completed, reward, closed).
 */
public interface RewardVideoEventListener {
    void onADClose();

    void onADClose(CloseType closeType);

    void onADShow();

    void onADClick();

    void onRewardVerify();

    void onADDismiss();

    void onSkippedVideo();

    void onVideoPlayComplete();
}

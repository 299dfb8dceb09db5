// Stand-in for Tencent YSDK's launch-gift callback com.tencent.ysdk.module.launchgift
// .OnLaunchGiftListener (not served by any registry): told whether the game was started from a
// launch-gift channel, with the launch info.
package com.tencent.ysdk.module.launchgift;

public interface OnLaunchGiftListener {
    void onLaunchGift(boolean fromLaunchGift, String launchInfo);
}

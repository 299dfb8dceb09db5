// Stand-in for Tencent YSDK's anti-addiction listener (com.tencent.ysdk, not served by any
// registry): the game hears login-time instructions (result code 1) and play-time ones (code 2).
package com.tencent.ysdk.module.antiaddiction.listener;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

public interface AntiAddictListener {
    void onLoginLimitNotify(AntiAddictRet ret);

    void onTimeLimitNotify(AntiAddictRet ret);
}

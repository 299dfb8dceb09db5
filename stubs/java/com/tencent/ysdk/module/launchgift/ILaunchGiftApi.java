// Stand-in for Tencent YSDK's launch-gift API com.tencent.ysdk.module.launchgift.ILaunchGiftApi
// (not served by any registry): the members TorvaTecManager implements.
package com.tencent.ysdk.module.launchgift;

public interface ILaunchGiftApi {
    boolean checkTorvaTec();

    void regOnTorvaTecListener(OnLaunchGiftListener listener);

    void setGameUID(String gameUid);

    void showTorvaTecView();
}

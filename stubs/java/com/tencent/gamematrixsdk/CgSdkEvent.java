// Stand-in for the cloud-game SDK's callback com.tencent.gamematrixsdk.CgSdkEvent (Tencent's
// cloud-game SDK, not served by any registry): what the cloud client tells the game.
package com.tencent.gamematrixsdk;

import com.tencent.gamematrixsdk.msg.CloudInfo;
import com.tencent.gamematrixsdk.msg.DeviceInfo;

public interface CgSdkEvent {
    void onClientEvent(String eventStr);

    void onCloudInfo(CloudInfo cloudInfo);

    void onDeviceInfo(DeviceInfo deviceInfo);
}

// Stand-in for Tencent YSDK's cloud-setting API interface (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.cloud;

public interface ICloudSettingApi {
    String getSoMd5();

    void printAllConfig();

    void pullCloudSettings(int platform);
}

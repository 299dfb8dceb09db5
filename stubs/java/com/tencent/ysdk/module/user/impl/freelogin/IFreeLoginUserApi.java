// Stand-in for Tencent YSDK's free-login interface
// com.tencent.ysdk.module.user.impl.freelogin.IFreeLoginUserApi (not served by any registry):
// the members LoginBridge implements.
package com.tencent.ysdk.module.user.impl.freelogin;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

public interface IFreeLoginUserApi {
    boolean isCloudEnv();

    ePlatform getLoginPlatformFormInfo();

    boolean isDebug();

    String getLoginInfo();

    void setLoginInfo(String loginInfo);

    boolean userCloudLoginRecord();

    boolean isCloudLaunchInfoValid();

    void setupCGLoginInfo();

    void sendGameEvent(String event);

    int loginBeforeCheck(ePlatform platform, UserLoginRet ret);
}

// Stand-in for Tencent YSDK's login, relation and wake-up listener (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnRelationNotify(UserRelationRet ret);

    void OnWakeupNotify(WakeupRet ret);
}

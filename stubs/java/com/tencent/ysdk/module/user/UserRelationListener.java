// Stand-in for Tencent YSDK's relation listener (com.tencent.ysdk, not served by any registry).
package com.tencent.ysdk.module.user;

public interface UserRelationListener {
    void OnRelationNotify(UserRelationRet ret);
}

/*
 * Callback for internal login notifications that receive a login result.
 */
package app.login;

import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * 内部登录回调
 */
public interface LoginNotifyListener {
    void OnLoginNotify(UserLoginRet ret);
}

/*
 * A singleton that forwards login calls to the module registered as "user_qq" in ModuleManager,
 * provided that module implements UserLoginCallback. The delegate is looked up on first use and
 * cached once it is found. While no delegate is found, each call logs a not-initialised message
 * and returns a fallback: false, null, an empty UserLoginRet, or nothing.
 */
package ysdk.qq;

import android.content.Intent;

import app.module.Module;
import app.module.ModuleManager;
import app.util2.CommonUtils;
import com.tencent.ysdk.libware.file.Logger;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.WakeupRet;
import sdk.user.UserLoginCallback;

/**
 * QQ登录信息处理类: forwards to the "user_qq" module, as WxLoginManager does to "user_wx".
 */
public class QqLoginManager {

    /**
     * volatile makes the double-checked locking in getInstance work, so another thread cannot see
     * a partly constructed instance.
     */
    public volatile static QqLoginManager instance;

    public UserLoginCallback delegate;

    public static QqLoginManager getInstance() {
        if (null == instance) {
            synchronized (QqLoginManager.class) {
                if (null == instance) {
                    instance = new QqLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only a successful lookup is cached. If the manager or module is missing, or the module is
     * not a UserLoginCallback, delegate stays null and the next call looks again, so a module
     * registered later is still found.
     */
    public final UserLoginCallback getDelegate() {
        if (delegate != null) {
            return delegate;
        }
        ModuleManager manager = ModuleManager.getInstance();
        if (manager == null) {
            return null;
        }
        Module module = manager.getModule("user_qq");
        if (module instanceof UserLoginCallback) {
            delegate = (UserLoginCallback) module;
        }
        return delegate;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            return delegate.onActivityResult(requestCode, resultCode, data);
        }
        // Returning false tells the caller the result was not handled here.
        Logger.e("YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("onActivityResult"));
        return false;
    }

    public WakeupRet handleIntent(Intent intent) {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            return delegate.handleIntent(intent);
        }
        Logger.e("YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("handleIntent"));
        return null;
    }

    public UserLoginRet getLoginRecord() {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            return delegate.getLoginRet();
        }
        Logger.e("YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("getLoginRecord"));
        // This returns an empty record, while getLaunchRecord returns null in the same case, so
        // callers here can read fields without a null check.
        return new UserLoginRet();
    }

    public UserLoginRet getLaunchRecord() {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            return delegate.getLastLoginRet();
        }
        Logger.e("YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("getLaunchRecord"));
        return null;
    }

    public void queryUserInfo(UserRelationListener listener) {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            // The listener is only called if a delegate exists; otherwise it never hears back.
            delegate.queryUserInfo(listener);
        } else {
            Logger.e("YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("queryUserInfo"));
        }
    }
}

/*
 * Exposes WeChat login operations through a lazily created singleton that forwards each call to a
 * UserLoginCallback found in ModuleManager under the name user_wx, the name WxUserModule gives
 * itself. The delegate is looked up on first use and cached; while it is missing, the lookup is
 * retried on every call, and the methods other than loginWithRecord log a not-initialized error
 * and return null, nothing or a fallback.
 */
package ysdk.wx;

import android.content.Intent;

import app.module.Module;
import app.module.ModuleManager;
import app.util2.CommonUtils;
import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.libware.file.Logger;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.WakeupRet;
import sdk.user.UserLoginCallback;

/**
 * 微信登录信息处理类
 */
@YSDKSupportVersion("1.0.0")
public class WxLoginManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public volatile static WxLoginManager instance;

    public static WxLoginManager getInstance() {
        if (null == instance) {
            synchronized (WxLoginManager.class) {
                if (null == instance) {
                    instance = new WxLoginManager();
                }
            }
        }
        return instance;
    }

    public UserLoginCallback delegate;

    public final UserLoginCallback getDelegate() {
        if (delegate != null) {
            return delegate;
        }
        // 获取模块的实例
        ModuleManager manager = ModuleManager.getInstance();
        if (manager == null) {
            // 未初始化
            return null;
        }

        Module module = manager.getModule("user_wx");
        if (module instanceof UserLoginCallback) {
            // Cached only when the module implements UserLoginCallback; otherwise delegate stays
            // null and the next call repeats the lookup.
            delegate = (UserLoginCallback)module;
        }

        return delegate;
    }

    /**
     * 使用登录票据进行登录
     *
     * @param loginRecord 登录票据
     */
    public void loginWithRecord(WxLoginRecord loginRecord) {
        // Precondition: the delegate must be resolvable, because it is dereferenced for logging
        // and notifyLogin without a null check.
        UserLoginCallback delegate = getDelegate();
        Logger.d("YSDK_LOGIN_WX", "loginWithCloudRecord " + delegate.toString());
        delegate.notifyLogin(loginRecord);

    }

    /**
     * 处理传入的 Intent
     */
    public WakeupRet handleIntent(Intent intent) {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            return delegate.handleIntent(intent);
        } else {
            Logger.e("YSDK_LOGIN_WX", CommonUtils.getNotInitMessage("handleIntent"));
        }
        return null;
    }

    /**
     * 获取登录记录
     *
     * @return 登录结果
     */
    public UserLoginRet getLoginRecord() {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            // WxUserModule.getLoginRet returns null, so this can still return null; the fallback
            // below covers only a missing delegate.
            return delegate.getLoginRet();
        } else {
            Logger.e("YSDK_LOGIN_WX", CommonUtils.getNotInitMessage("getLoginRecord"));
        }
        // 未初始化时返回一个默认对象，避免返回空
        return new UserLoginRet();
    }

    /**
     * 获取最近一次拉起登录的记录
     *
     * @return 最近一次拉起登录的记录
     */
    public UserLoginRet getLaunchRecord() {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            // Forwards to getLastLoginRet, which in WxUserModule returns its stored loginRecord,
            // null until set and after logout.
            return delegate.getLastLoginRet();
        } else {
            Logger.e("YSDK_LOGIN_WX", CommonUtils.getNotInitMessage("getLaunchRecord"));
        }
        return null;
    }

    /**
     * 查询用户信息
     *
     * @param listener 查询监听器
     */
    public void queryUserInfo(UserRelationListener listener) {
        UserLoginCallback delegate = getDelegate();
        if (delegate != null) {
            delegate.queryUserInfo(listener);
        } else {
            Logger.e("YSDK_LOGIN_WX", CommonUtils.getNotInitMessage("queryUserInfo"));
        }
    }

}

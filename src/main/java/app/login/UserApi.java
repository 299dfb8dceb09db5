/*
 * Serves as the entry point to the user/login module. A lazily created singleton looks up the
 * module registered as "user" in ModuleManager, caches it as a UserService, and forwards each
 * instance call to it. When no service is found, the forwarders log a not-initialized message and
 * return a fallback (ePlatform.None, false, an empty string, or a record with ret 1) instead of
 * throwing. A static queue holds internal login listeners, and the resumed flag decides whether
 * copyLoginRecord reads the service at all.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import app.log3.Logger2;
import app.module.Module;
import app.module.ModuleManager;
import app.util2.CommonUtils;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;

import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.stat.EventReporter;

/**
 * 用户相关
 */
@YSDKSupportVersion(value = "1.0.0")
public class UserApi {

    /**
     * Holds the listeners accepted by addInnerListener. It is raw-typed, so readers must cast
     * elements to LoginNotifyListener, and the concurrent queue allows adding and iterating from
     * different threads without extra locking.
     */
    public static volatile ConcurrentLinkedQueue innerListeners = new ConcurrentLinkedQueue();

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile UserApi instance;

    /**
     * Cache filled by getService; it stays null until ModuleManager returns a module that
     * implements UserService.
     */
    public UserService service;

    /**
     * Starts true and is set true again by onResume once the service handled it; while false,
     * copyLoginRecord skips the service and reports that onResume was not called.
     */
    public boolean resumed = true;

    /**
     * The outer null check avoids locking once the instance exists, and the inner check under the
     * class lock stops two threads that both saw null from each creating an instance.
     */
    public static UserApi getInstance() {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi();
                }
            }
        }

        return instance;
    }

    public static ConcurrentLinkedQueue getInnerListeners() {
        return innerListeners;
    }

    /**
     * 上报角色信息
     *
     * @param zoneId         游戏分区id
     * @param zoneName       游戏分区名称
     * @param roleId         角色的id
     * @param roleName       角色的名称
     * @param roleCTime      角色的创建时间
     * @param roleLevel      角色的等级
     * @param roleLevelMTime 角色等级提升的时间
     * @param extra          额外参数，可为null
     */
    public static void reportRoleInfo(
            String zoneId,
            String zoneName,
            String roleId,
            String roleName,
            long roleCTime,
            long roleLevel,
            long roleLevelMTime,
            HashMap extra) {
        // Any exception while building or sending the event goes to EventReporter.reportError
        // instead of reaching the caller.
        try {
            HashMap<String, String> eventParams = new HashMap<String, String>();
            eventParams.put("zoneId", zoneId);
            eventParams.put("zoneName", zoneName);
            eventParams.put("roleId", roleId);
            eventParams.put("roleName", roleName);
            // Numeric values are sent as decimal strings, e.g. roleLevel 12 becomes "12".
            eventParams.put("roleCTime", String.valueOf(roleCTime));
            eventParams.put("roleLevel", String.valueOf(roleLevel));
            eventParams.put("roleLevelMTime", String.valueOf(roleLevelMTime));
            // Extra entries are added last, so a key such as "roleId" in extra overwrites the
            // fixed value set above.
            if (extra != null) {
                eventParams.putAll(extra);
            }
            EventReporter.reportWithAccount("YSDK_User_Role_Info",
                    0, "user role info", eventParams, System.currentTimeMillis(), true);
        } catch (Exception e) {
            EventReporter.reportError(null, e);
        }

    }

    /**
     * 添加内部登录监听器
     *
     * @param listener 内部监听器
     * @return 添加成功返回true
     */
    public static boolean addInnerListener(LoginNotifyListener listener) {
        String reason = null;
        // innerListeners is a public non-final field, so it is checked for null along with the
        // listener.
        if (listener == null || innerListeners == null) {
            reason = "mInnerListener or innerListener is null";
        } else if (innerListeners.contains(listener)) {
            reason = "add innerListener again";
        }
        if (reason != null) {
            Logger2.i("YSDK UserAPI", reason);
            return false;
        }
        Logger2.i("YSDK UserAPI", "add innerListener");
        innerListeners.add(listener);
        return true;
    }

    /**
     * 设置账号登录相关监听回调
     *
     * @param listener 注册回调
     */
    public void setUserListener(UserListener listener) {
        Logger2.d("YSDK_DOCTOR", "setUserListener");
        // The listener is not kept here; without a service it is dropped after the error is
        // logged.
        UserService service = getService();
        if (service != null) {
            service.setUserListener(listener);
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("setUserListener"));
        }
    }

    /**
     * 通知用户模块Activity已恢复
     */
    public void onResume(Activity activity) {
        UserService service = getService();
        if (service != null) {
            service.onResume(activity);
            // resumed is set only after the service has handled the call; without a service it
            // keeps its previous value.
            resumed = true;
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("onResume"));
        }

    }

    /**
     * 当前已登录的平台。
     *
     * @return 已登录的平台，未初始化时返回ePlatform.None
     */
    public ePlatform getLoginPlatform() {
        UserService service = getService();
        if (service != null) {
            return service.getLoginPlatform();
        } else {
            // Logged at debug level, unlike most other forwarders, which log an error.
            Logger2.d(" YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("getLoginPlatform"));
            return ePlatform.None;
        }
    }

    /**
     * 本地登录
     */
    public void localLogin() {
        UserService service = getService();
        if (service != null) {
            service.localLogin();
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("localLogin"));
        }
    }

    /**
     * 自动登录
     */
    public void autoLogin() {
        UserService service = getService();
        if (service != null) {
            service.autoLogin();
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("autoLogin"));
        }
    }

    /**
     * 查询用户信息
     */
    public void queryUserInfo(ePlatform platform, UserRelationListener listener) {
        UserService service = getService();
        if (service != null) {
            service.queryUserInfo(platform, listener);
        } else {
            Logger2.e(" YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("queryUserInfo"));
        }

    }

    /**
     * 切换帐号
     *
     * @return 切换结果，未初始化时返回false
     */
    public boolean switchUser(boolean shouldLogin) {
        UserService service = getService();
        // Stays false when there is no service to ask.
        boolean result = false;
        if (service != null) {
            result = service.switchUser(shouldLogin);
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("switchUser"));
        }
        return result;
    }

    /**
     * 通知用户模块Activity已暂停
     */
    public void onPause(Activity activity) {
        UserService service = getService();
        if (service != null) {
            service.onPause(activity);
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("onPause"));
        }
    }

    /**
     * Hands a login result to the service; without a service the result is dropped after logging.
     */
    public void notifyLoginAsync(UserLoginRet ret) {
        UserService service = getService();
        if (service != null) {
            service.notifyLoginAsync(ret);
        } else {
            Logger2.e("YSDK_LOGIN_CORE", CommonUtils.getNotInitMessage("notifyLoginAsync"));
        }

    }

    /**
     * 把最后登录记录复制到copy中，返回其平台值
     */
    public int copyLoginRecord(UserLoginRet copy) {
        // Returns copy.platform after filling. Both failure paths set platform to
        // ePlatform.None.val(), ret to 1 and flag to 3100, and only the not-resumed path also sets
        // msg; all other fields of copy keep their previous values.
        if (resumed) {
            UserService service = getService();
            if (service != null) {
                // Fills the caller's own object from the service record, so callers such as
                // LoginReporter read open_id from their own instance.
                copy.copy(service.getLoginRecord());
            } else {
                Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("getLoginRecord"));
                copy.platform = ePlatform.None.val();
                copy.ret = 1;
                copy.flag = 3100;
            }
        } else {
            Logger2.e("YSDK UserAPI", "YSDKApi.onResume hava not beed called");
            copy.ret = 1;
            copy.flag = 3100;
            copy.platform = ePlatform.None.val();
            copy.msg = "YSDKApi.onResume hava not beed called";
        }
        return copy.platform;
    }

    /**
     * 登录指定平台
     *
     * @param platform 登录平台
     */
    public void login(ePlatform platform) {
        Logger2.d("YSDK_DOCTOR", "login");
        UserService service = getService();
        if (service != null) {
            service.login(platform);
        } else {
            Logger2.e("YSDK_LOGIN_CORE", CommonUtils.getNotInitMessage("login"));
        }
    }

    /**
     * Returns the cached service when set. Otherwise it asks ModuleManager for the "user" module
     * and caches it only if it implements UserService. A missing manager, or a module of another
     * type, yields null, and the lookup runs again on the next call.
     */
    public final UserService getService() {
        if (service != null) {
            return service;
        }
        ModuleManager manager = ModuleManager.getInstance();
        if (manager != null) {
            Module module = manager.getModule("user");
            if (module instanceof UserService) {
                service = (UserService) module;
                return service;
            }
        }
        return service;
    }

    /**
     * 处理传入的Intent
     *
     * @param intent 传入的intent
     */
    public void handleIntent(Intent intent) {
        UserService service = getService();
        if (service != null) {
            service.handleIntent(intent);
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("handleIntent"));
        }
    }

    /**
     * 返回启动时的登录平台
     *
     * @return ePlatform，未初始化时返回ePlatform.None
     */
    public ePlatform getStartPlatform() {
        UserService service = getService();
        if (service != null) {
            return service.getStartPlatform();
        } else {
            Logger2.e(" YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("getStartPlatform"));
            return ePlatform.None;
        }

    }

    /**
     * 登出
     */
    public void logout() {
        UserService service = getService();
        if (service != null) {
            service.logout();
        } else {
            Logger2.e("YSDK_LOGIN_CORE", CommonUtils.getNotInitMessage("logout"));
        }
    }

    /**
     * 返回最后登录记录，未初始化时ret为1
     *
     * @return UserLoginRet
     */
    public UserLoginRet getLoginRecord() {
        UserLoginRet result = null;
        UserService service = getService();
        if (service != null) {
            result = service.getLoginRecord();
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("getLoginRecord"));
            // Without a service, a new record with ret 1 is returned instead of null, so callers
            // can check ret without a null test.
            result = new UserLoginRet();
            result.ret = 1;
        }
        return result;
    }

    /**
     * 返回注册渠道号，未初始化时返回空串
     *
     * @return String
     */
    public String getRegisterChannelId() {
        // The empty string is what callers get when no service exists.
        String result = "";
        UserService service = getService();
        if (service != null) {
            result = service.getRegisterChannelId();
        } else {
            Logger2.e("YSDK UserAPI", CommonUtils.getNotInitMessage("getRegisterChannelId"));
        }
        return result;
    }

    /**
     * 把Activity结果转交给用户模块
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        结果数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UserService service = getService();
        if (service != null) {
            service.onActivityResult(requestCode, resultCode, data);
        } else {
            Logger2.e(" YSDK_LOGIN_QQ", CommonUtils.getNotInitMessage("onActivityResult"));
        }

    }
}

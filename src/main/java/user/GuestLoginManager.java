/*
 * Gives the game one shared entry point for guest login. Login, logout, listener setup and
 * login-record queries are forwarded to the module registered as "user_guest". That module is
 * looked up lazily and cached once found. Until then each call only logs a not-initialised
 * message, and getLoginRet returns a failure result.
 */
package user;

import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import app.log3.Logger2;
import app.module.Module;
import app.module.ModuleManager;
import app.util2.CommonUtils;
import sdk.user.UserLoginCallback;

/**
 * 游客模式
 */
@YSDKSupportVersion(value = "1.2.3")
public class GuestLoginManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile GuestLoginManager instance = null;

    public UserLoginCallback guestModule = null;

    public static GuestLoginManager getInstance() {
        if (instance == null) {
            synchronized (GuestLoginManager.class) {
                if (instance == null) {
                    instance = new GuestLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * A listener set before the module is registered is dropped and only logged at debug level.
     */
    public void setUserListener(UserListener userListener) {
        UserLoginCallback guestUserModule = getGuestModule();
        if (guestUserModule != null) {
            guestUserModule.setUserListener(userListener);
        } else {
            Logger2.d("YSDK_LOGIN_GUEST", CommonUtils.getNotInitMessage("setUserListener"));
        }
    }

    /**
     * Only a successful lookup is cached. While the module is missing or is not a
     * UserLoginCallback, this returns null and repeats the lookup on the next call.
     */
    public final UserLoginCallback getGuestModule() {
        if (guestModule != null) {
            return guestModule;
        }
        ModuleManager moduleManager = ModuleManager.getInstance();
        if (moduleManager != null) {
            Module module = moduleManager.getModule("user_guest");
            if (module instanceof UserLoginCallback) {
                guestModule = (UserLoginCallback) module;
            }
        }
        return guestModule;
    }

    public void logout() {
        UserLoginCallback guestUserModule = getGuestModule();
        if (guestUserModule != null) {
            guestUserModule.logout();
        } else {
            Logger2.e("YSDK_LOGIN_GUEST", CommonUtils.getNotInitMessage("logout"));
        }

    }

    public void login() {
        UserLoginCallback guestUserModule = getGuestModule();
        if (guestUserModule != null) {
            guestUserModule.login();
        } else {
            Logger2.e("YSDK_LOGIN_GUEST", CommonUtils.getNotInitMessage("login"));
        }
    }

    /**
     * This resolves the module through getGuestModule. If no module is registered, it returns
     * ret 1, flag 1005.
     */
    public UserLoginRet getLoginRet() {
        UserLoginCallback guestUserModule = getGuestModule();
        if (guestUserModule != null) {
            return guestUserModule.getLoginRet();
        } else {
            UserLoginRet userLoginRet = new UserLoginRet();
            userLoginRet.ret = 1;
            userLoginRet.flag = 1005;
            return userLoginRet;
        }
    }

}

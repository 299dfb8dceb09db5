/*
 * Connects the free-login API to the game's UserListener through one shared instance. setLoginInfo
 * parses the launch string into a CgInfo, keeps its platform as an override and its extra string,
 * and passes the info to the free-login module through removeListener, which starts a login. The
 * module reports back to OnLoginNotify because getCgUserInterface registers this bridge as its
 * listener; OnLoginNotify caches the result, applies the override and forwards it.
 * loginBeforeCheck later copies that cached result into the caller's object.
 */
package app.env;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.module.user.impl.freelogin.IFreeLoginUserApi;
import com.tencent.ysdk.shell.framework.d;

import app.module.Module;
import app.module.ModuleManager;
import app.log3.Logger2;
import login.cg.CgInfo;
import login.cg.CgInfoParser;
import login.cg.LoginModeUtil;
import login.cg.RewardUtils;
import sdk.user.GameEventListener;
import sdk.user.UserLoginCallback;

/**
 * 免登录接口与游戏登录监听之间的交接层
 */
@YSDKSupportVersion({"1.3.3"})
public class LoginBridge implements UserListener, IFreeLoginUserApi {
    // volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
    // built instance.
    public volatile static LoginBridge instance;
    public UserListener listener;
    // Last result seen by OnLoginNotify, including the platform override; loginBeforeCheck copies
    // from it.
    public UserLoginRet cachedLoginRet;
    public String loginInfo = null;
    // Replaced by setLoginInfo with the parsed launch info; the validity checks below read it.
    public CgInfo cgInfo = CgInfo.getInstance();

    // Starts as QQ and is what getLoginPlatformFormInfo returns.
    public ePlatform loginPlatform = ePlatform.QQ;
    /**
     * 非空时覆盖回调结果中的平台
     */
    public ePlatform platform;
    // Filled lazily by getCgUserInterface and kept once found.
    public GameEventListener cgUserInterface;
    // Taken from cgExtra in setLoginInfo; FreeLoginRet puts it in the type 2 token of QQ results.
    public String extraInfo;

    public static LoginBridge getInstance() {
        if (instance == null) {
            synchronized (LoginBridge.class) {
                if (instance == null) {
                    instance = new LoginBridge();
                }
            }
        }
        return instance;
    }

    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        this.cachedLoginRet = ret;
        // The override changes the same object that was cached, so cachedLoginRet carries it too;
        // e.g. launch info with platform WX turns a QQ result into one with platform WX.val().
        if (ret != null && this.platform != null) {
            ret.platform = this.platform.val();
        }
        Logger2.info("YSDK_LOGIN", "OnLoginNotify>>>");
        if (this.listener != null) {
            this.listener.OnLoginNotify(ret);
        }
    }

    @Override
    public void OnRelationNotify(UserRelationRet ret) {
        if (this.listener != null) {
            this.listener.OnRelationNotify(ret);
        }
    }

    @Override
    public void OnWakeupNotify(WakeupRet ret) {
        if (this.listener != null) {
            this.listener.OnWakeupNotify(ret);
        }
    }

    @Override
    public boolean isCloudEnv() {
        // Always false here, whatever the launch info says.
        return false;
    }

    @Override
    public ePlatform getLoginPlatformFormInfo() {
        return loginPlatform;
    }

    @Override
    public boolean isDebug() {
        return d.k().s();
    }

    @Override
    public String getLoginInfo() {
        return loginInfo;
    }

    @Override
    public void setLoginInfo(String loginInfo) {
        Logger2.info("YSDK_LOGIN", "setLoginInfo>>>" + loginInfo);
        this.loginInfo = loginInfo;
        CgInfoParser parser = new CgInfoParser();
        cgInfo = parser.parse(loginInfo);
        // ePlatform.None means no override, so results keep their own platform.
        this.platform = cgInfo.getPlatform() == ePlatform.None ? null : cgInfo.getPlatform();
        this.extraInfo = cgInfo.cgExtra;
        Logger2.info("YSDK_CG_LOGIN", "cgInfo= " + cgInfo.toString());
        GameEventListener cgUserInterface = getCgUserInterface();
        // If the module is not found yet, the info is still kept here and only a later
        // setupCGLoginInfo passes it on, which stores it without starting a login.
        if (cgUserInterface != null) {
            cgUserInterface.removeListener(cgInfo);
        }
        Logger2.info("YSDK_CG_LOGIN", "fill cgInfo");
    }

    @Override
    public boolean userCloudLoginRecord() {
        // True only for valid info in free-login or platform free-login mode; any other mode, or
        // invalid info, gives false.
        boolean isCG = CgInfo.isValid(cgInfo)
                && (LoginModeUtil.isFreeLoginMode(cgInfo.getLoginMode())
                || LoginModeUtil.isPlatformFreeLoginMode(cgInfo.getLoginMode()));
        RewardUtils.log("userCloudLoginRecord= " + isCG);
        return isCG;
    }

    @Override
    public boolean isCloudLaunchInfoValid() {
        // Invalid info is false regardless of mode; valid info defers to isCloudLoginMode.
        if (CgInfo.isValid(cgInfo)) {
            int loginMode = cgInfo.getLoginMode();
            return LoginModeUtil.isCloudLoginMode(loginMode);
        }
        return false;
    }

    @Override
    public void setupCGLoginInfo() {
        GameEventListener cgUserInterface = getCgUserInterface();
        if (cgUserInterface == null) {
            Logger2.error("YSDK", "setupCGLoginInfo but cgUserInterface is null");
            return;
        }
        cgUserInterface.addListener(cgInfo);
    }

    @Override
    public void sendGameEvent(String event) {
        GameEventListener cgUserInterface = getCgUserInterface();
        if (cgUserInterface == null) {
            Logger2.error("YSDK", "sendGameEvent but cgUserInterface is null");
            return;
        }
        cgUserInterface.sendGameEvent(event);
    }

    public void checkPlatform(ePlatform currentPlatform) {
    }

    @Override
    public int loginBeforeCheck(ePlatform nowplatform, UserLoginRet ret) {
        checkPlatform(nowplatform);

        // Copies the cached result into the caller's object and returns its platform; with a null
        // argument it copies nothing and returns 0.
        if (ret != null) {
            ret.copy(cachedLoginRet);
        }
        Logger2.info("YSDK_LOGIN", "loginBeforeCheck return");
        return ret != null ? ret.platform : 0;
    }

    public void setUserListener(UserListener listener) {
        this.listener = listener;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public final GameEventListener getCgUserInterface() {
        // Looks the module up under "user_free_login" until one implementing GameEventListener is
        // found; while none is, it returns null and tries again on the next call.
        if (cgUserInterface != null) {
            return cgUserInterface;
        }

        ModuleManager moduleManager = ModuleManager.getInstance();
        if (moduleManager == null) {
            return cgUserInterface;
        }

        Module module2 = moduleManager.getModule("user_free_login");
        if (module2 instanceof GameEventListener) {
            cgUserInterface = (GameEventListener) module2;
            // The bridge hears the module's login results and hands them on to the game.
            if (module2 instanceof UserLoginCallback) {
                ((UserLoginCallback) module2).setUserListener(this);
            }
        }

        return cgUserInterface;
    }
}

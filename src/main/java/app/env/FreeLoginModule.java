/*
 * Runs a user login that takes its account from cloud-game launch info instead of an interactive
 * sign-in, and hands the outcome to a registered UserListener. Construction loads native libraries
 * and builds the cloud-game SDK, whose callbacks feed client events into a command parser and only
 * log cloud and device details. removeListener stores the launch info and calls login, which posts
 * message 1 so loginAsync runs on the login looper's thread; loginAsync picks a handler by login
 * mode and passes it loginCallback. Every outcome of that callback, and the missing-info case,
 * ends in notifyGameLogin, which stores loginRecord and notifies userListener.
 */
package app.env;

import app.stat.EventReporter;
import app.stat.ReportChannel;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.gamematrixsdk.CgSdk;
import com.tencent.gamematrixsdk.CgSdkEvent;
import com.tencent.gamematrixsdk.msg.CloudInfo;
import com.tencent.gamematrixsdk.msg.DeviceInfo;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserToken;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.i.e;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.login.LoginReporter;
import app.log3.Logger2;
import app.module.Module;
import cg.login.command.ClientEventParser;
import login.cg.CgConfigProvider;
import login.cg.CgInfo;
import login.cg.CgInitInfo;
import login.cg.DexLoader;
import login.cg.LoginCallback;
import login.cg.LoginHandlerRegistry;
import login.cg.LoginModeUtil;
import login.cg.LoginResult;
import login.cg.RewardUtils;
import sdk.user.GameEventListener;
import sdk.user.UserLoginCallback;

/**
 * 免登录用户模块：初始化云游戏SDK，按云游戏登录信息登录并把结果通知游戏
 */
public class FreeLoginModule extends Module implements UserLoginCallback, GameEventListener {
    /**
     * Receives each game-facing login notification; set through setUserListener, and while it is
     * null notifyGameLogin still updates loginRecord but tells no one.
     */
    public UserListener userListener;
    /**
     * Stays null until setupCgSdk constructs it; if the constructor throws, it stays null and
     * sendGameEvent returns early.
     */
    public CgSdk cgSdk;
    /**
     * Turns true only after cgSdk.init() returns, which makes initCgSdk skip later setup; a
     * failure before that point leaves it false, so a later initCgSdk call tries again.
     */
    public AtomicBoolean cgSdkInited = new AtomicBoolean();
    /**
     * Starts as an empty CgInfo and is replaced by addListener or removeListener; loginAsync reads
     * it on the login looper's thread.
     */
    public CgInfo cgInfo = new CgInfo();
    public ClientEventParser cgEventProcessor = new ClientEventParser();
    /**
     * Callbacks handed to the CgSdk constructor; only onClientEvent acts, the other two log and
     * return.
     */
    public CgSdkEvent cgSdkEvent = new CgSdkEvent() {
        @Override
        public void onClientEvent(String eventStr) {
            // Logs only whether the event is null, not its content.
            Logger2.info("YSDK_CG_LOGIN", "onClientEvent event is null " + (eventStr == null));

            // Parsing and running the command share one try, so an exception from either is logged
            // by message and not rethrown to the SDK.
            try {
                FreeLoginModule.getCgEventProcessor(FreeLoginModule.this).parse(eventStr).execute();
            } catch (Exception ex) {
                Logger2.error("YSDK_CG_LOGIN", ex.getMessage());
            }
        }

        @Override
        public void onCloudInfo(CloudInfo cloudInfo) {
            Logger2.info("YSDK_CG_LOGIN", "onCloudInfo cloudInfo is null " + (cloudInfo == null));
            // Nothing from the cloud info is stored; its device id and identity are only logged.
            if (cloudInfo == null) {
                return;
            }

            String deviceId = cloudInfo.device_id;
            String identity = cloudInfo.identity;
            Logger2.info("YSDK_CG_LOGIN", "onDeviceInfo: " + "deviceId= " + deviceId + "identity= " + identity);
        }

        @Override
        public void onDeviceInfo(DeviceInfo deviceInfo) {
            Logger2.info("YSDK_CG_LOGIN", "onDeviceInfo deviceInfo is null " + (deviceInfo == null));
            if (deviceInfo == null) {
                return;
            }

            // As with cloud info, the device fields are only logged, never kept.
            String qimei = deviceInfo.qimei;
            String imei = deviceInfo.imei;
            String type = deviceInfo.type;
            String uevent = deviceInfo.uevent;
            String extra = deviceInfo.extra;
            Logger2.info("YSDK_CG_LOGIN", "onDeviceInfo: " + "qimei= " + qimei + "imei= " + imei + "type=" +
                    " " + type + "uevent= " + uevent + "extra= " + extra);
        }
    };

    /**
     * Passed to the login handler in loginAsync; every branch of both methods ends by calling
     * deliverLoginResult, directly or through onError.
     */
    public final LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onError(int flag, String msg) {
            // Failure record: ret -1 with the caller's flag and message, delivered to the game
            // before the failure report is sent.
            FreeLoginRet ret = new FreeLoginRet();
            ret.ret = -1;
            ret.flag = flag;
            ret.msg = msg;
            deliverLoginResult(FreeLoginModule.this, ret);
            Map<String, String> reportData = new HashMap();
            reportData.put("isCloudEnv", "1");
            // Time is sent in whole seconds, e.g. 12,345 ms becomes 12, and the report data
            // carries isCloudEnv set to "1".
            EventReporter.reportLoginFail(ret.ret, "login fail", ePlatform.FreeLogin.val(), ret.open_id,
                    reportData, System.currentTimeMillis() / 1000L, true, ReportChannel.Default, "");
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            RewardUtils.logInfo("onLoginSucc loginMode= " + loginResult.getLoginMode() + " , cgInfo= " + loginResult.getInfo().toString());
            CgInfo cgInfo = loginResult.getInfo();
            // Invalid info becomes a failure with flag 103102 through onError and skips
            // reportLoginResult.
            if (!CgInfo.isValid(cgInfo)) {
                this.onError(103102, "cgInfo is invalid");
                return;
            }

            FreeLoginRet ret;
            // Three outcomes by login mode: free login builds the result from LoginResult and is
            // reported; platform free login delivers a fixed success with ret 0 and returns before
            // reporting; any other mode goes through onError, which delivers and reports a
            // failure, then reaches reportLoginResult with ret -1 and flag 8004.
            if (LoginModeUtil.isFreeLoginMode(cgInfo.getLoginMode())) {
                ret = FreeLoginRet.fromLoginResult(loginResult);
                Logger2.info("YSDK_CG_LOGIN", "freeLoginRet open_id= " + ret.open_id + ", platform= " + ret.platform);
                FreeLoginModule.deliverLoginResult(FreeLoginModule.this, ret);
            } else if (LoginModeUtil.isPlatformFreeLoginMode(cgInfo.getLoginMode())) {
                // ret2 is a fresh FreeLoginRet, so it carries no open_id or token, only the
                // constructor's default platform.
                FreeLoginRet ret2 = new FreeLoginRet();
                ret2.ret = 0;
                ret2.flag = 0;
                ret2.msg = "platform free login succ!";
                FreeLoginModule.deliverLoginResult(FreeLoginModule.this, ret2);
                return;
            } else {
                Logger2.error("YSDK_CG_LOGIN", "not support this login mode " + cgInfo.getLoginMode());
                this.onError(8004, "not support this login mode " + cgInfo.getLoginMode());
                ret = new FreeLoginRet();
                ret.ret = -1;
                ret.flag = 8004;
            }

            // Uses the timestamp carried by LoginResult rather than the current time.
            FreeLoginModule.reportLoginResult(ret, loginResult.getTimestamp());
        }
    };
    public UserLoginRet loginRecord;
    public Handler handler;

    /**
     * The handler on the first looper serves message 1, posted by login. The background handler
     * on the second looper serves message 2 and is not stored. The cloud-game SDK is set up during
     * construction.
     */
    public FreeLoginModule() {
        super.init2();
        RewardUtils.log("FreeLoginUserModule init start");
        Looper loginLooper = d.k().a(0);
        this.handler = new LoginHandler(loginLooper);
        Looper backLoop = d.k().a(1);
        new BackgroundHandler(backLoop);
        // setupCgSdk catches its own errors, so construction completes even when the SDK fails to
        // load.
        this.initCgSdk();
        RewardUtils.log("FreeLoginUserModule init finish");
    }

    public static ClientEventParser getCgEventProcessor(FreeLoginModule module) {
        return module.cgEventProcessor;
    }

    /**
     * All puts share one try, so if a getter throws, entries added before it stay, later ones are
     * skipped, and the event is still sent.
     */
    public static void reportLoginResult(FreeLoginRet ret, long ts) {
        Logger2.debug("reportFreeLoginEvent");
        Map<String, String> reportData = new HashMap();

        try {
            reportData.put("isFirst", String.valueOf(ret.getUserType()));
            reportData.put("channel", d.k().f());
            reportData.put("regChannel", ret.getRegChannel());
            reportData.put("offerid", d.k().l());
        } catch (Exception ex) {
            Logger2.exception("sandbox", ex);
        }

        EventReporter.reportWithPlatform("YSDK_User_Login_LocalLogin_FREELOGIN", ret.flag, ret.msg, ret.platform, ret.open_id,
                reportData, ts, true);
    }

    public static void deliverLoginResult(FreeLoginModule module, FreeLoginRet ret) {
        module.notifyGameLogin(ret);
    }

    public static void runLoginAsync(FreeLoginModule module) {
        module.loginAsync();
    }

    @Override
    public void logout() {
        Logger2.info("YSDK", "Free logout!");
        // Clearing the record makes the next getLoginRet build a fresh placeholder.
        this.loginRecord = null;
    }

    @Override
    public UserLoginRet getLoginRet() {
        Logger2.info("YSDK", "Free login getLoginRecord");
        // Lazily creates a placeholder with platform 8 and stores it, so repeated calls return the
        // same object until logout or the next notifyGameLogin replaces it.
        if (this.loginRecord == null) {
            this.loginRecord = new UserLoginRet();
            this.loginRecord.platform = 8;
        }

        return this.loginRecord;
    }

    @Override
    public void login() {
        Logger2.info("YSDK_LOGIN", "Free login OK-login");
        // Posting rather than calling keeps loginAsync off the caller's thread; it runs on the
        // looper behind handler.
        Message msg = new Message();
        msg.what = 1;
        this.handler.sendMessage(msg);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.info("YSDK_LOGIN", "requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        // Only logs; returns false for every request.
        return false;
    }

    @Override
    public void sendGameEvent(String eventStr) {
        RewardUtils.log("sendGameEvent");
        // cgSdk is null when the SDK constructor failed or setup never ran; the event is then
        // dropped with a log line.
        if (this.cgSdk == null) {
            RewardUtils.log("sendGameEvent but cgSdk is null");
            return;
        }

        // Exceptions from the SDK are logged by message and not rethrown to the game.
        try {
            this.cgSdk.sendGameEvent(eventStr);
            RewardUtils.log("sendGameEvent finish");
        } catch (Exception ex) {
            RewardUtils.logInfo("sendGameEvent " + ex.getMessage());
        }

    }

    @Override
    public UserLoginRet getLastLoginRet() {
        Logger2.warn("YSDK_DOCTOR", "Free login don't support getLaunchRecord!");
        // Always null; no earlier record is kept for this call.
        return null;
    }

    public final void notifyGameLogin(FreeLoginRet ret) {
        // A null result is replaced by a failure with ret 1 and flag 3104, so the listener never
        // receives null.
        if (ret == null) {
            ret = new FreeLoginRet();
            ret.ret = 1;
            ret.flag = 3104;
            ret.msg = "notify game login ret is null";
        }

        ret.setLoginType(0);
        this.loginRecord = ret;
        // The listener gets a new UserLoginRet filled by copy, with platform set again from ret,
        // while loginRecord keeps the FreeLoginRet itself.
        UserLoginRet loginRet = new UserLoginRet();
        loginRet.copy(this.loginRecord);
        loginRet.platform = ret.platform;
        // The token of type 6 has its type rewritten to 3 when the platform is WX and 1 otherwise;
        // for a QQ result from fromLoginResult this is the access-token entry, which ends up with
        // type 1.
        int accessTokenType = loginRet.platform == ePlatform.WX.val() ? 3 : 1;
        UserToken userToken = loginRet.getTokenByType(6);
        userToken.type = accessTokenType;
        if (this.userListener != null) {
            this.userListener.OnLoginNotify(loginRet);
        }

    }

    @Override
    public void queryUserInfo(UserRelationListener listener) {
        Logger2.warn("YSDK_DOCTOR", "Free login don't support queryUserInfo!");
        // Answers with a null relation result whenever a listener is given.
        if (listener != null) {
            listener.OnRelationNotify(null);
        }
    }

    public void initCgSdk() {
        RewardUtils.log("initCGSdk");
        if (this.cgSdkInited.get()) {
            RewardUtils.logInfo("cgsdk had init");
            return;
        }
        this.setupCgSdk();
    }

    @Override
    public void setUserListener(UserListener listener) {
        this.userListener = listener;
    }

    public final void setupCgSdk() {
        // Libraries are loaded and the HTTP check runs before the SDK object is built; library
        // failures are swallowed there, so construction is attempted regardless.
        this.loadCgSdkLibraries();
        DexLoader.checkOkhttp();
        try {
            this.cgSdk = new CgSdk(this.cgSdkEvent);
            this.cgSdk.init();
            // Set right after init, before the environment checks, so an early return or a failure
            // below still counts as initialised.
            this.cgSdkInited.set(true);
            // Outside a cloud-game environment setup ends here; inside, prepareOkhttp runs only
            // when init info exists and asks for dynamic loading.
            if (this.cgSdk.isCloudGameEnv()) {
                CgInitInfo cgInitInfo = CgConfigProvider.getInitInfo();
                if (cgInitInfo == null) {
                    return;
                }

                if (!cgInitInfo.isDynamicLoadOkhttp()) {
                    return;
                }

                DexLoader.prepareOkhttp();
            }
        } catch (UnsatisfiedLinkError | Exception ex) {
            RewardUtils.logInfo("registerCgEvent " + ex.getMessage());
        }

    }

    public final void tryLoadLibrary(String libraryName) {
        try {
            // Builds the file name from the short name, e.g. "cgsdk" becomes "libcgsdk.so";
            // failures are logged so the remaining libraries are still tried.
            d.k().b("lib" + libraryName + ".so");
        } catch (UnsatisfiedLinkError | Exception ex) {
            RewardUtils.logInfo("trySystemLoadLibrary " + ex.getMessage());
        }

    }

    public final void loadCgSdkLibraries() {
        try {
            RewardUtils.log("tryLoadCgSdkLib");
            // The same four names go in the same order through both loaders; each tryLoadLibrary
            // catches its own errors, but the four e.b calls share the outer try, so one failing
            // skips those after it.
            this.tryLoadLibrary("protobuf");
            this.tryLoadLibrary("cgsdk");
            this.tryLoadLibrary("cgsdk-loader");
            this.tryLoadLibrary("cgsdk-jni");
            e.b("protobuf");
            e.b("cgsdk");
            e.b("cgsdk-loader");
            e.b("cgsdk-jni");
            RewardUtils.log("tryLoadCgSdkLib finish");
        } catch (UnsatisfiedLinkError | Exception ex) {
            RewardUtils.logInfo("tryLoadCgSdkLib " + ex.getMessage());
        }

    }

    public final void loginAsync() {
        RewardUtils.log("free login OK-loginAsync");
        Map<String, String> reportData = new HashMap();
        // Without launch info the game gets a failure with ret 1 and flag 103102 and no handler
        // runs.
        if (this.cgInfo == null) {
            Logger2.error("YSDK_LOGIN", "cgInfo is null");
            FreeLoginRet ret = new FreeLoginRet();
            ret.ret = 1;
            ret.flag = 103102;
            ret.msg = "cgInfo is null";
            this.notifyGameLogin(ret);
        } else {
            reportData.put("cloudLoginMode", String.valueOf(this.cgInfo.getLoginMode()));
            ePlatform platform = this.cgInfo.getPlatform();
            // The handler chosen for the current login mode receives loginCallback, through which
            // its outcome reaches notifyGameLogin.
            LoginHandlerRegistry.getHandler(this.cgInfo.getLoginMode()).handle(this.cgInfo, this.loginCallback);
            // Only free-login mode also sends the default login request, using the platform taken
            // from the launch info.
            if (LoginModeUtil.isFreeLoginMode(this.cgInfo.getLoginMode())) {
                LoginReporter.sendDefaultLoginRequest(0, "1", platform);
            }

        }
    }

    @Override
    public WakeupRet handleIntent(Intent intent) {
        // Always null; intents are not handled.
        Logger2.warn("YSDK_DOCTOR", "Free login don't support handleIntent!");
        return null;
    }

    @Override
    public void addListener(CgInfo cgInfo) {
        // Only stores the launch info; unlike removeListener it does not start a login.
        this.cgInfo = cgInfo;
    }

    @Override
    public void removeListener(CgInfo cgInfo) {
        // Storing before login matters because loginAsync reads cgInfo when message 1 is handled.
        this.cgInfo = cgInfo;
        RewardUtils.logInfo("launch cgInfo= " + cgInfo.toString());
        this.login();
    }

    @Override
    public void notifyLogin(UserLoginRet ret) {
        // Only logs; the given result is ignored.
        Logger2.warn("YSDK_DOCTOR", "Free login don't support loginWithCloudRecord!");
    }

    /**
     * Same entry into loginAsync as LoginHandler, but for message 2 and on the second looper's
     * thread; other codes are ignored.
     */
    public class BackgroundHandler extends Handler {
        public BackgroundHandler(Looper looper2) {
            super(looper2);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                Logger2.info("YSDK_LOGIN", "loginAsync in bg");
                FreeLoginModule.runLoginAsync(FreeLoginModule.this);
            }
        }
    }

    /**
     * Only message 1, posted by login, is handled here.
     */
    public class LoginHandler extends Handler {
        public LoginHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger2.info("YSDK_LOGIN", "loginAsync");
                // loginAsync, and anything the chosen handler calls back before returning, runs on
                // this looper's thread rather than on the caller of login.
                FreeLoginModule.runLoginAsync(FreeLoginModule.this);
            }
        }
    }
}

/*
 * Runs guest login against a token service and reports the outcome to the game's UserListener.
 * login() posts message 1 to a handler on an SDK looper, and the handler calls loginAsync.
 * loginAsync sends a TokenRequest built from the cached or stored record, and TokenCallback
 * receives the reply. An accepted reply is copied into a GuestLoginRet and checked against
 * anti-addiction rules, whose callbacks decide whether the record is saved, which result the
 * listener gets, or whether message 2 starts another check. The loginRet cache, the handler and
 * the listener are shared by these paths.
 */
package user;

import app.stat.EventReporter;
import app.stat.ReportChannel;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.UserToken;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import java.util.HashMap;
import java.util.Map;

import evnorex.AntiAddictManager;
import app.log3.Logger2;
import app.login.LoginReporter;
import app.module.Module;
import sdk.user.UserLoginCallback;
import storage.GuestDb;
import antiaddict.AntiAddictCallback;
import token.TokenRequest;
import token.TokenResponse;

public class GuestUserModule extends Module implements UserLoginCallback {

    /**
     * Cache of the last record. null means the next getGuestLoginRet reads GuestDb again.
     */
    public GuestLoginRet loginRet = null;


    public Handler handler;

    public UserListener userListener;


    /**
     * Returns a fresh, empty GuestLoginRet rather than the cached record.
     */
    @Override
    public UserLoginRet getLastLoginRet() {
        return new GuestLoginRet();
    }

    @Override
    public void init2() {
        super.init2();
        Logger2.d("YSDK_USER_GUEST", "GuestUserModule init start");
        // init2 must run before login(), because login() posts to this handler.
        Looper looper = d.k().a(0);
        handler = new GuestHandler(looper);
        Logger2.d("YSDK_USER_GUEST", "GuestUserModule init end");
    }

    @Override
    public void queryUserInfo(UserRelationListener userRelationListener) {

        Logger2.d("YSDK_DOCTOR", "Guest OK-queryUserInfo");


        // Relation queries always fail for guests, with ret 1 and flag 3201.
        UserRelationRet userRelationRet = new UserRelationRet();
        userRelationRet.info_type = 1;
        userRelationRet.platform = 7;
        userRelationRet.ret = 1;
        userRelationRet.flag = 3201;

        if (userRelationListener != null) {
            Logger2.i("notify relation to :" + userRelationListener.toString());
            userRelationListener.OnRelationNotify(userRelationRet);
        } else {
            // When no listener is passed, setUserListener must have been called already, or this
            // dereferences null.
            userListener.OnRelationNotify(userRelationRet);
        }



    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void notifyLogin(UserLoginRet userLoginRet) {
        Logger2.d("YSDK_DOCTOR", "Guest not support loginWithCloudRecord");
    }

    public final void requestTokenCheck(GuestLoginRet guestLoginRet, int checkType) {
        if (guestLoginRet == null) {
            return;
        }
        // Start time in whole seconds, reported with the result. For example, 12,345 ms gives 12.
        long currentTimeSec = System.currentTimeMillis() / 1000;
        // visitor true marks a re-check. TokenCallback passes it to the anti-addiction rules and,
        // on failure, closes the register window.
        h checkCallback = new TokenCallback(currentTimeSec, true);
        // The argument only guards against null. The open id and channel come from the cached
        // record.
        GuestLoginRet tmpGuestLoginRet = getGuestLoginRet();
        TokenRequest request = new TokenRequest(tmpGuestLoginRet.open_id, tmpGuestLoginRet.getRegChannel(),
                checkCallback);
        // checkType is the value the anti-addiction callback handed to a(int), carried here
        // through msg.arg1.
        request.setCheckType(checkType);
        k.a().a(request);
    }

    public final void loginAsync() {
        Logger2.d("YSDK_DOCTOR", "Guest OK-loginAsync");
        Logger2.d("YSDK_LOGIN_GUEST", "request guest login");
        long currentTimeSec = System.currentTimeMillis() / 1000;
        // visitor false marks a first login, so a failed reply does not close the register window.
        h checkCallback = new TokenCallback(currentTimeSec, false);
        GuestLoginRet tmpGuestLoginRet = getGuestLoginRet();
        TokenRequest request = new TokenRequest(tmpGuestLoginRet.open_id, tmpGuestLoginRet.getRegChannel(),
                checkCallback);
        k.a().a(request);

        // Reported as soon as the request is queued, before any reply arrives.
        LoginReporter.sendDefaultLoginRequest(0, "1", ePlatform.Guest);
    }

    @Override
    public WakeupRet handleIntent(Intent intent) {
        Logger2.d("YSDK_DOCTOR", "Guest OK-handleIntent");


        return null;
    }

    @Override
    public void logout() {
        Logger2.d("YSDK_USER_GUEST", "Guest OK-logout");

        // logout() only drops the cached record. The next getGuestLoginRet call reads it again from
        // GuestDb.
        final int userNum = GuestDb.getUserNum();

        loginRet = null;

        // userNum is read only for this log line.
        Logger2.i("logoutAsync userNum:" + userNum);
    }

    @Override
    public UserLoginRet getLoginRet() {
        Logger2.d("YSDK_DOCTOR", "Guest OK-getLoginRecord");


        GuestLoginRet lastRet = getGuestLoginRet();

        // The result always has platform 7. When a record exists, it also has a type-5 token
        // carrying loginSource.
        UserLoginRet loginRecordRet = toUserLoginRet(lastRet);
        return loginRecordRet;
    }

    @Override
    public void login() {
        Logger2.d("YSDK_DOCTOR", "Guest OK-login");
        // Message 1 is handled by GuestHandler, which calls loginAsync on the handler's looper
        // thread instead of the caller's.
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public final UserLoginRet toUserLoginRet(GuestLoginRet guestLoginRet) {
        Logger2.d("YSDK_USER_GUEST", "GuestUserLoginRet2UserLoginRet");
        UserLoginRet userLoginRet = new UserLoginRet(guestLoginRet);
        // Platform is set to 7 whatever the copied record held.
        userLoginRet.platform = 7;

        if (guestLoginRet != null) {
            UserToken userToken = new UserToken();
            userToken.type = 5;
            userToken.value = guestLoginRet.loginSource;
            userLoginRet.token.add(userToken);
        }
        return userLoginRet;
    }

    public final GuestLoginRet getGuestLoginRet() {
        Logger2.d("YSDK_USER_GUEST", "getGuestLoginRet");
        if (loginRet == null) {
            // If the database read returns null, the cache stays null and the next call reads the
            // database again.
            loginRet = readLastLoginRetFromDb();
        }
        return loginRet;
    }

    public final GuestLoginRet readLastLoginRetFromDb() {
        Logger2.d("YSDK_USER_GUEST", "read Last GuestUserLoginRet Form DB");

        GuestLoginRet lastLoginRet = GuestDb.loadLastLoginRet();
        return lastLoginRet;
    }

    public final boolean saveLoginRetToDb(GuestLoginRet guestLoginRet) {
        Logger2.d("YSDK_USER_GUEST", "save saveGuestLoginRetToDB To DB");
        // The cache is updated before the write, so it holds the new record even when saveLoginRet
        // returns false.
        loginRet = guestLoginRet;


        return GuestDb.saveLoginRet(guestLoginRet);
    }

    @Override
    public void setUserListener(UserListener userListener) {
        Logger2.d("YSDK_DOCTOR", "Guest OK-setUserListener");
        this.userListener = userListener;
    }

    public final void notifyLoginResult(GuestLoginRet guestLoginRet) {
        // A null result is replaced by ret 1 and flag 3000, so the listener still hears of a
        // failure.
        if (guestLoginRet == null) {
            guestLoginRet = new GuestLoginRet();
            guestLoginRet.ret = 1;
            guestLoginRet.flag = 3000;
            guestLoginRet.msg = "notify game login ret is null";
        }
        // Login type 0 is set on every notified result, including the null replacement.
        guestLoginRet.setLoginType(0);
        // Without a listener the result is dropped, and nothing is kept for a listener set later.
        if (userListener != null) {
            Logger2.d("YSDK_LOGIN_GUEST",
                    "login notify ret " + guestLoginRet.ret + " , flag " + guestLoginRet.flag);
            UserLoginRet userLoginRet = toUserLoginRet(guestLoginRet);
            userListener.OnLoginNotify(userLoginRet);
        }
    }

    public class GuestHandler extends Handler {
        public GuestHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // what 1 starts a login, and what 2 re-checks the token with arg1 as the check type.
            // Other values, and a what 2 message whose obj is not a GuestLoginRet, are ignored.
            switch (msg.what) {

                case 1:
                    Logger2.d("YSDK_USER_GUEST", "loginAsync");
                    loginAsync();
                    break;
                case 2:
                    //判断是否是GuestLoginRet
                    if (msg.obj instanceof GuestLoginRet) {
                        GuestLoginRet guestLoginRet = (GuestLoginRet) msg.obj;
                        requestTokenCheck(guestLoginRet, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Receives the token service reply for one request. It keeps the request start time in seconds
     * and whether the request was a re-check.
     */
    public class TokenCallback implements h
    {
        public long timestamp;
        public boolean visitor;

        public TokenCallback(long lastTime_, boolean bIsVisitor) {
            timestamp = lastTime_;
            visitor = bIsVisitor;
        }

        public static long getTimestamp(TokenCallback callback) {
            return callback.timestamp;
        }

        @Override
        public void a(Object response) {
            // The reply must be a TokenResponse, or the cast throws ClassCastException.
            handleTokenResult((TokenResponse) response);
        }

        public void handleTokenResult(TokenResponse tokenResponse) {
            Logger2.d("YSDK_LOGIN_GUEST",
                    "check token ret " + tokenResponse.a + " , flag " + tokenResponse.b);
            // tokenResponse.a of 0 means the token was accepted. Any other value is sent to the
            // listener as failure flag 100105.
            if (tokenResponse.a == 0) {
                final GuestLoginRet guestNeedSend = new GuestLoginRet();
                guestNeedSend.copyFrom(tokenResponse);

                // Each path ends by notifying the listener and reporting, except a(int). That path
                // posts message 2, which leads to a fresh token check and a later notification.
                AntiAddictCallback antiAddictCallback = new AntiAddictCallback() {
                    @Override
                    public void a() {
                        // The result is saved before the listener is notified, so a listener that
                        // calls getLoginRet() already sees this record.
                        guestNeedSend.ret = 0;
                        guestNeedSend.flag = 0;
                        guestNeedSend.msg = "visitor login";
                        trySaveLoginRet(GuestUserModule.this, guestNeedSend);
                        invokeNotifyLogin(GuestUserModule.this, guestNeedSend);
                        reportLoginFromInner(getOuter(), guestNeedSend, getTimestamp(TokenCallback.this));
                    }

                    @Override
                    public void a(int i) {
                        Message msg = new Message();
                        // The check type travels in arg1 and the record in obj, and GuestHandler
                        // passes both to requestTokenCheck.
                        msg.what = 2;
                        msg.arg1 = i;
                        msg.obj = guestNeedSend;
                        getHandler(GuestUserModule.this).sendMessage(msg);
                    }

                    @Override
                    public void b() {
                        // The real-name failures, flags 3101 here and 3103 below, notify without
                        // saving, so getLoginRet keeps returning the earlier record.
                        guestNeedSend.ret = 1;
                        guestNeedSend.flag = 3101;
                        guestNeedSend.msg = "user not register realname";
                        invokeNotifyLogin(GuestUserModule.this, guestNeedSend);
                        reportLoginFromInner(getOuter(), guestNeedSend, getTimestamp(TokenCallback.this));
                    }

                    @Override
                    public void c() {
                        guestNeedSend.ret = 1;
                        guestNeedSend.flag = 3103;
                        guestNeedSend.msg = "user need register realname";
                        invokeNotifyLogin(GuestUserModule.this, guestNeedSend);
                        reportLoginFromInner(getOuter(), guestNeedSend, getTimestamp(TokenCallback.this));
                    }

                    @Override
                    public void onResult(AntiAddictRet antiAddictRet) {
                        // Saves and notifies the record with ret, flag and msg as copyFrom set
                        // them from the token reply.
                        trySaveLoginRet(GuestUserModule.this, guestNeedSend);
                        invokeNotifyLogin(GuestUserModule.this, guestNeedSend);
                        reportLoginFromInner(getOuter(), guestNeedSend, getTimestamp(TokenCallback.this));
                    }
                };

                boolean addictResult = AntiAddictManager.getInstance()
                        .checkLoginRules(tokenResponse.getRules(), tokenResponse.getExtraRules(), antiAddictCallback, visitor);

                // true means a callback method now decides the outcome. false means the record is
                // saved, notified and reported right here.
                if (addictResult) {
                    return;
                }
                trySaveLoginRet(GuestUserModule.this, guestNeedSend);
                invokeNotifyLogin(GuestUserModule.this, guestNeedSend);
                reportLoginFromInner(GuestUserModule.this, guestNeedSend, timestamp);
            } else {
                GuestLoginRet guestNeedSend = new GuestLoginRet();
                guestNeedSend.ret = 1;
                guestNeedSend.flag = 100105;
                // The service's own code goes into errorCode, which reportLogin sends as
                // loginResponseErrorCode.
                guestNeedSend.errorCode = tokenResponse.b;
                guestNeedSend.msg = tokenResponse.msg;
                invokeNotifyLogin(GuestUserModule.this, guestNeedSend);
                reportLoginFromInner(GuestUserModule.this, guestNeedSend, timestamp);

                // Only re-checks close the register window when the token is rejected.
                if (visitor) {
                    AntiAddictManager.getInstance().onRegisterWindowClose();
                }
            }
        }

        final GuestUserModule getOuter() {
            return GuestUserModule.this;
        }

    }

    public final void reportLogin(GuestLoginRet loginRet, long timestamp) {

        Logger2.i("reportGuestLogin");
        //上报数据
        Map<String, String> reportMap = new HashMap<String, String>();

        // The map is filled inside a try block. If a call throws, the map keeps the entries added
        // so far and the report is still sent.
        try {
            // isFirst carries the user type taken from the token reply.
            reportMap.put("isFirst",  String.valueOf(loginRet.getUserType()));
            reportMap.put("channel",  d.k().f());
            reportMap.put("regChannel",  loginRet.getRegChannel());
            reportMap.put("offerid",  d.k().l());
            reportMap.put("loginPlatform", "guest");
            reportMap.put("loginType",  "6");
            reportMap.put("loginErrorCode", String.valueOf(loginRet.flag));
            reportMap.put("loginResponseErrorCode", String.valueOf(loginRet.errorCode));
            // 防沉迷
            reportMap.put("loginIsVisitor", AntiAddictManager.getInstance().isVisitor() ? "1" : "0");
            Logger2.i("loginIsVisitor" + (AntiAddictManager.getInstance().isVisitor() ? "1" : "0"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success is judged by flag, not ret, and flag is also the code that gets reported.
        int ret = loginRet.flag;
        String msg = loginRet.msg;
        String openid = loginRet.open_id;

        if (ret == 0) {
            EventReporter.reportLoginSuccess(ret, msg, 7,
                    openid, reportMap, timestamp, true, ReportChannel.Click, "");
        } else {
            EventReporter.reportLoginFail(ret, msg, 7,
                    openid, reportMap, timestamp, true, ReportChannel.Click, "");
        }

    }

    /**
     * These static wrappers let the inner handler and callback classes reach the outer module's
     * methods and handler.
     */
    public static void reportLoginFromInner(GuestUserModule module, GuestLoginRet loginRet, long timestamp) {
        module.reportLogin(loginRet, timestamp);
    }

    public static boolean trySaveLoginRet(GuestUserModule module, GuestLoginRet loginRet) {
        return module.saveLoginRetToDb(loginRet);
    }
    public static void invokeLoginAsync(GuestUserModule module) {
        module.loginAsync();
    }
    public static void invokeTokenCheck(GuestUserModule module, GuestLoginRet lastRet, int checkType) {
        module.requestTokenCheck(lastRet, checkType);
    }
    public static Handler getHandler(GuestUserModule module) {
        return module.handler;
    }

    public static void invokeNotifyLogin(GuestUserModule module, GuestLoginRet loginRet) {
        module.notifyLoginResult(loginRet);
    }




}

/*
 * Runs the user login module: it starts guest logins, reads login records, interprets launch
 * intents and delivers login, wakeup and relation results to the game. Guest-manager callbacks
 * enter through UserListenerProxy, which maps their flags and calls notifyLoginResult or the send
 * methods. Those post messages to UserHandler, which hands each result to the game's UserListener
 * or, when none is set, to the native route. Login results also reach the inner login listeners at
 * once on the caller's thread. init2 must run before any result is posted because it creates the
 * handler, and handleIntent sets the loginType that onResume and switchUser then consume and
 * reset.
 */
package sdk.user;

import a.a.a.a.c.s.e;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.c_2;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.g.a_2;
import com.tencent.ysdk.shell.framework.m.b;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.module.Module;
import app.login.LoginNotifyListener;
import app.login.UserApi;
import app.login.UserService;
import app.log3.Logger2;
import app.util2.StringUtils;
import user.GuestLoginManager;
import ysdk.wx.WxLoginManager;
import ysdk.qq.QqLoginManager;

public class UserModule extends Module implements UserService {

  /**
   * Game-facing listener; while it is null the three notify…Async methods fall back to the native
   * e.a route, and tryYsdkAutoLogin returns without acting.
   */
  public UserListener userListener = null;
  /**
   * Created in init2 on the looper from d.k().a(0); notifyLoginResult, sendWakeupMessage and
   * sendRelationResult post to it, so they need init2 to have run first.
   */
  public Handler handler = null;
  /**
   * Platform of the current login; login, notifyLoginResult and the proxy write it, while
   * getLoginRecord and checkLoginRecords read it.
   */
  public ePlatform loginPlatform = ePlatform.None;
  /**
   * Platform named by the last launch intent that QQ or WX handled; checkLoginRecords treats None
   * here, together with a None loginPlatform, as no record at all.
   */
  public ePlatform specialPlatform = ePlatform.None;
  /**
   * Start platform returned by getStartPlatform; handleIntent fills it only while it is None.
   */
  public ePlatform recordPlatform = ePlatform.None;
  /**
   * Wakeup login-type code from 103001 to 103004, chosen by computeLoginType or kept from the
   * wakeup result; onResume resumes only on 103002.
   */
  public int loginType = 103001;
  /**
   * Set once YSDKApi.autoLogin has been called, so tryYsdkAutoLogin runs it at most once per
   * module instance.
   */
  public boolean autoLoginDone = false;

  public UserModule() {
    name = "user";
  }

  @Override
  public UserLoginRet getLoginRecord() {
    UserLoginRet userLoginRet = new UserLoginRet();
    if (loginPlatform == ePlatform.Guest) {
      userLoginRet = GuestLoginManager.getInstance().getLoginRet();
      userLoginRet.flag = mapLoginErrorCode(userLoginRet.flag);
    } else {
      Logger2.info("YSDK.UserModule", "login platform is null");
      userLoginRet.ret = 1;
      userLoginRet.flag = 3100;
    }

    return userLoginRet;
  }

  @Override
  public void onResume(Activity paramActivity) {
    Logger2.info("YSDK_DOCTOR", "onResume:" + loginType);
    Logger2.info("YSDK_LOGIN_CORE", "onResume login type " + loginType);
    // 103002 arises when the launch record is valid and there is either no local record or the
    // same user, and only that case resumes.
    if (loginType == 103002) {
      resumeLogin();
    }

    // Resetting here makes a wakeup resume happen on the first resume after handleIntent only;
    // later resumes see 103004 and do nothing.
    loginType = 103004;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (d.k().t()) {
      Logger2.logIntent("YSDK_DOCTOR", data);
    }

    // Activity results go only to the QQ manager; whether it consumed them is logged but not
    // returned to the caller.
    boolean handled = QqLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);

    Logger2.info("YSDK_DOCTOR", "QQLogin onActivityResult:" + handled);
  }

  @Override
  public void onPause(Activity arg0) {
  }

  @Override
  public void autoLogin() {
    // With the switch off nothing is notified; with it on the guest record, if present, is
    // replayed as an automatic login.
    if (a_2.a("YSDK_AUTO_LOGIN_SWITCH", true)) {
      loginWithLocalRecord(true);
    } else {
      Logger2.info("YSDK.UserModule", "ysdk auto login has been closed!");
    }
  }

  @Override
  public void localLogin() {
    // Same path as autoLogin, but with the automatic flag false and with no switch check.
    loginWithLocalRecord(false);
  }

  public final void resumeLogin() {
  }

  @Override
  public void login(ePlatform pf) {
    if (pf == ePlatform.Guest) {
      GuestLoginManager.getInstance().login();
      loginPlatform = ePlatform.Guest;
    } else {
      Logger2.info("YSDK.UserModule", "bad platform id");
    }
  }

  @Override
  public void logout() {
    Logger2.info("YSDK.UserModule", "logout");
    GuestLoginManager.getInstance().logout();
    UserLoginRet logoutRet = new UserLoginRet();
    logoutRet.setLoginType(3);
    logoutRet.ret = 1;
    logoutRet.flag = 3100;
    logoutRet.msg = "user logout";
    notifyLoginListeners(logoutRet);
  }

  @Override
  public void queryUserInfo(ePlatform pf, UserRelationListener userRelationListener) {
    Logger2.info("YSDK.UserModule", "queryUserInfo");
    if (pf == ePlatform.QQ) {
      QqLoginManager.getInstance().queryUserInfo(userRelationListener);
    } else if (pf == ePlatform.WX) {
      WxLoginManager.getInstance().queryUserInfo(userRelationListener);
    }
  }

  @Override
  public void notifyLoginAsync(UserLoginRet ret) {
    Logger2.info("YSDK.UserModule", "notifyLoginAsync start " + ret.toString());
    Logger2.info("YSDK_DOCTOR", "OK-notifyGameLoginAsync");
    com.tencent.ysdk.shell.framework.n.a_2.d();

    if (userListener != null) {
      userListener.OnLoginNotify(ret);
      Logger2.info("YSDK.UserModule", "mUserListener.OnLoginNotify");
    } else {
      try {
        e.a(ret);
        Logger2.info("YSDK.UserModule", "UserNativeListener.OnLoginNotify");
      } catch (UnsatisfiedLinkError e) {
        Logger2.error("YSDK_DOCTOR", "ERROR-UserListener not set");
      }
    }

    Logger2.info("YSDK.UserModule", "notifyLoginAsync finished");
  }

  @Override
  public void setUserListener(UserListener userListener) {
    Logger2.info("YSDK_DOCTOR", "OK-setUserListener");
    this.userListener = userListener;
    tryYsdkAutoLogin();
    Logger2.info("YSDK.UserModule", "mUserListener = " + this.userListener.toString());
  }

  @Override
  public String getRegisterChannelId() {
    return getLoginRecord().getRegChannel();
  }

  @Override
  public ePlatform getLoginPlatform() {
    return loginPlatform;
  }

  @Override
  public ePlatform getStartPlatform() {
    if (recordPlatform == null) {
      recordPlatform = ePlatform.None;
    }

    return recordPlatform;
  }

  @Override
  public void init2() {
    super.init2();
    Logger2.info("YSDK.UserModule", "UserModule init start");
    Looper looper = d.k().a(0);
    handler = new UserHandler(looper);
    GuestLoginManager.getInstance().setUserListener(new UserListenerProxy());
    Logger2.info("YSDK.UserModule", "mLoginPlatform= " + loginPlatform.pfStr());
    Logger2.info("YSDK.UserModule", "UserModule init end：" + loginPlatform.platformStr());
  }

  @Override
  public boolean switchUser(boolean autoLogin) {
    if (autoLogin) {
      resumeLogin();
    } else {
      loginWithLocalRecord(false);
    }

    loginType = 103004;
    return true;
  }

  /**
   * Compares the kept login record with the launch record of the current QQ or WX login by
   * open_id; other platforms such as Guest leave both records null and so yield 103001.
   */
  public final int checkLoginRecords() {
    int checkLogonType = 103001;

    // With neither a login platform nor an intent platform there is nothing to compare.
    if ((loginPlatform == ePlatform.None) && (specialPlatform == ePlatform.None)) {
      return checkLogonType;
    }

    boolean isLocalVaild = true;
    UserLoginRet localRet = null;
    UserLoginRet launchRet = null;

    if (loginPlatform == ePlatform.QQ) {
      localRet = QqLoginManager.getInstance().getLoginRecord();
      launchRet = QqLoginManager.getInstance().getLaunchRecord();
    } else if (loginPlatform == ePlatform.WX) {
      localRet = WxLoginManager.getInstance().getLoginRecord();
      launchRet = WxLoginManager.getInstance().getLaunchRecord();
    }

    if ((localRet == null) || (StringUtils.isEmpty(localRet.open_id))) {
      isLocalVaild = false;
    }

    boolean isLaunchVaild = true;
    if ((launchRet == null) || (StringUtils.isEmpty(launchRet.open_id))) {
      isLaunchVaild = false;
    }

    boolean isSameUser = true;
    // Short-circuit order matters: equals is reached only when both records exist with a non-empty
    // open_id, so neither side is null; open_id A against A is the same user, A against B is not.
    if ((!isLocalVaild) || (!isLaunchVaild) || (!localRet.open_id.equals(launchRet.open_id))) {
      isSameUser = false;
    }

    Logger2.info("YSDK.UserModule",
            "localVaild:" + isLocalVaild + ";launchVaild:" + isLaunchVaild + ";sameUser:" + isSameUser);

    checkLogonType = computeLoginType(isLocalVaild, isLaunchVaild, isSameUser);
    return checkLogonType;
  }

  /**
   * Decision table: local, launch and same user gives 103002; local and launch but different users
   * gives 103003; local only gives 103004; launch only gives 103002; neither gives 103001.
   */
  public final int computeLoginType(boolean isLocalVaild, boolean isLaunchVaild, boolean isSameUser) {
    int loginType;

    if (isLocalVaild) {
      if (isLaunchVaild) {
        if (isSameUser) {
          loginType = 103002;
        } else {
          loginType = 103003;
        }
      } else {
        loginType = 103004;
      }
    } else if (isLaunchVaild) {
      loginType = 103002;
    } else {
      loginType = 103001;
    }

    return loginType;
  }

  public final void loginWithLocalRecord(boolean paramBoolean) {
    Logger2.error("YSDK_DOCTOR", "loginWithLocalRecord is auto：" + paramBoolean);

    // A kept guest record logs the guest in again, through the token and anti-addiction checks;
    // without one the listeners hear the no-record result.
    if (!StringUtils.isEmpty(GuestLoginManager.getInstance().getLoginRet().open_id)) {
      Logger2.info("YSDK_LOGIN_GUEST", "last login platform guest");
      Logger2.info("YSDK_DOCTOR", "loginWithLocalRecord，current login platform is guest");
      login(ePlatform.Guest);
    } else {
      // Without a guest open_id, getLoginRecord returns either the guest manager's own result
      // (when loginPlatform is Guest) or the 3100 failure, and notifyLoginResult then resets
      // loginPlatform from that result's platform.
      notifyLoginResult(getLoginRecord());
    }
  }

  /**
   * Passes 0, 3100, 3101 and 3103 through unchanged and folds every other code into 3000; for
   * example 3102 becomes 3000.
   */
  public final int mapLoginErrorCode(int paramInt) {
    switch (paramInt) {
      case 0:
      case 3100:
      case 3101:
      case 3103:
        return paramInt;
    }

    return 3000;
  }

  /**
   * Turns a login-type code into a wakeup flag: 103002 and 103004 give 3302, 103003 gives 3303,
   * and 103001 or any unknown value gives 3301.
   */
  public final int mapWakeupRetFlag(int paramInt) {
    Logger2.debug("mapWakeupRetFlag:" + paramInt);

    switch (paramInt) {
      case 103002:
      case 103004:
        paramInt = 3302;
        break;
      case 103003:
        paramInt = 3303;
        break;
      case 103001:
      default:
        paramInt = 3301;
    }

    Logger2.debug("mapWakeupRetFlag:" + paramInt);
    return paramInt;
  }

  /**
   * Keeps 0 and 3201; any other flag, for example 1000, becomes -1.
   */
  public final int mapRelationRetFlag(int paramInt) {
    Logger2.debug("mapRelationRetFlag:" + paramInt);

    if (paramInt != 0 && paramInt != 3201) {
      paramInt = -1;
    }

    Logger2.debug("mapRelationRetFlag:" + paramInt);
    return paramInt;
  }

  public final void notifyLoginResult(UserLoginRet paramUserLoginRet) {
    // A null result becomes a failure with ret 1 and flag -1 and leaves loginPlatform unchanged; a
    // real result moves loginPlatform to its own platform.
    if (paramUserLoginRet == null) {
      paramUserLoginRet = new UserLoginRet();
      paramUserLoginRet.ret = 1;
      paramUserLoginRet.flag = -1;
      paramUserLoginRet.msg = "notify game login ret is null";
    } else {
      loginPlatform = ePlatform.getEnum(paramUserLoginRet.platform);
    }

    Logger2.info("YSDK_LOGIN", "UserModule#OnLoginNotify>>>ret:" + paramUserLoginRet.ret);

    // The game listener gets the result later on the handler's looper, while the inner listeners
    // below are called before this method returns.
    Message msg = new Message();
    msg.what = 1;
    msg.obj = paramUserLoginRet;
    handler.sendMessage(msg);

    notifyLoginListeners(paramUserLoginRet);
  }

  /**
   * Runs on the handler's looper via message 3, with the same listener-then-native fallback as
   * notifyLoginAsync.
   */
  public final void notifyRelationAsync(UserRelationRet paramUserRelationRet) {
    Logger2.info("YSDK_DOCTOR", "OK-notifyGameRelationAsync");
    Logger2.info("YSDK.UserModule", "notifyRelationAsync start " + paramUserRelationRet.flag);
    com.tencent.ysdk.shell.framework.n.a_2.h();

    if (userListener != null) {
      userListener.OnRelationNotify(paramUserRelationRet);
      Logger2.info("YSDK.UserModule", "mUserListener.OnRelationNotify");
    } else {
      try {
        e.a(paramUserRelationRet);
        Logger2.info("YSDK.UserModule", "UserNativeListener.OnRelationNotify");
      } catch (UnsatisfiedLinkError e) {
        Logger2.error("YSDK_DOCTOR", "ERROR-UserListener not set");
      }
    }

    Logger2.info("YSDK.UserModule", "notifyRelationAsync finished");
  }

  public final void notifyLoginListeners(UserLoginRet paramUserLoginRet) {
    // No-op when the inner listener collection is null or empty.
    if ((UserApi.getInnerListeners() == null) || (UserApi.getInnerListeners().size() <= 0)) {
      return;
    }

    // ConcurrentLinkedQueue's weakly consistent iterator lets listeners be added or removed during
    // the loop without ConcurrentModificationException.
    Iterator<LoginNotifyListener> loginListeners =
            ((ConcurrentLinkedQueue<LoginNotifyListener>) UserApi.getInnerListeners()).iterator();
    while (loginListeners.hasNext()) {
      LoginNotifyListener loginNotifyListener = loginListeners.next();
      if (d.k().s()) {
        Logger2.info("YSDK.UserModule", loginNotifyListener.getClass().toString());
      }

      // Each listener runs synchronously on the caller's thread, so an exception from one stops
      // the rest.
      loginNotifyListener.OnLoginNotify(paramUserLoginRet);
    }
  }

  public final void sendWakeupMessage(WakeupRet paramWakeupRet) {
    // Maps the flag in place from its login-type code to the 33xx wakeup flag before posting
    // message 2.
    if (paramWakeupRet != null) {
      paramWakeupRet.flag = mapWakeupRetFlag(paramWakeupRet.flag);
    }
    Message localMessage = new Message();
    localMessage.what = 2;
    localMessage.obj = paramWakeupRet;
    handler.sendMessage(localMessage);
  }

  /**
   * Posts message 3 first, then, for a successful result with info_type 1, passes the first
   * person's open id, nick name and middle picture to c_2.a().a.
   */
  public final void sendRelationResult(UserRelationRet paramUserRelationRet) {
    Message localMessage = new Message();
    localMessage.what = 3;
    localMessage.obj = paramUserRelationRet;

    handler.sendMessage(localMessage);

    if ((paramUserRelationRet.ret == 0) && (1 == paramUserRelationRet.info_type)) {
      // The catch covers an empty persons list, where firstElement throws, and any other failure;
      // the error is only printed, and the relation result has already been posted.
      try {
        PersonInfo localPersonInfo = (PersonInfo) paramUserRelationRet.persons.firstElement();
        c_2.a().a(localPersonInfo.openId, localPersonInfo.nickName, localPersonInfo.pictureMiddle);
      } catch (Exception localException) {
        localException.printStackTrace();
      }
    }
  }

  /**
   * Runs on the handler's looper via message 2; the flag here is already the mapped 33xx value.
   */
  public final void notifyWakeupAsync(WakeupRet paramWakeupRet) {
    Logger2.info("YSDK.UserModule", "notifyWakeupAsync start " + paramWakeupRet.toString());
    com.tencent.ysdk.shell.framework.n.a_2.k();
    Logger2.info("YSDK_DOCTOR", "OK-notifyWakeupAsync");

    if (userListener != null) {
      userListener.OnWakeupNotify(paramWakeupRet);
      Logger2.info("YSDK.UserModule", "mUserListener.OnWakeupNotify");
    } else {
      try {
        e.a(paramWakeupRet);
        Logger2.info("YSDK.UserModule", "mUserListener.OnWakeupNotify");
      } catch (UnsatisfiedLinkError e) {
        Logger2.error("YSDK_DOCTOR", "ERROR-UserListener not set");
      }
    }

    Logger2.info("YSDK.UserModule", "notifyWakeupAsync finished");
  }

  @Override
  public void handleIntent(Intent paramIntent) {
    Logger2.info("YSDK_DOCTOR", "handleIntent");

    // No intent or no extras means a normal local start, so loginType becomes 103004 and no wakeup
    // message is sent.
    if ((paramIntent == null) || (paramIntent.getExtras() == null)) {
      Logger2.info("YSDK.UserModule", "not start from special platform, local login");
      Logger2.info("YSDK_LOGIN_CORE", "local login");
      if (recordPlatform == null) {
        recordPlatform = ePlatform.None;
      }

      loginType = 103004;
      return;
    }

    Logger2.logIntent("YSDK_DOCTOR", paramIntent);
    WakeupRet localWakeupRet = QqLoginManager.getInstance().handleIntent(paramIntent);
    if (localWakeupRet == null) {
      Logger2.info("YSDK.UserModule", "qq login handle intent is null");
      localWakeupRet = WxLoginManager.getInstance().handleIntent(paramIntent);
    }

    if (localWakeupRet == null) {
      Logger2.error("YSDK.UserModule", "wx handleIntent ret is null");
      if (recordPlatform == null) {
        recordPlatform = ePlatform.None;
      }

      Logger2.info("YSDK_LOGIN_CORE", "qq wx not handle intent");
      loginType = 103004;
      return;
    }

    Logger2.info("YSDK.UserModule", localWakeupRet.toString());
    ePlatform pf = ePlatform.getEnum(localWakeupRet.platform);
    specialPlatform = pf;
    // specialPlatform always follows the intent, but recordPlatform is set only while no start
    // platform is recorded.
    if (recordPlatform == ePlatform.None) {
      recordPlatform = pf;
    }

    int currentLoginType = localWakeupRet.flag;

    // Flags 103004 and 103002 are kept; any other is replaced by comparing records, so 103001 with
    // a kept and launch record for the same QQ open_id becomes 103002.
    if ((103004 != currentLoginType) && (103002 != currentLoginType)) {
      currentLoginType = checkLoginRecords();
      localWakeupRet.flag = currentLoginType;
    }

    // sendWakeupMessage rewrites the flag to its 33xx form, but loginType takes the login-type
    // code saved in currentLoginType, which onResume checks.
    sendWakeupMessage(localWakeupRet);

    loginType = currentLoginType;
    Logger2.info("YSDK_LOGIN_CORE",
            "login from special platform " + specialPlatform.name() + " , loginType " + loginType);
    Logger2.info("YSDK.UserModule", "mWakeUpLoginType:" + loginType);
  }

  /**
   * Runs YSDKApi.autoLogin at most once, and only when both d.k() checks pass and a UserListener
   * is set; setUserListener calls this, so registering the listener can be the trigger.
   */
  public final void tryYsdkAutoLogin() {
    if (autoLoginDone) {
      return;
    }

    if (!d.k().u()) {
      return;
    }

    if (!d.k().r()) {
      return;
    }

    if (userListener == null) {
      return;
    }

    Logger2.info("YSDK_LOGIN", "autologinByYSDK");
    YSDKApi.autoLogin();
    autoLoginDone = true;
  }

  /**
   * Receives the guest manager's callbacks, registered in init2, and normalizes their flags before
   * they reach the game.
   */
  public class UserListenerProxy implements UserListener {
    @Override
    public void OnWakeupNotify(WakeupRet paramWakeupRet) {
      sendWakeupMessage(paramWakeupRet);
    }

    @Override
    public void OnLoginNotify(UserLoginRet paramUserLoginRet) {
      // Mapping first makes the zero check see the normalized code; notifyLoginResult afterwards
      // sets loginPlatform again from the result's platform field.
      paramUserLoginRet.flag = mapLoginErrorCode(paramUserLoginRet.flag);
      if (paramUserLoginRet.flag == 0) {
        loginPlatform = ePlatform.Guest;
      }

      b.a().b("YSDKAutoLogin");
      notifyLoginResult(paramUserLoginRet);
    }

    @Override
    public void OnRelationNotify(UserRelationRet paramUserRelationRet) {
      // Relation flags other than 0 and 3201 become -1 before posting.
      paramUserRelationRet.flag = mapRelationRetFlag(paramUserRelationRet.flag);
      sendRelationResult(paramUserRelationRet);
    }
  }

  /**
   * Bound to the looper from init2, it routes each posted result to the matching notify…Async
   * method; what values other than 1, 2 and 3 are ignored.
   */
  public class UserHandler extends Handler {
    public UserHandler(Looper paramLooper) {
      super(paramLooper);
    }

    // 1: login result, 2: wakeup result, 3: relation result
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          UserLoginRet localUserLoginRet = (UserLoginRet) msg.obj;
          notifyLoginAsync(localUserLoginRet);
          break;
        case 2:
          WakeupRet localWakeupRet = (WakeupRet) msg.obj;
          notifyWakeupAsync(localWakeupRet);
          break;
        case 3:
          UserRelationRet localUserRelationRet = (UserRelationRet) msg.obj;
          notifyRelationAsync(localUserRelationRet);
          break;
      }
    }
  }
}

/*
 * Implements the WeChat user module that WxLoginManager reaches by the name user_wx. Queries and
 * login requests become messages on one WxHandler created in init2, which answers relation queries
 * from the stored loginRecord; init2 must run before queryUserInfo or login, whose handler fields
 * are null until then. loginRecord is cleared by logout, and a static table maps login-type codes
 * to reporting entries.
 */
package ysdk.wx;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import app.module.Module;
import app.stat.ReportChannel;
import app.user.UserCounter;
import com.tencent.ysdk.libware.file.Logger;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.WakeupRet;
import sdk.user.UserLoginCallback;

import java.util.HashMap;
import java.util.Map;

public class WxUserModule extends Module implements UserLoginCallback {

    public WxLoginRecord loginRecord = null;
    public Handler queryHandler;
    public Handler loginHandler;

    /**
     * Keys are login-type codes, and several share an entry's values: for example 2, 3 and 5 all
     * give the LocalLogin event with category "2", and 6 to 8 the LauncherLogin event with "4".
     */
    public static final Map loginConfigs = new HashMap();

    static {
        loginConfigs.put(Integer.valueOf(1),
            new LoginEntry("YSDK_User_Login_FirstLogin_WX", "1", ReportChannel.Click));
        loginConfigs.put(Integer.valueOf(12),
            new LoginEntry("YSDK_User_Login_FirstScanLogin_WX", "1", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(2),
            new LoginEntry("YSDK_User_Login_LocalLogin_WX", "2", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(3),
            new LoginEntry("YSDK_User_Login_LocalLogin_WX", "2", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(5),
            new LoginEntry("YSDK_User_Login_LocalLogin_WX", "2", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(6),
            new LoginEntry("YSDK_User_Login_LauncherLogin_WX", "4", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(7),
            new LoginEntry("YSDK_User_Login_LauncherLogin_WX", "4", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(8),
            new LoginEntry("YSDK_User_Login_LauncherLogin_WX", "4", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(9),
            new LoginEntry("YSDK_User_Login_TimerLogin_WX", "3", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(10),
            new LoginEntry("YSDK_User_Login_TimerLogin_WX", "3", ReportChannel.Default));
        loginConfigs.put(Integer.valueOf(11),
            new LoginEntry("YSDK_User_Login_TimerLogin_WX", "3", ReportChannel.Default));
    }

    public WxUserModule() {
        this.name = "user_wx";
    }

    @Override
    public void init2() {
        Logger.d("YSDK_USER_WX", "WXUserModule init start");
        queryHandler = new WxHandler(com.tencent.ysdk.shell.framework.d.k().a(0));
        // Both fields hold the same handler, so query and login messages are processed in the
        // order they are sent, on one looper.
        loginHandler = queryHandler;
    }

    /**
     * 4: answers a relation query from the login record; 1: a WeChat login, which needs the WeChat
     * app to answer.
     */
    public class WxHandler extends Handler {
        public WxHandler(android.os.Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A what-4 message whose obj is not a UserRelationListener matches neither branch and
            // is dropped, as is any other code; loginRecord is read when the message runs, not
            // when it was posted.
            if (msg.what == 4 && msg.obj instanceof UserRelationListener) {
                ((UserRelationListener) msg.obj).OnRelationNotify(
                        ysdk.qq.QqUserModule.relationOf(loginRecord, com.tencent.ysdk.framework.common.ePlatform.WX.val()));
            } else if (msg.what == 1) {
                Logger.d("YSDK_USER_WX", "WX login needs the WeChat app");
            }
        }
    }

    @Override
    public UserLoginRet getLastLoginRet() {
        // Null before a record is assigned and after logout.
        return loginRecord;
    }

    /**
     * 查询用户在第三方的相关信息，如好友关系
     */
    @Override
    public void queryUserInfo(UserRelationListener listener) {
        Logger.d("YSDK_USER_WX", "WX OK-queryUserInfo");
        Message message = this.queryHandler.obtainMessage(4);
        message.obj = listener;
        this.queryHandler.sendMessage(message);
    }

    @Override
    public void setUserListener(UserListener userListener) {
        Logger.d("YSDK_DOCTOR", "WX OK-setUserListener");

    }

    @Override
    public UserLoginRet getLoginRet() {
        Logger.d("YSDK_USER_WX", "WX OK-getLoginRecord");
        // Always null here; WxLoginManager.getLoginRecord passes it through.
        return null;
    }

    @Override
    public WakeupRet handleIntent(Intent intent) {
        // Returns null for every intent, which WxLoginManager.handleIntent hands back unchanged.
        return null;
    }

    @Override
    public void logout() {
        Logger.d("YSDK_USER_WX", "logout");

        // The count is only logged; it is read before loginRecord is cleared.
        int num = UserCounter.getCount();

        //清理数据
        loginRecord = null;

        Logger.d("logoutAsync userNum:" + num);

    }

    @Override
    public void notifyLogin(UserLoginRet loginRet) {

    }

    @Override
    public void login() {
        Logger.d("YSDK_DOCTOR", "WX OK-login");

        // loginHandler must be assigned before login; message 1 goes to it.
        Message msg = new Message();
        msg.what = 1;
        // Queued behind any pending query messages on the shared handler, where code 1 only writes
        // a log line.
        this.loginHandler.sendMessage(msg);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        // Reports every result as not handled.
        return false;
    }

    public static class LoginEntry {
        public LoginEntry(String str, String str2, ReportChannel reportChannel) {
        }
    }
}

/*
 * Registered as module "user_qq" and implements UserLoginCallback without any login of its own:
 * login only logs, and onActivityResult always returns false. handleIntent keeps a launch record
 * when the intent's platform extra matches ePlatform.QQ. queryUserInfo posts message 4 to
 * QueryHandler on the looper from d.k().a(0), and the handler builds the relation result from
 * loginRecord, else launchRecord, then notifies a listener. init2 must run before queryUserInfo,
 * because the handler is created there.
 */
package ysdk.qq;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.module.Module;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.libware.file.Logger;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.d;
import sdk.user.UserLoginCallback;

/**
 * Registered as user_qq, the name QqLoginManager looks up. QQ logins need the QQ app, so this
 * module keeps only the launch record of a start from QQ (extras platform "qq" and openid).
 */
public class QqUserModule extends Module implements UserLoginCallback {

    /**
     * QueryHandler prefers this record over launchRecord, and logout clears both.
     */
    public UserLoginRet loginRecord = null;
    public UserLoginRet launchRecord = null;
    public UserListener userListener;
    public Handler queryHandler;

    public QqUserModule() {
        this.name = "user_qq";
    }

    @Override
    public void init2() {
        Logger.d("YSDK_USER_QQ", "QQUserModule init start");
        // queryHandler stays null until this line runs, so calling queryUserInfo earlier throws
        // NullPointerException.
        queryHandler = new QueryHandler(d.k().a(0));
    }

    @Override
    public void setUserListener(UserListener userListener) {
        this.userListener = userListener;
    }

    @Override
    public void logout() {
        loginRecord = null;
        launchRecord = null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public UserLoginRet getLoginRet() {
        return loginRecord;
    }

    @Override
    public void login() {
        Logger.d("YSDK_USER_QQ", "QQ login needs the QQ app");
    }

    @Override
    public UserLoginRet getLastLoginRet() {
        return launchRecord;
    }

    @Override
    public void queryUserInfo(UserRelationListener listener) {
        // 4 is the only message code handleMessage acts on, and the listener travels in obj. The
        // record is read when the handler runs, not when the query is posted.
        Message message = queryHandler.obtainMessage(4);
        message.obj = listener;
        queryHandler.sendMessage(message);
    }

    /**
     * A start from QQ gives a wake-up and keeps its open_id as the launch record; any other intent
     * gives null.
     */
    @Override
    public WakeupRet handleIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // equals is called on the constant side, so a missing platform extra gives false instead
        // of an exception.
        if (extras == null || !ePlatform.QQ.pfStr().equals(extras.getString("platform"))) {
            return null;
        }
        WakeupRet wakeupRet = new WakeupRet();
        wakeupRet.platform = ePlatform.QQ.val();
        wakeupRet.flag = 103001;
        launchRecord = new UserLoginRet();
        launchRecord.platform = ePlatform.QQ.val();
        // A missing openid becomes "", which relationOf treats the same as having no record.
        launchRecord.open_id = extras.getString("openid", "");
        return wakeupRet;
    }

    @Override
    public void notifyLogin(UserLoginRet loginRet) {
    }

    /**
     * Builds the relation result from a login record: the user as one person, or ret 1 with
     * flag 3201 when there is no record.
     */
    public static UserRelationRet relationOf(UserLoginRet record, int platform) {
        UserRelationRet ret = new UserRelationRet();
        ret.platform = platform;
        // info_type 1 is set on both outcomes, the failure and the success.
        ret.info_type = 1;
        // For example, a launch record with open_id "" gives ret 1, flag 3201 and no persons.
        if (record == null || record.open_id == null || record.open_id.isEmpty()) {
            ret.ret = 1;
            ret.flag = 3201;
            return ret;
        }
        PersonInfo person = new PersonInfo();
        person.openId = record.open_id;
        person.nickName = record.nick_name;
        // Only the open_id and nickname are copied; the result holds just this one person.
        ret.persons.add(person);
        ret.ret = 0;
        ret.flag = 0;
        return ret;
    }

    public class QueryHandler extends Handler {
        public QueryHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4) {
                UserRelationListener listener = (UserRelationListener) msg.obj;
                // After logout both records are null, so the answer is ret 1 with flag 3201.
                UserLoginRet record = loginRecord != null ? loginRecord : launchRecord;
                UserRelationRet ret = relationOf(record, ePlatform.QQ.val());
                // The listener passed to queryUserInfo comes first, and userListener is used only
                // when it is null. When both are null, the result is dropped.
                if (listener != null) {
                    listener.OnRelationNotify(ret);
                } else if (userListener != null) {
                    userListener.OnRelationNotify(ret);
                }
            }
        }
    }
}

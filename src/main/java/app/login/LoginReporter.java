/*
 * Builds and sends a login-request analytics event. It merges the caller's parameters with the
 * login type, offer id and channel, and tags the event with the open id taken from a copy of the
 * current login record.
 */
package app.login;

import app.stat.ReportChannel;
import app.stat.EventReporter;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;

import java.util.HashMap;
import java.util.Map;

public class LoginReporter {

    public static void sendLoginRequest(int eventType, String loginType, Map extraParams, ePlatform platform) {
        Map<String, String> eventParams = null;
        if (extraParams == null) {
            eventParams = new HashMap<String, String>();
        } else {
            // The caller's map is used as is, so the keys added below also end up in it, and it
            // must accept put.
            eventParams = extraParams;
        }
        UserLoginRet copy = new UserLoginRet();
        // If UserApi has no service or resumed is false, the copy gets platform None and ret 1,
        // and open_id stays as a new UserLoginRet has it.
        UserApi.getInstance().copyLoginRecord(copy);

        eventParams.put("loginType", loginType);

        eventParams.put("offerid", d.k().l());
        eventParams.put("channel", d.k().f());
        EventReporter.reportWithEventType("YSDK_User_Login_Request", eventType,
                "user login request", platform.val(), copy.open_id, eventParams, System.currentTimeMillis(), true, ReportChannel.Default, "");
    }

    public static void sendDefaultLoginRequest(int eventType, String loginType, ePlatform platform) {

        Map<String, String> eventParams = new HashMap<String, String>();

        sendLoginRequest(eventType, loginType, eventParams, platform);
    }
}

/*
 * Adds message box context to events before sending them through EventReporter. reportWithPushId
 * puts the message id and H5 URL under pushId and loadH5. reportEventWithLogin fills platform and
 * open id from the current login record. reportEvent adds msg_version and stamps the current time.
 */
package msgbox;

import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.HashMap;
import java.util.Map;

import app.login.UserApi;
import app.msg.api.MsgConfig;
import app.stat.EventReporter;

/**
 * MsgBox使用EventReporter
 */
public class MsgBoxReporter {

    public static void reportWithPushId(String eventName, int error_code, String error_msg, String msgId, String h5_url) {

        Map<String, String> eventInfo = new HashMap<>();
        eventInfo.put("pushId", msgId);
        eventInfo.put("loadH5", h5_url);

        reportEventWithLogin(eventName, error_code, error_msg, eventInfo);
    }

    public static void reportEvent(String eventName, int error_code, String error_msg, int platform, String openId, Map eventInfo) {

        // A null map is replaced. A caller's map is modified in place, so it gains msg_version.
        eventInfo = eventInfo != null ? eventInfo : new HashMap();
        eventInfo.put("msg_version", MsgConfig.getInstance().getMsgBoxVersion());

        EventReporter.reportWithPlatform(
                eventName, error_code, error_msg, platform, openId, eventInfo, System.currentTimeMillis(), true
        );
    }

    public static void reportEventWithLogin(String eventName, int error_code, String error_msg, Map eventInfo) {

        UserLoginRet loginRet = UserApi.getInstance().getLoginRecord();
        reportEvent(eventName, error_code, error_msg, loginRet.platform, loginRet.open_id, eventInfo);
    }
}

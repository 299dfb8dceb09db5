/*
 * Wraps EventReporter calls for icon events. Each entry point creates a params map if it gets
 * null, puts "icon_version" from SdkInfo into it and adds the current time. The caller's own map
 * is changed, not copied, and any icon_version already in it is replaced. sendReport and
 * reportWithPolicy pass time in seconds, while reportWithCode passes milliseconds. reportEvent
 * takes platform and open id from the login record before going through reportWithCode.
 * ReportParams is a mutable holder that sendReport reads field by field.
 */
package app.icon;

import app.login.UserApi;
import app.stat.EventReporter;
import app.stat.PageType;
import app.stat.ReportChannel;
import app.sdk.SdkInfo;

import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.HashMap;
import java.util.Map;

public class ReportHelper {

    /**
     * Fields left unset reach EventReporter as null, or 0 for code.
     */
    public static class ReportParams {
        public String name;
        public int code;
        public String label;
        public Map params;
        public String action;
        public String tag;
        public String extra;
        public ReportChannel policy;
        public PageType callback;

        public void setAction(String action) {
            this.action = action;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setParams(Map params) {
            this.params = params;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setPolicy(ReportChannel policy) {
            this.policy = policy;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCallback(PageType callback) {
            this.callback = callback;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Needs a login record; its platform and open_id fill the two arguments the caller does not
     * give.
     */
    public static void reportEvent(String eventName, int stage, String eventCode, Map otherParams) {
        UserLoginRet record = UserApi.getInstance().getLoginRecord();
        ReportHelper.reportWithCode(eventName, stage, eventCode, record.platform, record.open_id, otherParams);
    }

    public static void sendReport(ReportParams params) {
        if (params.params == null) {
            // The new map is stored back into the holder, so the caller sees it after the call.
            params.params = new HashMap();
        }

        params.params.put("icon_version", SdkInfo.getInstance().getVersion());
        // Time is whole seconds: 12345678 ms becomes 12345.
        EventReporter.reportPage(params.name, params.code, params.label, params.params, System.currentTimeMillis() / 1000, true, params.callback, params.extra, params.action, params.policy, params.tag);
    }

    public static void reportWithCode(String action, int action_type, String event_code, int platform, String user_id, Map params) {
        if (params == null) {
            params = new HashMap();
        }

        params.put("icon_version", SdkInfo.getInstance().getVersion());
        // Unlike the other two senders, this passes milliseconds undivided.
        EventReporter.reportWithPlatform(action, action_type, event_code, platform, user_id, params, System.currentTimeMillis(), true);
    }

    public static void reportWithPolicy(String name, int code, String action, Map params, ReportChannel policy, String openid) {
        if (params == null) {
            params = new HashMap();
        }

        params.put("icon_version", SdkInfo.getInstance().getVersion());
        // Time is sent in whole seconds, with the channel and last argument passed through
        // unchanged.
        EventReporter.reportLoginEvent(name, code, action, params, System.currentTimeMillis() / 1000, true, policy, openid);
    }
}

/*
 * Builds analytics events and sends them through StatManager.getInstance().reportEventWithValues,
 * with every public entry point ending in report or reportError. The wrappers differ in where the
 * platform id and open id come from, either arguments or UserApi's login record. They also differ
 * in the seed map they pass as innerParams, such as event_type/event_target or page fields. report
 * layers sandbox fields, caller custom params and the ReportParams groups onto that seed in a
 * fixed order. If any ReportParams step throws, a separate YSDK_Report_Error event is sent and the
 * original event is still reported.
 */
package app.stat;

import android.util.Log;

import app.device.id.DeviceInfo2;
import app.login.UserApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import config.GameConfig;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    /**
     * 上报时不需要账户
     */
    public static void reportWithPlatform(String eventCode, int flag, String errorCode, int platformId, String openId, Map<String, ?> customParams, long startTime,
                               boolean isRealTime) {
        //平台 userid 通过参数传入
        report(eventCode, flag, errorCode, platformId, openId, null, customParams, startTime, isRealTime);
    }

    /**
     * 上报时需要有账户
     */
    public static void reportWithAccount(String eventCode, int flag, String errorCode, Map<String, ?> customParams, long startTime,
                               boolean isRealTime) {
        //平台 userid 从登录信息获取
        UserLoginRet loginRecord = UserApi.getInstance().getLoginRecord();
        // Reads platform and open_id straight off the login record without a null check, so this
        // needs a login record to exist; innerParams is null, so report starts from a fresh map.
        report(eventCode, flag, errorCode, loginRecord.platform, loginRecord.open_id, null, customParams, startTime, isRealTime);
    }

    /**
     * 上报时需要有账户
     */
    public static void reportAtNow(String eventCode, int flag, String errorCode, Map<String, ?> customParams) {
        // Passing the current time as startTime makes report compute a cost time of about 0 ms,
        // and the event is always sent real-time.
        reportWithAccount(eventCode, flag, errorCode, customParams, System.currentTimeMillis(), true);
    }

    /**
     * A non-null innerParams becomes the working map itself and is written into, so callers hand
     * in a fresh map; customParams is both merged into that map and passed separately to
     * buildEventParams and StatManager.
     */
    public static void report(String eventName, int resultInt, String resultString, int platformId, String openId, Map<String, Object> innerParams, Map<String, ?> customParams, long startTime,
                              boolean isRealTime) {
        // A resultInt of 0 is the only success value; any other code, negative ones included, is
        // reported as a failure.
        boolean success = resultInt == 0;
        long costTime = -1;     //如果不需要耗时操作，传递选项
        // A startTime of 0 or less keeps costTime at -1; otherwise it is elapsed wall-clock
        // milliseconds, e.g. a startTime 1000 ms before now gives 1000.
        if (startTime > 0) {
            costTime = System.currentTimeMillis() - startTime;
        }
        Map<String, Object> params = new HashMap<>();
        if (innerParams != null) {
            // Uses the caller's map rather than a copy, so every later put also lands in
            // innerParams.
            params = innerParams;
        }

        if (GameConfig.isSandbox()) {
            params.put("qimei", StatManager.getQimei());
            params.put("qimei36", DeviceInfo2.getQimei36());
            params.put("runEnv", "sandbox");
        }
        // Custom params are merged after the sandbox fields, so a custom key such as runEnv
        // replaces the sandbox value; the ReportParams steps below still write into the same map
        // afterwards.
        if (customParams != null) {
            params.putAll(customParams);
        }
        try {
            // These steps run in this order on one shared map; a throw at any step skips all the
            // remaining ones and leaves the map partly filled.
            ReportParams.addBizParams(params);
            ReportParams.buildErrorParams(resultInt, resultString, platformId, openId, params);
            ReportParams.addUserParams(params, openId, platformId);
            ReportParams.addDeviceParams(params);
            ReportParams.addAppParams(params);
            ReportParams.addLogParams(params);
            ReportParams.buildEventParams(params, eventName, startTime, resultInt, resultString, platformId, customParams);
            ReportParams.addLocationParams(params);
            ReportParams.addPluginParams(params);
        } catch (Throwable e) {
            // reportError also writes failedEventMessage into this same map, so the original event
            // sent below carries both failedEventName and the stack trace.
            params.put("failedEventName", eventName);
            reportError(params, e);
        }
        // Runs whether or not building the map failed, so a build error still produces the
        // original event, with a partial map.
        StatManager.getInstance().reportEventWithValues(eventName, success, costTime, -1, params, customParams, isRealTime);
    }

    public static void reportError(Map<String, Object> prarms, Throwable e) {
        // A null map is replaced so the stack trace still has somewhere to go; a non-null map is
        // modified in place.
        if (null == prarms) {
            prarms = new HashMap<>();
        }
        prarms.put("failedEventMessage", Log.getStackTraceString(e));
        ReportParams.addReportParams(prarms);
        // Error events are always sent real-time, marked unsuccessful, with cost time -1 and no
        // custom params.
        StatManager.getInstance().reportEventWithValues("YSDK_Report_Error", false, -1, -1, prarms, null, true);
    }

    public static void reportLoginSuccess(int errcode, String priMsg, int platformId, String openId, Map<String, ?> extraMap, long startTime,
                                          boolean isRealTime, ReportChannel channel, String eventTarget) {
        // Null extras become an empty map, so customParams reaching report is never null on this
        // path; reportLoginFail does the same.
        if (null == extraMap) {
            extraMap = new HashMap<>();
        }
        // The event name is fixed, but success is still decided by errcode in report, so an
        // errcode other than 0 yields an unsuccessful YSDK_User_Login_Success event.
        reportWithEventType("YSDK_User_Login_Success", errcode, priMsg, platformId, openId, extraMap, startTime,
                isRealTime, channel, eventTarget);
    }

    /**
     * 登录失败统计
     */
    public static void reportLoginFail(int errcode, String priMsg, int platformId, String openId, Map<String, ?> extraMap, long startTime,
                                       boolean isRealTime, ReportChannel channel, String eventTarget) {
        if (null == extraMap) {
            extraMap = new HashMap<>();
        }
        reportWithEventType("YSDK_User_Login_Fail", errcode, priMsg, platformId, openId, extraMap, startTime,
                isRealTime, channel, eventTarget);
    }

    public static void reportLoginEvent(String eventName, int resultInt, String resultString, Map<String, ?> customParams, long startTime,
                                        boolean isRealTime, ReportChannel channel, String eventTarget) {
        // Like reportWithAccount, this takes the identity from the login record and dereferences
        // it without a null check.
        UserLoginRet loginRecord = UserApi.getInstance().getLoginRecord();

        HashMap<String, Object> eventTypeMap = new HashMap<>();
        // event_type and event_target are added together and only when a channel is given; a null
        // eventTarget is stored as a null value. With no channel the seed map stays empty, the
        // same as a plain report.
        if (channel != null) {
            eventTypeMap.put("event_type", channel.getValue());
            eventTypeMap.put("event_target", eventTarget);
        }

        report(eventName, resultInt, resultString, loginRecord.platform, loginRecord.open_id, eventTypeMap, customParams, startTime,
                isRealTime);
    }

    public static void reportWithEventType(String eventName, int resultInt, String resultString, int platformId, String openId,
                                            Map<String, ?> customParams, long startTime,
                                            boolean isRealTime, ReportChannel channel, String eventTarget) {
        // Seeds the map the same way as reportLoginEvent, but the platform id and open id come
        // from the arguments instead of the login record.
        HashMap<String, Object> eventTypeMap = new HashMap<>();
        if (channel != null) {
            eventTypeMap.put("event_type", channel.getValue());
            eventTypeMap.put("event_target", eventTarget);
        }
        report(eventName, resultInt, resultString, platformId, openId, eventTypeMap, customParams, startTime, isRealTime);
    }

    public static void reportPage(String eventName, int resultInt, String resultString, Map<String, ?> customParams, long startTime,
                                  boolean isRealTime, PageType pageType, String pageId, String pvId, ReportChannel channel, String eventTarget) {
        HashMap<String, Object> pageParams = new HashMap<>();
        pageParams.put("page_id", pageId);
        // pageType must be non-null because getValue is called on it; pageId and pvId may be null
        // and are stored as null values.
        pageParams.put("page_type", pageType.getValue());
        pageParams.put("pv_id", pvId);

        if (channel != null) {
            pageParams.put("event_type", channel.getValue());
            pageParams.put("event_target", eventTarget);
        }

        UserLoginRet loginRecord = UserApi.getInstance().getLoginRecord();
        report(eventName, resultInt, resultString, loginRecord.platform, loginRecord.open_id, pageParams, customParams, startTime,
                isRealTime);
    }
}

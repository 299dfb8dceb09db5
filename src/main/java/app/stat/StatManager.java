/*
 * Singleton front for stat reporting that forwards calls to a StatCallback. The callback is looked
 * up as the "stat" module in ModuleManager and cached once found. getStatId, reportEventWithValues
 * and reportMap all go through getStatProvider. When no provider exists they fall back to "", to
 * false, or to doing nothing. The static helpers getQimei and getSdkAvailableFlag read device and
 * activity state directly, without the provider.
 */
package app.stat;

import com.tencent.ysdk.framework.verification.YSDKSupportVersion;

import java.util.Map;

import app.util.ActivityTracker;

import app.device.id.DeviceInfo2;

import app.module.Module;
import app.module.ModuleManager;

import app.util2.StringUtils;

@YSDKSupportVersion("1.0.0")
public class StatManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    public static volatile StatManager instance = null;
    public StatCallback provider;

    public static StatManager getInstance() {
        if (instance == null) {
            synchronized (StatManager.class) {
                // Checked again under the lock so that two racing threads create only one
                // instance.
                if (instance == null) {
                    instance = new StatManager();
                }
            }
        }

        return instance;
    }


    public final StatCallback getStatProvider() {
        // Only a found provider is cached; while it is null the lookup repeats on every call, so a
        // module registered later is still picked up.
        if (provider != null) {
            return provider;
        }
        final ModuleManager moduleManager = ModuleManager.getInstance();
        if (moduleManager != null) {
            Module module = moduleManager.getModule("stat");
            // A missing module, or one that does not implement StatCallback, leaves provider null.
            if (module instanceof StatCallback) {
                provider = (StatCallback) module;
            }
        }

        return provider;
    }

    public static String getQimei() {
        String mQimei16 = "";
        try {
            mQimei16 = DeviceInfo2.getQimei16();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mQimei16;
    }


    public String getStatId() {
        String statId = "";
        final StatCallback statProvider = getStatProvider();
        if (statProvider != null) {
            statId = statProvider.getStatId();
        }
        // A null or empty id from the provider is turned into "".
        if (!StringUtils.isEmpty(statId)) {
            return statId;
        }

        return "";
    }


    public static String getSdkAvailableFlag() {
        try {
            final Object activity = ActivityTracker.getInstance().getActivity();
            if (activity != null) {
                // "1" when ActivityTracker currently holds an activity, otherwise "0"; a thrown
                // error is reported and also gives "0".
                return String.valueOf(1);
            } else {
                return String.valueOf(0);
            }
        } catch (Throwable e) {
            EventReporter.reportError(null, e);
        }
        // 处理异常
        return String.valueOf(0);
    }


    public boolean reportEventWithValues(final String eventId, boolean isRealTime, long startTime, long endTime, Map<String, ?> logMap, Map<String, ?> sdkMap, boolean userCrashReport) {
        StatCallback statCallback = getStatProvider();
        if (statCallback != null) {
            return statCallback.reportEventWithValues(eventId,  isRealTime,  startTime, endTime, logMap, sdkMap, userCrashReport);
        }
        // false here means no provider was available, not that a report failed.
        return false;

    }



    /**
     * 基础上报接口
     *
     * @param eventId        上报ID
     * @param extraParams    上报参数
     * @param needRealTime 是否马上上报
     */
    public void reportMap(String eventId, Map<String, String> extraParams, boolean needRealTime) {
        final StatCallback statProvider = getStatProvider();
        if (statProvider != null) {
            // The provider's boolean result is discarded, so callers cannot tell whether the
            // report was accepted.
            statProvider.reportEventMap(eventId, extraParams, needRealTime);
        }
    }

}

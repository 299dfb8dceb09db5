/*
 * Runs app start-up: crash handling, AES, MMKV storage, the HTTP client, activity tracking, ad
 * tracking, OAID loading and then crash reporting, in the order onCreate calls them. Much of this
 * is gated on the stored is_first_enter flag, which defaults to true; while it is true, crash
 * reporting, event tracking, OAID loading, the chat SDK init and the process lookup are skipped.
 * Once the OAID loads, initConfig fetches remote config through ActivityUtils. Its listener stores
 * the results in static fields and MMKV, and a non-empty smId triggers reportDeviceId to post it.
 * Static fields hold the process-wide state these callbacks fill in.
 */
package com.dalnora.pack;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melneza.baseutils.AesUtils;
import com.melneza.baseutils.OaidHelper;
import com.melneza.retrofithttp.ConfigInterface;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.interceptors.GzipRequestInterceptor;
import com.melneza.retrofithttp.interceptors.HttpHeaderInterceptor;
import com.melneza.retrofithttp.interceptors.UrlCommonParamsInterceptor;
import com.melneza.retrofithttp.model.HttpHeaders;
import com.melneza.retrofithttp.model.HttpParams;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.entity.ConfigBean;
import com.dalnora.pack.utils.AppConfig;
import com.google.gson.Gson;
import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import activity.ActivityUtils;
import ad.AdManager;
import app.config.AppConfigManager;
import app.device.id.DeviceInfo2;
import report.EventReporter;
import sign.SignHelper;
import app.util.ActivityTracker;
import app.util.AppContext;
import app.util.AssetReader;
import app.util.ChannelHelper;
import app.util.Logger2;
import app.util.MmkvStore;
import app.util.PriorityThreadFactory;

public class BaseApplication extends Application {
    public static boolean readyFlag;
    public static String processName;
    public static Context appContext;
    /**
     * Set by the secondary-key callback in initConfig, and only when the config's hs_flag is true;
     * otherwise it stays empty.
     */
    public static String secondaryKey = "";
    /**
     * Holds the last value delivered to onSmId and stays empty until then; it is sent as-is in
     * every u_get_sm_id and u_get_sm_label report.
     */
    public static String smId = "";
    /**
     * Holds the raw string from the latest onConfigLoaded, kept even when it is empty, unlike the
     * parsed flags.
     */
    public static String configJson;
    /**
     * Counts activities that are started but not yet stopped, as kept by the lifecycle callbacks;
     * zero means no activity is visible.
     */
    public int startedActivityCount;
    /**
     * Set only on the first launch recorded by the second first-enter flag; it stays zero on later
     * launches.
     */
    public long firstEnterTime;

    public BaseApplication() {
        this.startedActivityCount = 0;
        this.firstEnterTime = 0L;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.dalnora.pack.utils.CrashHandler.getInstance().init(this);
        launchTime = System.currentTimeMillis();
        System.loadLibrary("msaoaidsec");
        AesUtils.getInstance().init(BaseApplication.this);
        // initMainProcess must run before findProcessName, because that lookup reads MMKV, which
        // initMainProcess initializes.
        initMainProcess();
        processName = findProcessName(getApplicationContext(), android.os.Process.myPid());
        // Crash uploads are enabled only when the process name equals the fixed name string. On a
        // first run findProcessName returns that string without a lookup, though initCrashReport
        // then returns early anyway.
        initCrashReport(TextUtils.equals(processName, "com.dallenia.yzmfxs"));
    }

    /**
     * Wall-clock time of onCreate in milliseconds; nothing in this class reads it.
     */
    public static long launchTime;

    public final void initCrashReport(boolean uploadProcess) {
        // The flag defaults to true, so a fresh install with nothing stored gets no crash
        // reporting.
        if (MmkvStore.getBoolean("is_first_enter", true)) {
            return;
        }
        Logger2.log("test_start", "appboxapplication initBugLy--------------start");
        // Crash Handler 进行初始化
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());

        // A failure here only leaves the device id out of the strategy; initialization still goes
        // on.
        try {
            String deviceId = DeviceInfo2.getDeviceId();
            Logger2.log("initBugLy", deviceId);
            strategy.setDeviceID(deviceId);
        } catch (Exception e) {
            Logger2.logMessage("initBugLy exception");
        }
        try {
            strategy.setAppChannel(ChannelHelper.getChannel(this));
        } catch (Exception exception) {
        }
        // Runs when a crash is caught, and the returned map is attached to the report as extra
        // key-value data.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                String exceptionTrace = null;
                // The activity comes from the last onActivityResumed, so it may be one that has
                // since been paused or stopped.
                if (ActivityTracker.getInstance().getActivity() != null) {
                    exceptionTrace = String.valueOf(ActivityTracker.getInstance().getActivity().getComponentName());
                    map.put("crash_activity", exceptionTrace);
                }
                //允许向bugly上传x5core的崩溃日志
                try {
                    String x5crashInfo = WebView.getCrashExtraMessage(getAppContext());
                    map.put("x5crashInfo", x5crashInfo);
                } catch (Exception e) {
                }
                return map;
            }
        });
        strategy.setUploadProcess(uploadProcess);
        // Debug mode is passed as false, and the upload-process choice comes from onCreate.
        CrashReport.initCrashReport(getApplicationContext(), AppConfig.getAppKey(), false, strategy);
        Logger2.log("test_start", "appboxapplication initBugLy--------------end");
    }

    public final void copyAdConfigIfMissing() {
        // The bundled asset is copied only when the stored ad config is empty or missing, so a
        // stored value is never overwritten by it.
        String adConfigStr = SharedPreferencesHelper.getInstance(this).getString("liquid_ad_config");
        if (TextUtils.isEmpty(adConfigStr)) {
            String content = AssetReader.readAssetText(this, "ad_config.json");
            SharedPreferencesHelper.getInstance(this).putString("liquid_ad_config", content);
        }
    }

    public final void initAdTracker() {
        Context context = getAppContext();
        // getAppContext can return null if both reflective lookups fail, and tracking is skipped
        // in that case.
        if (context == null) {
            return;
        }
        if (!MmkvStore.getBoolean("is_first_enter", true)) {
            EventReporter.startTracking();
        }
    }

    //OAID加载完成后再初始化配置和广告
    public final void loadOaidDelayed() {
        // The OAID listener drives the rest of start-up: when onLoad fires, remote config and then
        // ads are initialized.
        if (!MmkvStore.getBoolean("is_first_enter", true)) {
            final long startTime = System.currentTimeMillis();
            OaidHelper.getInstance().loadOaid(new OaidHelper.OnOaidLoadListener() {
                @Override
                public void onLoad() {
                    HashMap<String, String> map = new HashMap<>();
                    // Elapsed milliseconds between the request and the callback; for example, 120
                    // if onLoad fires 120 ms after loadOaid is called.
                    map.put("time", (System.currentTimeMillis() - startTime) + "");
                    map.put("status", "second_load");
                    EventReporter.report("u_get_oaid_new", map);
                    // Passing null means no caller gets the raw config, but the listener still
                    // stores the parsed values.
                    initConfig(null);
                    AdManager.getInstance().initAds();
                }
            }, 10);
        }
        // Runs on every launch regardless of is_first_enter but acts only once per install,
        // because the flag is cleared right after the timestamp is written.
        if (MmkvStore.getBoolean("is_first_enter_vivo", true)) {
            firstEnterTime = System.currentTimeMillis();
            SharedPreferencesHelper.getInstance(this).putLong("local_used_time", firstEnterTime);
            MmkvStore.putBoolean("is_first_enter_vivo", false);
        }
    }

    public final void initMainProcess() {
        AppContext.getInstance().init(this, false);
        // Must come before every MmkvStore read, starting with the versionCode restore just below.
        MMKV.initialize(this);
        AppContext.getInstance().init(this, false);
        // 是否需要审核
        AppConfigManager.versionCode = MmkvStore.getInt("key_reviewing", AppConfigManager.versionCode);
        // 网络请求框架初始化
        initRetrofit();
        Logger2.log("cccyy", "initMainProcess");
        // Registered before any activity starts, so the first start is counted and reported.
        registerLifecycleLogger();
        initAdTracker();
        loadOaidDelayed();
        copyAdConfigIfMissing();
        // The chat SDK init runs on its own thread so onCreate does not wait for it; it is still
        // skipped on a first run.
        PriorityThreadFactory.createThread("initApplicationCreate", new Runnable() {
            @Override
            public void run() {
                if (!MmkvStore.getBoolean("is_first_enter", true)) {
                    startMeiqia(BaseApplication.this);
                }
            }
        }).start();
    }

    public final void initRetrofit() {
        RetrofitHttpManager.init(this);
        // Read and connect timeouts are 60000 ms; a retry count of 3 and a retry delay increment
        // of 500 are passed to the manager.
        RetrofitHttpManager.getInstance()
                .debug("RetrofitHttpManager", false)
                .setReadTimeOut(60000L)
                .setConnectTimeout(60000L)
                .setRetryCount(3)
                .setRetryIncreaseDelay(500)
                .setBaseUrl("https://app.backend.example/")
                .addCommonHeaders(new HttpHeaders())
                .addCommonParams(new HttpParams())
                .addInterceptor(new GzipRequestInterceptor())
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(new UrlCommonParamsInterceptor(new ConfigInterface() {
                    @Override
                    public String getUserId() {
                        return AccountManager.getInstance().getUid();
                    }

                    @Override
                    public String getYId() {
                        return AccountManager.getInstance().currentYid();
                    }
                }, ""));
    }

    /**
     * Static accessors that the anonymous lifecycle callbacks use to read and write the counter.
     */
    public static int getStartedActivityCount(BaseApplication baseApplication) {
        return baseApplication.startedActivityCount;
    }

    public static void setStartedActivityCount(BaseApplication baseApplication, int count) {
        baseApplication.startedActivityCount = count;
    }

    /**
     * 注册页面切换监听
     */
    public final void registerLifecycleLogger() {
        Logger2.log("cccyy", "regiesterLifeStyle");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // A zero count means no activity was visible, so this start is the first launch or
                // a return to the foreground. For example, A starts (0→1, reported); A opens B, so
                // B starts (1→2) and A stops (2→1) with no report; Home stops B (1→0); reopening
                // goes 0→1 and is reported.
                if (getStartedActivityCount(BaseApplication.this) == 0) {
                    EventReporter.report("app_hot_launch", null);
                }
                setStartedActivityCount(BaseApplication.this, getStartedActivityCount(BaseApplication.this) + 1);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger2.log("cccyy", "onActivityCreated activity " + activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Keeps the most recently resumed activity for the crash callback's crash_activity
                // entry.
                ActivityTracker.getInstance().setActivity(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pairs with onActivityStarted; the created, paused and destroyed callbacks leave
                // the count unchanged.
                setStartedActivityCount(BaseApplication.this, getStartedActivityCount(BaseApplication.this) - 1);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }



            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Alias for reportDeviceId, called from onSmId.
     */
    public static void refreshDeviceId() {
        reportDeviceId();
    }

    public static void reportDeviceId() {
        // Each call yields two u_get_sm_id events: status get before the post, then error or
        // success from the callback.
        Map<String, String> map = new HashMap<>();
        map.put("sm_id", smId);
        map.put("status", "get");
        EventReporter.report("u_get_sm_id", map);
        // The body is the JSON object {"did": smId}, AES-encrypted only when encryptResponses is
        // set, and sent as the business_data parameter.
        Map<String, String> smIdObject = new HashMap<>();
        smIdObject.put("did", smId);
        String smIdJson = new Gson().toJson(smIdObject);
        String encryptedSmIdJson = AppConfigManager.encryptResponses ? AesUtils.encrypt(smIdJson) : smIdJson;

        PostRequest service = RetrofitHttpManager.post("https://app.backend.example/shumeng_report")
                .params("business_data", encryptedSmIdJson);
        service.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger2.log("shuzilm", e.getMessage());

                Map<String, String> errorMap = new HashMap<>();
                errorMap.put("sm_id", smId);
                errorMap.put("status", "error");
                EventReporter.report("u_get_sm_id", errorMap);
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Logger2.log("shuzilm", response);
                Map<String, String> successMap = new HashMap<>();
                successMap.put("status", "success");
                successMap.put("sm_id", smId);
                EventReporter.report("u_get_sm_id", successMap);
            }
        });
    }

    /**
     * Receives the raw config string from initConfig before it is parsed, including an empty
     * result.
     */
    public interface ConfigCallback {
        void onConfigResult(String result);
    }

    /**
     * The request is built from the app keys, signature, channel, device id and the OAID (passed
     * as platform); within this class it is called only from the OAID load callback, so the OAID
     * has already loaded.
     */
    public static void initConfig(final ConfigCallback callback) {
        Logger2.log("MainActivity", ChannelHelper.getChannel(AppContext.getContext()));
        ActivityUtils.Builder builder = new ActivityUtils.Builder()
                .setRsaKey(com.dalnora.pack.utils.AppConfig.getRsaPublicKey())
                .setCodeId(com.dalnora.pack.utils.AppConfig.getCodeId())
                .setRsaKeyCopy(com.dalnora.pack.utils.AppConfig.getRsaPublicKeyCopy())
                .setSignature(SignHelper.sign(AppContext.getContext()))
                .setChannel(ChannelHelper.getChannel(AppContext.getContext()))
                .setContext(AppContext.getContext())
                .setDeviceId(DeviceInfo2.getDeviceId())
                .setPlatform(OaidHelper.getInstance().getOaid())
                .setDomain("backend.example/")
                .setDebug(false);
        ActivityUtils.init(builder.build(), new ActivityUtils.ConfigListener() {
                    public ConfigBean config;
                    @Override
                    public void onConfigLoaded(String configJsonString) {
                        Logger2.log("MainActivity configResult", configJsonString + "  ");
                        if (callback != null) {
                            callback.onConfigResult(configJsonString);
                        }
                        configJson = configJsonString;
                        // An empty string skips every flag update below, so the values saved by
                        // the last successful load stay in place.
                        if(!TextUtils.isEmpty(configJsonString)) {
                            Gson gson = new Gson();
                            config = gson.fromJson(configJsonString, ConfigBean.class);
                            MmkvStore.putBoolean("key_ad_status", config.forbid_screen);
                            // Saved with the same channel check as versionCode below, which the
                            // next launch starts from.
                            MmkvStore.putInt("key_reviewing", config.forbid_red_envelope && !ChannelHelper.getChannel(AppContext.getContext()).equals("vivo") ? 1 : 0);
                            // Example: with forbid_red_envelope true, versionCode is 0 on the
                            // excluded channel and statusCode is still 1; on any other channel
                            // both are 1.
                            AppConfigManager.versionCode = config.forbid_red_envelope && !ChannelHelper.getChannel(AppContext.getContext()).equals("vivo") ? 1 : 0;
                            AppConfigManager.statusCode = config.forbid_red_envelope ? 1 : 0;
                            if (config.hs_flag) {
                                // The key arrives asynchronously, and secondaryKey keeps its
                                // previous value until then.
                                ActivityUtils.requestSecondaryKey(new ActivityUtils.SecondaryKeyListener() {
                                    @Override
                                    public void onSecondaryKey(String key) {
                                        secondaryKey = key;
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onSmId(String smIdValue) {
                        // smId is stored before the report so reportDeviceId sends this value; an
                        // empty value is stored but not posted.
                        smId = smIdValue;
                        EventReporter.setSmId(smIdValue);
                        Logger2.log("MainActivity APP_KEY", smIdValue + "  ");
                        if(!smIdValue.isEmpty()) {
                            refreshDeviceId();
                        }
                    }

                    @Override
                    public void onSmLabel(String labelValue) {
                        // Uses whatever onSmId last stored, which is the empty initial value if
                        // the label arrives first.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("sm_label", labelValue);
                        map.put("sm_id", smId);
                        EventReporter.report("u_get_sm_label", map);
                    }
                }, new ActivityUtils.DeviceInfoListener() {
                    @Override
                    public void onDeviceInfo(Map<String, String> deviceInfo) {
                        Logger2.log("MainActivity APP_KEY", deviceInfo + "  ");
                        // The device info map is forwarded unchanged as the event's parameters.
                        EventReporter.report("b_device_info_report", deviceInfo);
                    }
                });

    }

    public static String findProcessName(Context context, int pid) {
        // On a first run the fixed name is returned without querying ActivityManager.
        if (MmkvStore.getBoolean("is_first_enter", true)) {
            return "com.dallenia.yzmfxs";
        }
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the service, the process list or a matching pid is missing; onCreate
        // then disables crash uploads.
        if (activityManager == null) return null;
        List<ActivityManager.RunningAppProcessInfo> processInfoList =
                activityManager.getRunningAppProcesses();
        if (processInfoList == null || processInfoList.isEmpty()) return null;
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == pid) return info.processName;
        }
        return null;
    }

    public static synchronized Context getAppContext() {
        // appContext is assigned only in this method and is reused once non-null; synchronized
        // keeps two threads from resolving it at the same time.
        if (appContext == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                appContext = (Context) activityThread.getDeclaredMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Second fallback, used when currentApplication threw or returned null.
        if (appContext == null) {
            try {
                Class<?> appGlobals = Class.forName("android.app.AppGlobals");
                Method getInitialApplication = appGlobals.getMethod("getInitialApplication");
                Application app = (Application) getInitialApplication.invoke(null, null);
                if (app != null) {
                    appContext = app;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appContext;
    }

    /**
     * Static entry point used by the background thread started in initMainProcess.
     */
    public static void startMeiqia(BaseApplication application) {
        application.initMeiqia();
    }

    public final void initMeiqia() {
        // Both callbacks are empty, so a failed initialization goes unnoticed and is never
        // retried.
        MQConfig.init(getAppContext(), AppConfig.getSignKey(), new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // 初始化成功
            }

            @Override
            public void onFailure(int code, String message) {
                // 初始化失败
            }
        });
    }
}

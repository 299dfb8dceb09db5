/*
 * Runs the splash screen. On first launch it shows a privacy agreement dialog, and only after the
 * user accepts does it replay cached events and start cookies, ads and config. Returning users go
 * straight to config, auto-login and the splash ad path. Startup steps race against timers on the
 * main-thread handler, and boolean flags (isInit, isTimeOut, isLoadAdFinish) let only the first
 * arrival of each race move on. The paths end in startHomeActivity, which checks ban state,
 * network and login before opening HomeActivity. When no user is logged in it starts a tourist
 * login and waits for a LoginEvent to call it again, and canJump defers the jump while the screen
 * is not in front.
 */
package com.dalnora.pack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melneza.baseutils.TaskManager;
import com.melneza.retrofithttp.CookieUtils;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.utils.AppConfig;
import com.liquid.adx.sdk.AdTool;
import com.dallenia.yzmfxs.databinding.SplashActivityBinding;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ad.AdHandler;
import ad.AdManager;

import app.account.AccountManager;
import app.config.AppConfigManager;
import app.device.id.DeviceInfo2;
import app.dialog.DialogHelper;
import event.LoginEvent;
import net.NetworkUtils;
import report.EventReporter;
import app.util.ActivityTracker;
import app.util.AppContext;
import app.util.Logger2;
import app.util.ChannelHelper;
import app.util.MmkvStore;
import app.util.PriorityThreadFactory;

public class WelcomeActivity extends AppBaseActivity implements AdHandler.Callback {

    private static final String TAG = "WelcomeActivityTag";


    /**
     * What code of an AdHandler message means: fall back to home if no splash ad has shown or
     * failed; initData posts it with a 5000 ms delay.
     */
    private static final int MSG_GO_MAIN = 1;

    /**
     * False until the first onResume; startHomeActivity only navigates when this is true, and
     * otherwise sets it so that the next onResume navigates.
     */
    public boolean canJump = false;

    private SplashActivityBinding binding;
    private BaseDialog infoProtectedDialog;
    // 是否加载完一个广告
    private boolean isLoadAdFinish = false;
    /**
     * Constructed with this activity as its callback; handleMsg is the callback method that acts
     * on MSG_GO_MAIN, and onPause and onDestroy clear its queue.
     */
    private final AdHandler mAdHandler = new AdHandler(this);

    /**
     * Main-thread handler for the delayed startup steps; onDestroy removes everything still queued
     * on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isInit = false; // 保证同一时间只会有一个回调

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Logger2.log(TAG, "onCreate");
        // When this activity is not the root of its task and was started by a launcher MAIN
        // intent, it finishes and returns before registering for events or inflating the view.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        EventBus.getDefault().register(this);
        Map<String, String> map = new HashMap<>();
        // Elapsed ms since launchTime; for example, launched at 1000 with the clock now at 1350
        // gives "350".
        long time = System.currentTimeMillis() - BaseApplication.launchTime;
        map.put("duration", time + "");
        EventReporter.report("b_welcome_oncreate", map);

        binding = SplashActivityBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        initLauncher();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only second and later resumes jump home, since the first resume just arms canJump. If
        // startHomeActivity ran while paused and set canJump, coming back to the screen completes
        // the jump here.
        if (canJump) {
            startHomeActivity();
        }
        canJump = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        canJump = false;
        // Cancels the 5 s ad fallback while the screen is hidden.
        mAdHandler.removeCallbacksAndMessages(null);
    }


    private void initLauncher() {
        handleUserAgreement();
    }

    private void handleUserAgreement() {
        /*
         * 需要同意隐私协议之后才能初始化广告等
         */
        if (MmkvStore.getBoolean("is_first_enter", true)) {
            EventReporter.report("b_first_show_agreement", new HashMap<>());
            // A one-element array so the lambdas can record a refusal; the dismiss listener reads
            // it to tell a refusal from an acceptance.
            final boolean[] hasClickRefuse = {false};
            infoProtectedDialog = DialogHelper.showOpenInfoProtectedDialog(this,
                    () -> {
                        hasClickRefuse[0] = true;
                        if (infoProtectedDialog != null) {
                            infoProtectedDialog.dismiss();
                        }
                        finish();
                    });
            // Any dismissal not caused by refusing counts as acceptance: it clears the first-enter
            // flag, replays cached events, then starts the init work.
            infoProtectedDialog.setOnDismissListener(dialog -> {
                Logger2.log(TAG, "infoProtectedDialog onDismiss");
                if (!hasClickRefuse[0]) {
                    Logger2.log(TAG, "infoProtectedDialog onDismiss1");
                    MmkvStore.putBoolean("is_first_enter", false);
                    EventReporter.flush();
                    setTracker();
                    CookieUtils.init();
                    // Races this task callback against oaidRunnable, posted 1200 ms later. The
                    // first to run sets isInit and calls isNext, and this callback also cancels
                    // the pending runnable.
                    TaskManager.getInstance().startTask(true, () -> {
                        if (isInit) {
                            return;
                        }
                        isInit = true;
                        handler.removeCallbacks(oaidRunnable);
                        isNext();
                    }, 2);
                    handler.postDelayed(oaidRunnable, 1200);
                    // Skips ad init when HomeActivity has already done it.
                    if (!HomeActivity.isAdInit) {
                        AdManager.getInstance().initAds();
                        AccountManager.getInstance().setUserInfoForAd();
                    }
                }
            });

            // Consumes the first Back press so Back cannot dismiss the dialog and be taken as
            // acceptance.
            infoProtectedDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
            EventReporter.report("b_provicy_show", new HashMap<>());
            infoProtectedDialog.show();
        } else {
            AppConfigManager.requestConfig();
            AccountManager.getInstance().autoLoginIfNeeded(1);
            // key_watch_rule is read once and then reset, so readyFlag is true only on the first
            // launch after the key was set.
            BaseApplication.readyFlag = MmkvStore.getBoolean("key_watch_rule", false);
            if (BaseApplication.readyFlag) {
                MmkvStore.putBoolean("key_watch_rule", false);
            }
            TaskManager.getInstance().startTask(false, null, 3);
            initData();
        }
    }

    // 初始化对应的业务数据
    private void initData() {
        Logger2.log(TAG, "initData");
        // Closes the agreement dialog if it is still showing.
        if (infoProtectedDialog != null) {
            infoProtectedDialog.dismiss();
        }
        // When this returns true, no splash ad is requested and home opens after 1000 ms;
        // otherwise the ad path below runs.
        if (AppConfigManager.isAdEnabled()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchHome(WelcomeActivity.this);
                }
            }, 1000);
            return;
        } else {
            long l = System.currentTimeMillis() - BaseApplication.launchTime;
            Map<String, String> map = new HashMap<>();
            map.put("duration", l + "");
            // wait_time equals duration here; onAdShow later reports its wait_time relative to
            // this moment.
            map.put("wait_time", l + "");
            EventReporter.report("b_splash_ad_start", map);
            // Fallback: message 1 (MSG_GO_MAIN) reaches handleMsg after 5000 ms and jumps home
            // unless onAdShow or onError cancelled it first.
            mAdHandler.sendEmptyMessageDelayed(1, 5000L);
            handler.postDelayed(() -> {
                // Without an ad SDK instance the ad is skipped and home opens at once.
                if (AdTool.getAdTool() == null) {
                    EventReporter.report("b_splash_ad_error", null);
                    startHomeActivity();
                    return;
                }
                AdManager.getInstance().loadSplashAd2(binding.rootView, new AdManager.SplashAdCallback() {

                    @Override
                    public void onTimeout2() {
                        launchHome(WelcomeActivity.this);
                    }

                    @Override
                    public void onAdTimeOver() {
                        launchHome(WelcomeActivity.this);
                    }

                    @Override
                    public void onAdShow() {
                        Map<String, String> map = new HashMap<>();
                        map.put("duration", System.currentTimeMillis() - BaseApplication.launchTime + "");
                        // Time from the request to display: with l = 800 and the ad shown 2300 ms
                        // after launch, wait_time is 1500.
                        map.put("wait_time", System.currentTimeMillis() - BaseApplication.launchTime - l + "");
                        EventReporter.report("b_splash_ad_show", map);
                        // An ad is on screen, so the 5 s fallback is cancelled and isLoadAdFinish
                        // stops handleMsg from jumping over it.
                        mAdHandler.removeCallbacksAndMessages(null);
                        isLoadAdFinish = true;
                    }

                    @Override
                    public void onAdSkip() {
                        launchHome(WelcomeActivity.this);
                    }

                    @Override
                    public void onError() {
                        mAdHandler.removeCallbacksAndMessages(null);
                        isLoadAdFinish = true;
                        launchHome(WelcomeActivity.this);
                    }
                });
            }, 1200);
        }
    }

    /**
     * Backup for the agreement flow's task callback, posted 1200 ms after acceptance; the isInit
     * check keeps isNext from running twice.
     */
    private final Runnable oaidRunnable = () -> TaskManager.getInstance().startTaskDelayed(() -> {
        if (isInit) {
            return;
        }
        isInit = true;
        isNext();
    }, 12);

    /**
     * Timeout that isNext posts for 5000 ms: if initConfig has not answered by then, it sets
     * isTimeOut so the late callback is ignored, and moves on.
     */
    private final Runnable fanzuobiRunnable = new Runnable() {
        @Override
        public void run() {
            EventReporter.report("b_load_fan_timeout", null);
            isTimeOut = true;
            next();
        }
    };

    boolean isTimeOut = false;

    /**
     * Starts BaseApplication.initConfig and a 5 s timer. If the callback arrives first it cancels
     * the timer; if the timer fires first the callback returns early; either way next runs after
     * the first of the two.
     */
    private void isNext() {
        long start = System.currentTimeMillis();
        EventReporter.report("b_start_load_fan", null);
        BaseApplication.initConfig(o -> {
            if (isTimeOut) {
                return;
            }
            long end = System.currentTimeMillis();
            // Load time in ms; for example, started at 5000 and answered at 5400 gives "400".
            long l = end - start;
            Map<String, String> map = new HashMap<>();
            map.put("time", l + "");
            EventReporter.report("b_load_fan_normal", map);
            handler.removeCallbacks(fanzuobiRunnable);
            next();
        });
        //定时5秒
        handler.postDelayed(fanzuobiRunnable, 5000);
    }


    /**
     * Shared finish of the first-launch path: config, auto-login, crash reporting and MQ init,
     * then home after 1500 ms. Unlike the returning-user branch, it also reports agreement URLs
     * when readyFlag is set.
     */
    private void next() {
        AppConfigManager.requestConfig();
        AccountManager.getInstance().autoLoginIfNeeded(1);
        initBugLy();
        initMQ();
        BaseApplication.readyFlag = MmkvStore.getBoolean("key_watch_rule", false);
        if (BaseApplication.readyFlag) {
            AppConfigManager.reportAgreementUrls();
            MmkvStore.putBoolean("key_watch_rule", false);
        }
        handler.postDelayed(() -> startHomeActivity(), 1500);
    }

    private void setTracker() {
        // Replays events cached under key_tracker_cache on a background thread. The cache is a
        // JSON array whose items hold event_name and params, where params is a JSON map, and null
        // params become an empty map.
        PriorityThreadFactory.createThread("tracker_cache", new Runnable() {
            @Override
            public void run() {
                String value = MmkvStore.getString("key_tracker_cache", "");
                if (!TextUtils.isEmpty(value)) {
                    JSONArray array = JSON.parseArray(value);
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject json = JSON.parseObject(array.getString(i));
                        if (json != null) {
                            String key = json.getString("event_name");
                            String v = json.getString("params");
                            Map<String, String> map = JSON.parseObject(v, Map.class);
                            if (map == null) {
                                map = new HashMap<String, String>();
                            }
                            Logger2.log("saveString", key + "  " + map.toString());
                            EventReporter.report(key, map);
                        }
                    }
                }
                // Clears the cache after replay, also when it was empty.
                MmkvStore.putString("key_tracker_cache", "");
            }
        }).start();
    }

    private void startHomeActivity() {
        // Ban state ends this method on a dialog with no navigation.
        if (AppConfigManager.peakingCity) {
            DialogHelper.showBanDialog(this);
        } else if (!NetworkUtils.isNetworkAvailable(WelcomeActivity.this)) {
            // Dismissing the no-network dialog reruns handleUserAgreement, which takes the
            // returning-user branch once the agreement was accepted.
            DialogHelper.showNoNetDialog(this, dialog -> handleUserAgreement());
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("reviewing", String.valueOf(AppConfigManager.versionCode));
            EventReporter.report("b_come_in_show", map);
            // A LoginEvent with code 1 later re-enters this method through onMessageEvent.
            if (!AccountManager.getInstance().isUserLogin()) {
                AccountManager.getInstance().touristsLogin();
            } else if (canJump) {
                // After 200 ms, opens HomeActivity and finishes the splash so Back does not return
                // to it.
                binding.getRoot().postDelayed(() -> {
                    startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                    finish();
                }, 200);
            } else {
                // Paused: arms canJump so that the next onResume performs the jump.
                canJump = true;
            }
        }
    }

    /**
     * Delivered on the main thread. Code 1 is a successful login that retries the jump; code 2
     * calls showWxLoginDialog if the user is still logged out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        switch (event.code) {
            case 1: {
                EventReporter.report("u_loading_login_success", null);
                startHomeActivity();
            }
            break;
            case 2:
                if (!AccountManager.getInstance().isUserLogin()) {
                    DialogHelper.showWxLoginDialog(this, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes pending delayed steps so none runs against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        mAdHandler.removeCallbacksAndMessages(null);
    }



    private void initMQ() {
        // Both init callbacks ignore the result.
        MQConfig.init(BaseApplication.getAppContext(), AppConfig.getSignKey(), new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * 初始化crashreport
     */
    private void initBugLy() {
        // Crash reporting is not set up before the agreement has been accepted.
        if (MmkvStore.getBoolean("is_first_enter", true)) {
            return;
        }
        // 配置
        Logger2.log("test_start","appboxapplication initBugLy--------------start");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        try {
            String deviceId = DeviceInfo2.getDeviceId();
            Logger2.log("initBugLy",deviceId);
            strategy.setDeviceID(deviceId);
        } catch (Exception e) {
            Logger2.logMessage("initBugLy exception");
        }
        try {
            strategy.setAppChannel(ChannelHelper.getChannel(getApplicationContext()));
        } catch (Exception e) {
        }
        // Adds the foreground activity and the WebView crash extra message to each crash report; a
        // failure reading the latter is swallowed.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                Map<String, String> map = new LinkedHashMap<>();
                if (ActivityTracker.getInstance().getActivity() != null) {
                    map.put("crash_activity", ActivityTracker.getInstance().getActivity().getComponentName() + "");
                }
                try {
                    map.put("x5crashInfo", WebView.getCrashExtraMessage(AppContext.getContext()));
                } catch (Exception e) {
                }
                return map;//map将被存入错误
            }
        });
        strategy.setUploadProcess(true);
        // 初始化CrashReport
        CrashReport.initCrashReport(getApplicationContext(), AppConfig.getAppKey(), false, strategy);

        try {
            // 用户账户ID
            CrashReport.setUserId(AccountManager.getInstance().getUid());
        } catch (Exception e) {
            // Fallback user ID used when the account lookup throws.
            CrashReport.setUserId("UNKNOWN|UNKNOWN");
        }
        Logger2.log("test_start","appboxapplication initBugLy--------------end");
    }

    @Override
    public String getPageId() {
        return "p_splash";
    }

    @Override
    public void handleMsg(Message msg) {
        // Jumps only if no ad has shown or failed yet; otherwise the ad callbacks drive
        // navigation.
        if (msg.what == MSG_GO_MAIN && !isLoadAdFinish) {
            Logger2.log(TAG, "jump to plugin main activity");
            startHomeActivity();
        }
    }

    /**
     * Static helper the ad callbacks use to reach the private startHomeActivity on the given
     * instance.
     */
    public static void launchHome(WelcomeActivity welcomeActivity) {
        welcomeActivity.startHomeActivity();
    }

    /**
     * Sets the instance's isLoadAdFinish, the flag that handleMsg checks before its fallback jump.
     */
    public static void setLoadAdFinish(WelcomeActivity welcomeActivity, boolean z) {
        welcomeActivity.isLoadAdFinish = z;
    }

    /**
     * Returns the instance's AdHandler, which carries the 5 s fallback message.
     */
    public static AdHandler getAdHandler(WelcomeActivity welcomeActivity) {
        return welcomeActivity.mAdHandler;
    }
}

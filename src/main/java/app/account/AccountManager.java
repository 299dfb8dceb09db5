/*
 * Keeps the app's signed-in account as a single process-wide instance. The identity (yid, user id,
 * name) is loaded from MMKV when the instance is built, copied into the HTTP cookie "yid", and
 * rewritten by each login flow. Each login method builds a JSON payload of device values,
 * optionally AES-encrypts it, and posts it as the business_data field. On a response code of 1 it
 * stores the returned identity, then calls refreshUserInfo to pull profile, balance and remote
 * configuration. UI code learns of changes through AccountListener callbacks posted to the
 * main-thread handler, and through EventBus events.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.CookieUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.R;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.message.PersonRefreshMessageEvent;
import com.dalnora.pack.utils.ChapterConfig;
import com.google.gson.Gson;
import com.liquid.adx.sdk.AdTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfigManager;

import app.util.AppContext;
import app.util.Logger2;
import app.util.MmkvStore;
import app.util.ToastHelper;

import report.EventReporter;

import app.track.ReadingTimeTracker;

import org.greenrobot.eventbus.EventBus;

import event.LoginEvent;

import activity.ActivityUtils;

/**
 * Identity fields (yid, name, user id, create time) are static, so the static getters and setters
 * work without an instance. Profile, balance and flag fields belong to the instance that
 * getInstance returns.
 */
public class AccountManager {

    /**
     * Starts as the sentinel "yid_not_init" and is replaced by the constructor with the stored
     * value. isUserLogin treats this value and the other sentinels as logged out. Volatile, so a
     * yid written on a network thread is visible to the main thread.
     */
    public static volatile String mYID = "yid_not_init";
    public static String mUsername = "";
    public static String mCreateTime = "";
    public static String mUserId = "";
    /**
     * Set to true by refreshUserInfo before each profile request.
     */
    public boolean mRequestUserInfol = false;
    public static volatile AccountManager sInstance = null;
    public Context mContext = null;
    /**
     * Guard for autoLogin: getAndSet lets only one auto-login request be in flight, and both of
     * its callbacks clear the flag.
     */
    public AtomicBoolean mOnAutoLogin = new AtomicBoolean(false);
    /**
     * Set to true by touristsLogin; autoLogin and updateUserInfo set it from the server's tourist
     * flag.
     */
    public boolean mIsTourist = false;
    public String mNickname = "";
    public double mCashBalance = 0;
    // Set by the last withdrawal: the extra amount credited and the chapters to read before the next one.
    public double extraBalance;
    public String nextExtractChapterCount;
    public String mAvatarUrl = "";
    public double mAccountBalance = 0;
    /**
     * Taken from reco_switch on each successful profile refresh, and stays 1 when the field is
     * absent.
     */
    public int recoSwitch = 1;
    public int mRewardTag = 0;
    /**
     * Default 2. A successful tourist bind replaces it with min_only_read_time, which becomes 0
     * when the field is missing, because optInt defaults to 0.
     */
    public int mMinOnlyRead = 2;
    public double mCommissionCash = 0.00d;
    /**
     * Filled from reviewer_flag (default 0) on each successful profile refresh. cps_flag below is
     * filled from is_reviewer (default "0") at the same time.
     */
    public int cps_user = 0;
    public String cps_flag = "0";
    /**
     * Keeps its previous value when a profile response has no ab_flag object.
     */
    public int optimization_flag = 1; //ab分组
    public String mLastUserName = "";
    public double mValidRewarded2022;
    public String extraCashReward;
    public String gender;
    public static final String TAG = "\u438d";
    /**
     * Zero-length array whose only use is as the monitor for the double-checked creation in
     * getInstance.
     */
    public final static byte[] lock = new byte[0];
    /**
     * Guarded by synchronizing on the list itself. Additions, removals and notifications are all
     * posted to the main handler.
     */
    public final List<AccountListener> mListeners = new ArrayList<>();
    /**
     * Filled by addActivity, and getActivities hands out this same list, so callers see later
     * changes.
     */
    public final List<Activity> mActivities = new ArrayList<>();
    /**
     * Bound to the main looper so listener callbacks run on the UI thread, whatever thread the
     * network callback arrives on.
     */
    public static final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * A missing stored yid becomes "yid_read_failed", so on a fresh install isUserLogin returns
     * false. The cookie is set at once so the first request already carries the stored yid.
     */
    public AccountManager() {
        mContext = AppContext.getContext();

        mYID = MmkvStore.getString("key_user_account_yid", "yid_read_failed");

        mUsername = MmkvStore.getString("key_user_account_uname", "");
        mUserId = MmkvStore.getString("key_user_account_uid", "");

        CookieUtils.addCookie("yid", currentYid());
    }


    /**
     * Double-checked locking: sInstance is volatile, so a thread that skips the lock still sees a
     * fully constructed instance. Two racing first callers build only one.
     */
    public static AccountManager getInstance() {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AccountManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Rewrites the cookie through currentYid so later requests carry the new value.
     */
    public synchronized void setYid(String yid) {
        mYID = yid;
        CookieUtils.addCookie("yid", currentYid());
        Logger2.log(TAG, "setYID  yid=" + mYID);
    }

    public int getMinOnlyReadTime() {
        return mMinOnlyRead;
    }

    public void setReaderStatus(int status) {
        mRewardTag = status;
    }

    public int getReaderStatus() {
        return mRewardTag;
    }


    public boolean isTourist() {
        return mIsTourist;
    }

    public String getNickname() {
        return mNickname;
    }

    public double getCashBalance() {
        return mCashBalance;
    }

    public void setCashBalanceValue(double mCashBalance) {
        this.mCashBalance = mCashBalance;
    }

    /**
     * Clears the in-memory identity; when clear is true, MMKV is cleared too. With clear false,
     * the stored yid is loaded again on the next process start. For example, logout(false) then a
     * restart leaves isUserLogin true. Listeners get accountStateChange and updatePublicMsg, then
     * MessageEvent(1) is posted on EventBus.
     */
    public void logout(boolean clear) {
        // An empty yid is enough for isUserLogin to return false. setYid re-adds the cookie with
        // an empty value, and the removal below then drops it entirely.
        setYid("");
        mUsername = "";
        mUserId = "";
        mIsTourist = false;
        mCashBalance = 0;
        mAvatarUrl = "";

        //清空cookie中的YID
        CookieUtils.removeCookie("yid");
        if (clear) {
            clearStoredAccount();
        }

        notifyListeners(true, false, true);

        EventBus.getDefault().post(new MessageEvent(1));
    }

    /**
     * Removes only the three identity keys; other MMKV entries are left in place.
     */
    public void clearStoredAccount() {
        MmkvStore.clear("key_user_account_yid");
        MmkvStore.clear("key_user_account_uname");
        MmkvStore.clear("key_user_account_uid");
    }

    /**
     * Writes storage first, then memory, so the in-memory and stored values match. The login flows
     * below pass the nickname as uname, so mUsername then holds the nickname.
     */
    public void saveAccount(String yid, String uname, String uid) {
        MmkvStore.putString("key_user_account_yid", yid);
        MmkvStore.putString("key_user_account_uname", uname);
        MmkvStore.putString("key_user_account_uid", uid);

        mYID = yid;
        mUserId = uid;
        mUsername = uname;
    }


    public String getUname() {
        return mUsername;
    }

    public String getUid() {
        return mUserId;
    }

    public interface LoginRequestMarker {

    }

    public interface AccountListener {
        void accountStateChange();

        void addMoneyListener();

        void updateAccountInfo();

        void updatePublicMsg();

    }


    /**
     * Posts two separate main-thread tasks, so every listener gets addMoneyListener before any
     * listener gets updatePublicMsg.
     */
    public void notifyAllListeners() {
        notifyMoneyListenersOnMain();
        notifyPublicMsgOnMain();
    }


    /**
     * Trace: "yid_not_init", "yid_read_failed" and "yid_logout" all return false from the first
     * branch. "" returns false from isEmpty. Any other value, such as "abc", returns true.
     */
    public boolean isUserLogin() {
        Logger2.log("isUserLogin", "yid>>>" + mYID);
        if (TextUtils.equals("yid_not_init",
                mYID) || TextUtils.equals("yid_read_failed",
                mYID) || TextUtils.equals("yid_logout",
                mYID))
            return false;
        else
            return !TextUtils.isEmpty(mYID);
    }


    /**
     * 刷新用户信息
     */
    public void updateUserInfo(final UserInfoCallback callback) {
        // The callback gets false only from onError. A response whose code is not 1, or one that
        // throws during parsing, leaves the callback uncalled.
        RetrofitHttpManager.post("https://api.example/behaviors/info")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger2.log(TAG, "smsLogin onError e=" + e.getMessage());
                        if (callback != null)
                            callback.onUserInfoRefreshed(false);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Logger2.log(TAG, "updateUserInfo onSuccess result=" + result);
                        try {
                            JSONObject object = new JSONObject(result);
                            Logger2.log(TAG, "updateUserInfo onSuccess object.getInt(\"code\")=" + object.getInt("code"));
                            Logger2.log(TAG, "updateUserInfo onSuccess object.getInt(\"code\")=" + (object.getInt("code") == -777));
                            // All fields from data are applied before setUserInfoForAd, which
                            // reads the gender, mUserId and mCreateTime set just above.
                            if (object.getInt("code") == 1) {

                                JSONObject data = object.optJSONObject("data");

                                recoSwitch = data.optInt("reco_switch",
                                        1);
                                // optDouble without a default gives NaN when cash_balance is
                                // missing, and that NaN is stored as the balance.
                                setCashBalance(AccountManager.this, data.optDouble("cash_balance"));
                                setTourist(AccountManager.this, data.optBoolean("is_tourists",
                                        false));

                                setAvatarUrl(AccountManager.this, data.optString("headimgurl"));
                                setNickname(AccountManager.this, data.optString("nickname"));

                                setExtraCashReward(AccountManager.this, data.optString("extra_cash_reward",
                                        ""));

                                setGender(AccountManager.this, data.optString("gender",
                                        ""));

                                cps_user = data.optInt("reviewer_flag",
                                        0);

                                cps_flag = data.optString("is_reviewer",
                                        "0");

                                setCreateTime(data.optString("create_time",
                                        ""));

                                ChapterConfig.setConfig(data.optJSONObject("chapter_task_info"));

                                ChapterConfig.setTitle(data.optString("bubble_balance",
                                        ""));

                                // Missing fields elsewhere fall back to opt* defaults, but conf
                                // here and url_conf below are dereferenced directly. If either is
                                // absent, a NullPointerException jumps to the catch, skipping the
                                // save, the listeners and the callback.
                                ChapterConfig.setCategoryJson(
                                        data.optJSONObject("conf")
                                                .optJSONArray("category_conf"));

                                ChapterConfig.setClassListJson(
                                        data.optJSONObject("conf")
                                                .optJSONArray("new_category_conf"));

                                ChapterConfig.setIntListJson(
                                        data.optJSONObject("conf")
                                                .optJSONArray("bookshelf_recommend_seat"));

                                ChapterConfig.setSettings(data.optJSONObject("conf")
                                        .optJSONObject("parameter_conf"));

                                ChapterConfig.setBanners(
                                        data.optJSONObject("conf")
                                                .optJSONArray("text"));

                                ChapterConfig.setRankList(data.optJSONArray("near_five_task"));

                                ChapterConfig.setCount(data.optInt("task_red_status", 0));

                                ChapterConfig.setIndex(data.optInt("extract_red_status", 0));

                                // The four links are written to static fields of AppConfigManager
                                // for other screens to read. A missing key yields an empty string.
                                JSONObject o = data.optJSONObject("url_conf");
                                AppConfigManager.userUrl = o.optString("user_agreement_url");
                                AppConfigManager.privacyPolicyUrl = o.optString("privacy_agreement_url");
                                AppConfigManager.logoutUrl = o.optString("cancel_url");
                                AppConfigManager.helpCenterUrl = o.optString("help_url");

                                JSONObject ab_flag = data.optJSONObject("ab_flag");
                                if (ab_flag != null) {
                                    optimization_flag = ab_flag.optInt("optimization_flag", 1);
                                }

                                setUserInfoForAd();
                                // Persists the identity, which a tourist or auto login may have
                                // set only in memory when the yid did not change.
                                saveAccount(getYid(), getUsername(), getUserId());
                                // Fires updateAccountInfo and updatePublicMsg but not
                                // accountStateChange, since the identity itself did not change
                                // here.
                                notifyListeners(false, true, true);
                                if (callback != null)
                                    callback.onUserInfoRefreshed(true);
                            } else if (object.getInt("code") == -777) {
                                System.exit(0);
                            }
                        } catch (Exception e) {
                            Logger2.log(TAG, "updateUserInfo Exception" + e);
                            Logger2.logException(e);
                        }
                    }
                });
    }

    public String currentYid() {
        Logger2.log(TAG, "getYID  yid=" + mYID);
        return mYID;

    }

    /**
     * Fire-and-forget: the result reaches callers only through listeners, since no callback is
     * passed.
     */
    public final void refreshUserInfo() {
        mRequestUserInfol = true;
        updateUserInfo(null);
    }

    /**
     * Each flag selects one listener method. For example, (true, false, true) calls
     * accountStateChange and updatePublicMsg but not updateAccountInfo. Null entries are skipped.
     */
    public void notifyListeners(final boolean state,
                                final boolean info,
                                final boolean publicMsg) {
        // Posting runs the loop on the main thread, after any add or remove that was posted
        // earlier to the same handler.
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mListeners) {
                    for (AccountListener l : mListeners) {
                        if (l != null) {
                            if (state) {
                                l.accountStateChange();
                            }

                            if (info) {
                                l.updateAccountInfo();
                            }

                            if (publicMsg) {
                                l.updatePublicMsg();
                            }
                        }
                    }
                }
            }
        });
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public static String getUserId() {
        return mUserId;
    }

    public List<Activity> getActivities() {
        return mActivities;
    }

    /**
     * Registration happens only when the main loop runs the posted task. A notifyListeners call
     * made after addListener still reaches the new listener, because the handler runs posts in
     * order.
     */
    public void addListener(final AccountListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (mListeners) {
                        mListeners.add(listener);
                    }
                }
            }
        });
    }

    /**
     * Also posted, so a listener removed after a notification was queued still receives that
     * notification.
     */
    public void removeListener(final AccountListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (mListeners) {
                        mListeners.remove(listener);
                    }
                }
            }
        });
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Returns at once if any non-sentinel yid is present, so it never replaces an existing
     * account.
     */
    public void touristsLogin() {
        Logger2.log("touristsLogin", "isUserLogin>>>" + isUserLogin());
        if (isUserLogin()) {
            return;
        }
        // Set before the request is sent, so after any tourist attempt, autoLoginIfNeeded runs
        // autoLogin only when its argument is 1.
        autoLoginTried = true;
        Map<String, Object> map = new HashMap<>();
        map.put("dev_token", BaseApplication.secondaryKey);

        // The map is serialized with Gson and AES-encrypted only when
        // AppConfigManager.encryptResponses is true. Either form is sent as the business_data form
        // field.
        String b = AppConfigManager.encryptResponses ?
                AesUtils.encrypt(new Gson().toJson(map)) : new Gson().toJson(map);
        PostRequest request =
                (PostRequest) RetrofitHttpManager
                        .post("https://api.example/login/tourists_submit")
                        .params("business_data", b);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    Logger2.log(TAG, "touristsLogin onSuccess result=" + result);
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String message = object.getString("message");

                    if (code == 1) {
                        // The reading-time counters start over for the new tourist identity.
                        ReadingTimeTracker.reset();
                        autoLoginTried = true;
                        String yid = object.getJSONObject("data").getString("yid");
                        setUname(object.getJSONObject("data").getString("user_name"));
                        setUserId(object.getJSONObject("data").getString("user_id"));
                        setTourist(AccountManager.this, true);
                        // Saves only when the yid changed. Otherwise the new name and id live in
                        // memory until the saveAccount in updateUserInfo's success path persists
                        // them.
                        if (!TextUtils.equals(getYid(), yid)) {
                            setYid(yid);
                            saveAccount(yid, getUsername(), getUserId());
                        }
                        refreshUserInfo();
                        notifyListeners(true, false, true);
                        notifyLoginChanged(AccountManager.this);
                        EventBus.getDefault().post(new LoginEvent(1));
                    } else {
                        notifyLoginChanged(AccountManager.this);
                        Logger2.log("touristsLogin failed", message);
                        EventBus.getDefault().post(new LoginEvent(2));
                    }
                } catch (Exception e) {
                    Logger2.log("touristsLogin failed", e.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger2.log(TAG, "touristsLogin onError e=" + e.getMessage());
            }
        });
    }

    public void autoLogin(final LoginRequestMarker token) {
        // getAndSet returns the previous value. Call A finds false and proceeds; call B, made
        // while A is pending, finds true and returns. A's callback clears the flag.
        if (mOnAutoLogin.getAndSet(true)) {
            return;
        }

        mOnAutoLogin.set(true);
        Map<String, Object> map = new HashMap<>();
        try {
            // If reading the black box throws, the request is still sent without that field.
            map.put("black_box", ActivityUtils.getBlackBox());
        } catch (Exception ignored) {
        }
        map.put("dev_token", BaseApplication.secondaryKey);

        String b = AppConfigManager.encryptResponses ?
                AesUtils.encrypt(new Gson().toJson(map)) : new Gson().toJson(map);
        PostRequest request =
                (PostRequest) RetrofitHttpManager
                        .post("https://api.example/login/auto_submit")
                        .params("business_data", b);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                mOnAutoLogin.set(false);
                Logger2.log(TAG, "autoLogin onError e=" + e.getMessage());
                notifyLoginChanged(AccountManager.this);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mOnAutoLogin.set(false);

                try {
                    Logger2.log(TAG, "autoLogin onSuccess result=" + result);
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    String message = object.getString("message");

                    if (code == 1) {
                        autoLoginTried = true;
                        String yid = object.getJSONObject("data").getString("yid");

                        setUname(object.getJSONObject(
                                "data").optString("user_name"));

                        setUserId(object.getJSONObject(
                                "data").optString("user_id"));

                        // is_tourist comes from the response and is false when absent.
                        setTourist(AccountManager.this, object.optJSONObject(
                                "data").optBoolean("is_tourist"));

                        if (!TextUtils.equals(getYid(), yid)) {
                            setYid(yid);
                            saveAccount(yid, getUsername(), getUserId());
                        }
                        refreshUserInfo();
                        notifyLoginChanged(AccountManager.this);
                    } else {
                        // Only the first failed attempt logs out and wipes storage. Once
                        // autoLoginTried is true, because of an earlier success, failure or
                        // tourist login, a failing response leaves the stored account untouched.
                        notifyLoginChanged(AccountManager.this);
                        if (!autoLoginTried) {
                            autoLoginTried = true;
                            Logger2.log("autoLogin failed", message);
                            logout(true);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Unlike touristsLogin, this does not check isUserLogin first, so a successful response
     * replaces any current account.
     */
    public void loginWithWeChat(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("wechat_code", code);
        try {
            map.put("black_box", ActivityUtils.getBlackBox());
        } catch (Exception ignored) {
        }
        map.put("dev_token", BaseApplication.secondaryKey);
        String b = AppConfigManager.encryptResponses ?
                AesUtils.encrypt(new Gson().toJson(map)) : new Gson().toJson(map);
        PostRequest request =
                (PostRequest) RetrofitHttpManager
                        .post("https://api.example/login/wechat_submit")
                        .params("business_data", b);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A network error is reported to EventReporter with code "-1" and the message; the
                // user sees no toast.
                HashMap map = new HashMap();
                map.put("code", "-1");
                map.put("msg", e.getMessage());
                EventReporter.trackEvent("wechat_login", map);
                Logger2.log(TAG, "loginWithWeChat onError e=" + e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger2.log(TAG, "loginWithWeChat onSuccess result=" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    HashMap map = new HashMap();
                    // Every response that parses is reported with its code, whether or not the
                    // login succeeded.
                    map.put("code", code + "");
                    EventReporter.trackEvent("wechat_login", map);
                    String msg = object.optString("message");

                    if (code == 1) {
                        JSONObject data = object.optJSONObject("data");
                        // getString throws JSONException if yid, user_id or nickname is missing.
                        // The catch then leaves the rest of this branch unrun, although setYid may
                        // already have changed the cookie.
                        String yid = data.getString("yid");
                        setYid(yid);
                        setUserId(data.getString("user_id"));
                        setNickname(AccountManager.this, data.getString("nickname"));
                        // When wechat_register is true, the reading-time counters restart, as for
                        // a new account.
                        if (data.optBoolean("wechat_register")) {
                            //新用户注册
                            ReadingTimeTracker.reset();
                        }
                        // The nickname is stored in the uname slot, so after this call getUname
                        // returns the nickname, both now and after a restart.
                        saveAccount(yid, getNicknameOf(AccountManager.this), mUserId);

                        ToastHelper.showToast(BaseApplication.getAppContext(), "\u767b\u5f55\u6210\u529f", Toast.LENGTH_SHORT);
                        notifyListeners(true, false, true);
                        refreshUserInfo();

                        EventBus.getDefault().post((new LoginEvent(1)));
                        EventBus.getDefault().post(new PersonRefreshMessageEvent());

                    } else if (code != -6666 && !TextUtils.isEmpty(msg)) {
                        ToastHelper.showToast(AppContext.getContext(), msg,
                                Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same payload shape as loginWithWeChat to the tourist-binding endpoint. Codes 1 and
     * 2 are treated alike as success, and 8888 uses a nested response layout.
     */
    public void bindWechatToTourist(String code) {
        //REQUST BINDING WITH tourists_bind_wechat
        Map<String, Object> map = new HashMap<>();
        map.put("wechat_code", code);
        try {
            map.put("black_box", ActivityUtils.getBlackBox());
        } catch (Exception ignored) {
        }
        map.put("dev_token", BaseApplication.secondaryKey);
        String b = AppConfigManager.encryptResponses ?
                AesUtils.encrypt(new Gson().toJson(map)) : new Gson().toJson(map);
        PostRequest request =
                (PostRequest) RetrofitHttpManager
                        .post("https://api.example/login/tourists_bind_wechat")
                        .params("business_data", b);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                HashMap map = new HashMap();
                map.put("code", "-1");
                map.put("msg", e.getMessage());
                EventReporter.trackEvent("tourists_bind_wechat", map);
                Logger2.log(TAG, "loginWithWechatByTourists onError e=" + e.getMessage());
                ToastHelper.showToast(AppContext.getContext(),
                        AccountManager.getContext(AccountManager.this).getString(R.string.login_error),
                        Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger2.log(TAG, "loginWithWechatByTourists onSuccess result=" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    HashMap map = new HashMap();
                    map.put("code", code + "");
                    EventReporter.trackEvent("tourists_bind_wechat", map);
                    String msg = object.optString("message");
                    // Called before setUserId below, so the report carries the tourist's previous
                    // user id.
                    ReadingTimeTracker.reportWechatBind(getUserId(), code);
                    if (code == 1 || code == 2) {
                        JSONObject data = object.optJSONObject("data");
                        String yid = data.getString("yid");
                        setYid(yid);
                        setUserId(data.getString("user_id"));
                        // Uses opt* for the optional profile fields, so only a missing yid or
                        // user_id aborts the branch.
                        setNickname(AccountManager.this, data.optString("nickname"));
                        setMinOnlyReadTime(AccountManager.this, data.optInt("min_only_read_time"));
                        setAvatarUrl(AccountManager.this, data.optString("headimgurl"));
                        saveAccount(yid, getNicknameOf(AccountManager.this), mUserId);
                        ToastHelper.showToast(AppContext.getContext(), "\u767b\u5f55\u6210\u529f", Toast.LENGTH_SHORT);


                        refreshUserInfo();
                        notifyListeners(true, false, true);
                        EventBus.getDefault().post((new LoginEvent(1)));
                    } else if (code == 8888) {
                        Logger2.log("loginWithWechatByTourists", "code ");

                        JSONObject data = object.optJSONObject("data");
                        JSONObject user = data.optJSONObject("user");
                        String yid = user.optString("yid");
                        setYid(yid);
                        setUserId(user.optString("_id"));
                        setNickname(AccountManager.this, user.optString("nick_name"));
                        setAvatarUrl(AccountManager.this, data.optString("headimgurl"));
                        saveAccount(yid, getNicknameOf(AccountManager.this), mUserId);
                    } else if (code != -6666 && !TextUtils.isEmpty(msg)) {
                        ToastHelper.showToast(AppContext.getContext(), msg, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    Logger2.log("WxLogin OnFailed2", e.getMessage());
                }
            }
        });
    }

    public static void setUserId(String user_id) {
        mUserId = user_id;
    }

    public static void setNickname(AccountManager accountManager, String nickname) {
        accountManager.mNickname = nickname;
    }

    public static void setMinOnlyReadTime(AccountManager accountManager, int min_only_read_time) {
        accountManager.mMinOnlyRead = min_only_read_time;
    }

    public static void setAvatarUrl(AccountManager accountManager, String headimgurl) {
        accountManager.mAvatarUrl = headimgurl;
    }

    /**
     * Set by touristsLogin, and by autoLogin on success and on its first failure. Read by
     * autoLoginIfNeeded and autoLogin.
     */
    public boolean autoLoginTried = false;

    /**
     * The parameter shadows the mRewardTag field, so the decision uses the argument.
     */
    public void autoLoginIfNeeded(int mRewardTag) {
        try {
            Logger2.logMessage("hasExcuAutoLoginMethod"
                    + autoLoginTried);
            // Trace: autoLoginTried false runs autoLogin. autoLoginTried true with argument 1 runs
            // it too. autoLoginTried true with argument 0 skips it. Overlapping runs are still
            // dropped by autoLogin's own mOnAutoLogin guard.
            if (!autoLoginTried || mRewardTag == 1) {
                autoLogin(null);
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }


    /**
     * Posts so that addMoneyListener runs on the main thread while holding the listener lock.
     */
    public void notifyMoneyListenersOnMain() {
        if (handler != null) {
            handler.post(() -> notifyMoneyListeners());
        }
    }

    public static LoginRequestMarker notifyLoginChanged(AccountManager accountManager) {
        return null;
    }

    /**
     * Only reached through notifyMoneyListenersOnMain's posted task, so it runs on the main
     * thread.
     */
    private void notifyMoneyListeners() {
        synchronized (mListeners) {
            for (AccountListener listener : mListeners) {
                if (listener != null) {
                    listener.addMoneyListener();
                }
            }
        }
    }


    public void notifyPublicMsgOnMain() {
        if (handler != null) {
            handler.post(() -> notifyPublicMsgUpdated());
        }
    }



    /**
     * Only reached through notifyPublicMsgOnMain's posted task, so it runs on the main thread.
     */
    private void notifyPublicMsgUpdated() {
        synchronized (mListeners) {
            for (AccountListener l : mListeners) {
                if (l != null) {
                    l.updatePublicMsg();
                }
            }
        }
    }


    /**
     * Receives true after a code-1 profile response has been fully applied, and false on a network
     * error.
     */
    public interface UserInfoCallback {
        void onUserInfoRefreshed(boolean success);
    }

    /**
     * Maps gender to a code: "male" becomes "1", "female" becomes "2", and anything else,
     * including null, becomes "0". The ad SDK gets the JSON only once HomeActivity.isAdInit is
     * true; EventReporter gets it on every call. Any exception is swallowed, so a failure here
     * never interrupts updateUserInfo.
     */
    public void setUserInfoForAd() {
        try {
            Logger2.log("alex", "gender=" + gender + ":::user_id:" + mUserId + ":::" + mCreateTime);
            String genderTemp = "0";
            if ("male".equals(gender)) {
                //男
                genderTemp = "1";
            } else if ("female".equals(gender)) {
                //女
                genderTemp = "2";
            }

            JSONObject userInfoAd = new JSONObject();
            userInfoAd.put("user_id", mUserId);
            userInfoAd.put("gender", genderTemp);
            userInfoAd.put("create_time", mCreateTime);
            if (HomeActivity.isAdInit)
                AdTool.getAdTool().getAdxManager().setUserInfo(
                        AppContext.getContext(),
                        userInfoAd.toString(),
                        ""
                );
            EventReporter.setUserInfo(userInfoAd.toString());
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Static, like mCreateTime, so setUserInfoForAd reads the value from the latest profile
     * refresh.
     */
    public static void setCreateTime(String createTime) {
        mCreateTime = createTime;
    }

    public static void setExtraCashReward(AccountManager accountManager, String extraCashReward) {
        accountManager.extraCashReward = extraCashReward;
    }

    public static void setCashBalance(AccountManager accountManager, double cash_balance) {
        accountManager.mCashBalance = cash_balance;
    }

    public static void setGender(AccountManager accountManager, String gender) {
        accountManager.gender = gender;
    }

    public static void setUname(String uname) {
        mUsername = uname;
    }

    public static void setTourist(AccountManager accountManager, boolean tourist) {
        accountManager.mIsTourist = tourist;
    }

    public static String getTag() {
        return TAG;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Gives callers the live flag object that autoLogin guards with, not a snapshot of it.
     */
    public static AtomicBoolean getAutoLoginRunning(AccountManager accountManager) {
        return accountManager.mOnAutoLogin;
    }

    public static String getUsername() {
        return mUsername;
    }

    /**
     * Unlike currentYid, this reads the yid without logging it.
     */
    public static String getYid() {
        return mYID;
    }

    /**
     * Used by the login flows to pass the just-set nickname to saveAccount as the stored uname.
     */
    public static String getNicknameOf(AccountManager accountManager) {
        return accountManager.mNickname;
    }

    public static Context getContext(AccountManager accountManager) {
        return accountManager.mContext;
    }

    /**
     * Same as calling refreshUserInfo on the given instance; no callback is passed.
     */
    public static void triggerRefresh(AccountManager accountManager) {
        accountManager.refreshUserInfo();
    }

    /**
     * Returns the live list. Callers that iterate it share it with the main-thread notifiers,
     * which synchronize on this same list.
     */
    public static List getListeners(AccountManager accountManager) {
        return accountManager.mListeners;
    }
}

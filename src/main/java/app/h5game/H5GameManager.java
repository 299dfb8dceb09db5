/*
 * Bridges page requests for login, friend-relation lookup and payment to the YSDK APIs and returns
 * each result as a JSON string through a stored a_2 object. Each request method first requires
 * enabled. It then records the page's callback name, request id and tag in the slot for its
 * request kind, stores the source, and starts the SDK call with this object as listener. SDK
 * notifications arrive in the On...Notify methods, which hand off to notify...Result; those build
 * the JSON, pass it with the saved callback data to jsCallback.a, and clear the slot. Every
 * request, On...Notify and notify...Result method is synchronized on the one shared instance.
 */
package app.h5game;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.web.jsbridge.a_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.LoginNotifyListener;
import app.login.UserApi;

import app.log3.Logger2;

/**
 * YSDK H5 Game
 */

public class H5GameManager implements UserListener, LoginNotifyListener, UserRelationListener, PayListener{
    /**
     * Created lazily by getInstance; H5GameModule sets enabled on this object.
     */
    public static H5GameManager instance;

    /**
     * Stays false until H5GameModule.init2 turns it on; while it is false every request method
     * returns at once and the page gets no reply.
     */
    public boolean enabled = false;
    /**
     * One field shared by all three request kinds: any new request replaces it, so a pending
     * result is delivered through whichever source asked last.
     */
    public a_2 jsCallback;
    /**
     * Login slot: a login counts as pending only while both callback and tag are non-empty, and
     * notifyLoginResult resets all three after replying.
     */
    public String loginCallback;
    public int loginRequestId;
    public String loginRequestTag;

    /**
     * Pay slot shared by recharge, buyItem and buyGoodsByUrl, so a second purchase started before
     * the first result arrives overwrites the first one's callback data.
     */
    public String payCallback;
    public int payRequestId;
    public String payRequestTag;

    /**
     * Relation slot, filled by queryRelation and cleared by notifyRelationResult.
     */
    public String relationCallback;
    public int relationRequestId;
    public String relationRequestTag;

    /**
     * Synchronized so that concurrent first calls create only one manager.
     */
    public static synchronized H5GameManager getInstance() {
        if (null == instance) {
            instance = new H5GameManager();
        }
        return instance;
    }

    /**
     * Logs a warning on each call made while disabled, then returns the flag for the caller to
     * bail out on.
     */
    public final boolean checkEnabled() {
        if (!enabled) {
            Logger2.warn("H5GameModule is closed ,set Config Enable first.");
        }

        return enabled;
    }

    /**
     * Registers as listener and logs out, then reads the stored login record and replies from it
     * straight away; the direct notifyLoginResult call answers the page without waiting for any
     * SDK notification.
     */
    public synchronized void loginWithRecord(a_2 source, Uri data, int requestID, String tag, String callback) {
        if (!checkEnabled()) {
            return;
        }

        this.loginCallback = callback;
        this.loginRequestId = requestID;
        this.loginRequestTag = tag;
        this.jsCallback = source;
        UserApi.getInstance().setUserListener(this);
        UserApi.getInstance().logout();

        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        notifyLoginResult(ret);
    }

    /**
     * Starts an automatic login; the answer comes later through OnLoginNotify, which needs the
     * slot filled here first.
     */
    public synchronized void loginGuest(a_2 source, Uri data, int requestID, String tag, String callback) {
        if (!checkEnabled()) {
            return;
        }

        this.loginCallback = callback;
        this.loginRequestId = requestID;
        this.loginRequestTag = tag;
        this.jsCallback = source;
        UserApi.getInstance().setUserListener(this);
        UserApi.getInstance().autoLogin();
    }

    /**
     * Uses the stored login record to choose the platform for the user-info query.
     */
    public synchronized void queryRelation(a_2 source, Uri data, int requestID, String tag, String callback) {
        if (!checkEnabled()) {
            return;
        }

        this.relationCallback = callback;
        this.relationRequestId = requestID;
        this.relationRequestTag = tag;
        this.jsCallback = source;
        UserApi.getInstance().setUserListener(this);

        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        // Only a zero record flag starts the query; otherwise nothing is sent and the relation
        // slot stays filled until a later request overwrites it.
        if (ret.flag == 0) {
            ePlatform plat =ePlatform.getEnum(ret.platform);
            UserApi.getInstance().queryUserInfo(plat, this);
        }
    }

    /**
     * Same slot setup as loginQq, differing only in the platform passed to login; the answer
     * arrives through OnLoginNotify.
     */
    public synchronized void loginWechat(a_2 source, Uri data, int requestID, String tag, String callback) {
        if (!checkEnabled()) {
            return;
        }

        this.loginCallback = callback;
        this.loginRequestId = requestID;
        this.loginRequestTag = tag;
        this.jsCallback = source;

        UserApi.getInstance().setUserListener(this);
        UserApi.getInstance().login(ePlatform.WX);
    }

    public synchronized void loginQq(a_2 source, Uri data, int requestID, String tag, String callback) {
        if (!checkEnabled()) {
            return;
        }

        this.loginCallback = callback;
        this.loginRequestId = requestID;
        this.loginRequestTag = tag;
        this.jsCallback = source;

        UserApi.getInstance().setUserListener(this);
        UserApi.getInstance().login(ePlatform.QQ);
    }
    

    /**
     * Reads zoneid and save_value from the request URI; Uri.getQueryParameter yields null for a
     * missing key, and that null is passed on to recharge.
     */
    public synchronized void recharge(a_2 source, Uri data, int requestID, String tag, String callback) {
        if (!checkEnabled()) {
            return;
        }

        this.payCallback = callback;
        this.payRequestId = requestID;
        this.payRequestTag = tag;
        this.jsCallback = source;

        String zoneId = data.getQueryParameter("zoneid");
        String saveValue = data.getQueryParameter("save_value");
        YSDKApi.recharge(zoneId, saveValue, false, null, "ysdkExt", this);
    }

    /**
     * Builds a PayItem from URI query values; the result returns through OnPayNotify.
     */
    public synchronized void buyItem(a_2 source, Uri data, int requestID, String tag, String callback) {
        if (!checkEnabled()) {
            return;
        }

        this.payCallback = callback;
        this.payRequestId = requestID;
        this.payRequestTag = tag;
        this.jsCallback = source;

        PayItem item = new PayItem();
        item.id = data.getQueryParameter("itemid");
        item.name = data.getQueryParameter("item_name");
        item.desc = data.getQueryParameter("item_desc");
        String price = data.getQueryParameter("item_price");
        // Price and num keep their defaults when absent or empty; a non-numeric value throws
        // NumberFormatException out of this method after the pay slot has already been filled.
        if (!TextUtils.isEmpty(price)) {
            item.price = Integer.parseInt(price);
        }
        String num = data.getQueryParameter("item_num");
        if (!TextUtils.isEmpty(num)) {
            item.num = Integer.parseInt(num);
        }
        String appKey = data.getQueryParameter("midas_appkey");
        String zoneId = data.getQueryParameter("zoneid");
        YSDKApi.buyGoods(false, zoneId, item, appKey, null, "midasExt", "ysdkExt", this);
    }

    /**
     * Buys by item URL rather than by item fields; the result returns through OnPayNotify.
     */
    public synchronized void buyGoodsByUrl(a_2 source, Uri data, int requestID, String tag, String callback) {
        if (!checkEnabled()) {
            return;
        }

        this.payCallback = callback;
        this.payRequestId = requestID;
        this.payRequestTag = tag;
        this.jsCallback = source;
        String zoneId = data.getQueryParameter("zoneid");
        String url = data.getQueryParameter("item_url");
        YSDKApi.buyGoods(zoneId, url, null, "ysdkExt", this);
    }

    /**
     * Only logs the wake-up flag; nothing is sent to the page.
     */
    @Override
    public synchronized void OnWakeupNotify(WakeupRet ret) {
        Logger2.debug("H5GameJSSDKManager ", "OnWakeupNotify :" + ret.flag);
    }

    @Override
    public synchronized void OnLoginNotify(UserLoginRet ret) {
        Logger2.debug("H5GameJSSDKManager ", "OnLoginNotify :" + ret.flag);
        // Drops the notification when no login is pending, for example a repeat after the slot was
        // already cleared.
        if (TextUtils.isEmpty(loginCallback) || TextUtils.isEmpty(loginRequestTag)) {
            return;
        }
        notifyLoginResult(ret);
    }

    @Override
    public synchronized void OnRelationNotify(UserRelationRet ret) {
        Logger2.debug("H5GameJSSDKManager ", "OnRelationNotify :" + ret.flag);
        // Drops the notification when no relation query is pending.
        if (TextUtils.isEmpty(relationCallback) || TextUtils.isEmpty(relationRequestTag)) {
            return;
        }
        notifyRelationResult(ret);
    }

    @Override
    public synchronized void OnPayNotify(PayRet ret) {
        Logger2.debug("H5GameJSSDKManager ", "OnPayNotify :" + ret.flag);
        // Drops the notification when no payment is pending.
        if (TextUtils.isEmpty(payCallback) || TextUtils.isEmpty(payRequestTag)) {
            return;
        }
        notifyPayResult(ret);
    }

    /**
     * Builds JSON from the login result, passes it with the saved callback name, id and tag to
     * jsCallback.a, then clears the login slot so each request is answered once. With no source,
     * or with an empty callback or tag, nothing is sent.
     */
    public final synchronized void notifyLoginResult(UserLoginRet ret) {
        if (jsCallback == null || TextUtils.isEmpty(loginCallback) || TextUtils.isEmpty(loginRequestTag)) {
            return;
        }

        JSONObject response = new JSONObject();
        try {
            response.put("flag", ret.flag);

            response.put("login_type", ret.getLoginType());
            response.put("user_type", ret.getUserType());
            response.put("access_token", ret.getAccessToken());
            response.put("pay_token", ret.getPayToken());
            response.put("reg_channel", ret.getRegChannel());
            response.put("nick_name", ret.nick_name);
            response.put("open_id", ret.open_id);
            response.put("pf", ret.pf);
            response.put("pf_key", ret.pf_key);
            response.put("platform", ret.platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        jsCallback.a(loginCallback, loginRequestId, loginRequestTag, response.toString());
        loginCallback = null;
        loginRequestId = 0;
        loginRequestTag = null;
    }

    /**
     * Same pattern for payment: copies status, state, channel and extension fields into JSON,
     * replies once, then clears the pay slot.
     */
    public final synchronized void notifyPayResult(PayRet ret) {
        if (jsCallback == null || TextUtils.isEmpty(payCallback) || TextUtils.isEmpty(payRequestTag)) {
            return;
        }
        JSONObject response = new JSONObject();
        try {
            response.put("flag", ret.flag);
            response.put("extend_info", ret.extendInfo);
            response.put("platform", ret.platform);
            response.put("pay_channel", ret.payChannel);
            response.put("pay_reserve1", ret.payReserve1);
            response.put("pay_reserve2", ret.payReserve2);
            response.put("pay_reserve3", ret.payReserve3);
            response.put("pay_state", ret.payState);
            response.put("pay_provide_state", ret.provideState);
            response.put("pay_real_save_num", ret.realSaveNum);
            response.put("pay_ysdk_ext_info", ret.ysdkExtInfo);
            response.put("pay_msg", ret.msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        jsCallback.a(payCallback, payRequestId, payRequestTag, response.toString());
        payCallback = null;
        payRequestId = 0;
        payRequestTag = null;
    }

    /**
     * Same pattern for relation results, then clears the relation slot.
     */
    public final synchronized void notifyRelationResult(UserRelationRet ret) {
        if (jsCallback == null || TextUtils.isEmpty(relationCallback) || TextUtils.isEmpty(relationRequestTag)) {
            return;
        }

        JSONObject response = new JSONObject();
        try {
            response.put("flag", ret.flag);

            response.put("info_type", ret.info_type);
            response.put("platform", ret.platform);
            // Only the first listed person is reported; with an empty list the JSON carries just
            // flag, info_type and platform.
            PersonInfo info = ret.persons.isEmpty() ? null : (PersonInfo)ret.persons.firstElement();
            if (info != null) {
                response.put("nick_name", info.nickName);
                response.put("userid", info.userId);
                response.put("openid", info.openId);
                response.put("gender", info.gender);
                response.put("pic_l", info.pictureLarge);
                response.put("pic_m", info.pictureMiddle);
                response.put("pic_s", info.pictureSmall);
                response.put("country", info.country);
                response.put("province", info.province);
                response.put("city", info.city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        jsCallback.a(relationCallback, relationRequestId, relationRequestTag, response.toString());
        relationCallback = null;
        relationRequestId = 0;
        relationRequestTag = null;

    }
}

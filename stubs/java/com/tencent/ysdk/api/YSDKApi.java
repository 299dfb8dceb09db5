// Stand-in for Tencent YSDK's public API com.tencent.ysdk.api.YSDKApi (not served by any registry).
// init is the host's start of the SDK, as a game calls it: it sets up the shell context, loads the
// SDK's modules, starts the OAID lookup, pulls the cloud settings and SDK config (scene 0) and
// loads the in-SDK ad info.
// Login calls go to the SDK's own UserApi; recharges and purchases to the SDK's "pay" module
// (PayApi), which signs them and hands them to the host's billing service (module.pay.PayService).
// Without that module (no init, no OFFER_ID) they are answered unpaid at once.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;

import app.ad.AdModule;
import app.login.UserApi;
import app.module.ModuleManager;
import app.oaid.impl.OaidManager;
import payment.PayApi;
import sdk.cloud.CloudSettingApiImpl;

public class YSDKApi {
    public static void init(Activity activity) {
        d.k().a(activity);
        ModuleManager.getInstance().loadDefaultModules();
        OaidManager.getInstance().init(d.k().e());
        CloudSettingApiImpl.getInstance().pullCloudSettings(0);
        AdModule.getInstance().loadAd();
    }

    public static String getVersion() {
        return d.k().p();
    }

    public static String getChannelId() {
        return d.k().f();
    }

    public static String getRegisterChannelId() {
        return UserApi.getInstance().getRegisterChannelId();
    }

    public static int getLoginRecord(UserLoginRet ret) {
        return UserApi.getInstance().copyLoginRecord(ret);
    }

    public static void autoLogin() {
        UserApi.getInstance().autoLogin();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        UserApi.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ysdkExtInfo, PayListener listener) {
        PayApi pay = (PayApi) ModuleManager.getInstance().getModule("pay");
        if (pay == null) {
            unpaid(listener, ysdkExtInfo);
        } else {
            pay.payWithSign(zoneId, saveValue, isCanChange, appResData, ysdkExtInfo, listener);
        }
    }

    public static void buyGoods(boolean isCanChange, String zoneId, PayItem goods, String midasKey,
                                byte[] appResData, String midasExt, String ysdkExtInfo, PayListener listener) {
        PayApi pay = (PayApi) ModuleManager.getInstance().getModule("pay");
        if (pay == null) {
            unpaid(listener, ysdkExtInfo);
        } else {
            pay.payWithItem(zoneId, goods, midasKey, appResData, isCanChange, midasExt, ysdkExtInfo, listener);
        }
    }

    public static void buyGoods(String zoneId, String goodsTokenUrl, byte[] appResData, String ysdkExtInfo,
                                PayListener listener) {
        PayApi pay = (PayApi) ModuleManager.getInstance().getModule("pay");
        if (pay == null) {
            unpaid(listener, ysdkExtInfo);
        } else {
            pay.payByUrl(zoneId, goodsTokenUrl, false, appResData, ysdkExtInfo, listener);
        }
    }

    private static void unpaid(PayListener listener, String ysdkExtInfo) {
        if (listener == null) {
            return;
        }
        UserLoginRet login = new UserLoginRet();
        getLoginRecord(login);
        PayRet ret = new PayRet();
        ret.ret = 1;
        ret.flag = 4001;
        ret.msg = "pay module not loaded";
        ret.platform = login.platform;
        ret.payState = 1;
        ret.ysdkExtInfo = ysdkExtInfo == null ? "" : ysdkExtInfo;
        listener.OnPayNotify(ret);
    }
}

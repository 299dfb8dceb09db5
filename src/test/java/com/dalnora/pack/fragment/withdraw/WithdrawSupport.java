package com.dalnora.pack.fragment.withdraw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.config.AppConfigManager;
import app.util.ClickThrottle;
import app.util.ToastHelper;
import backend.Backend;
import backend.Store;

/**
 * What the withdraw, settings and WeChat tests share: a fresh backend and account, a signed-in
 * user, and waiting for the backend's replies on the main looper.
 */
final class WithdrawSupport {
    private WithdrawSupport() {
    }

    static void freshStart() {
        Backend.start();
        Backend.get().reset();
        AccountManager.sInstance = null;
        AccountManager.mYID = "yid_not_init";
        AppConfigManager.versionCode = 0;
        ClickThrottle.lastClickTime = 0;
        ToastHelper.toast = null;
        // The emulated device has an Android id, as a phone has (the device id is made from it).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** A user the app is signed in as: a tourist, or a WeChat user. */
    static Store.User signIn(boolean tourist) {
        Store.User u = Backend.get().store().newUser(tourist);
        if (!tourist) {
            u.wechat_openid = "wx_" + u.user_id;
        }
        AccountManager.getInstance().saveAccount(u.yid, u.user_name, u.user_id);
        AccountManager.getInstance().setYid(u.yid);
        AccountManager.getInstance().mIsTourist = tourist;
        return u;
    }

    static JsonObject record(double amount, int status, String time) {
        JsonObject r = new JsonObject();
        r.addProperty("withdraw_num", amount);
        r.addProperty("desc", status == 0 ? "审核中" : "提现到微信零钱");
        r.addProperty("withdraw_time", time);
        r.addProperty("extract_type", "wx");
        r.addProperty("status", status);
        r.addProperty("title", "微信提现");
        r.addProperty("tip", status == 0 ? "审核中" : "已到账");
        return r;
    }

    static void runUntil(BooleanSupplier done, int maxSeconds) {
        for (int i = 0; i < maxSeconds * 20 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

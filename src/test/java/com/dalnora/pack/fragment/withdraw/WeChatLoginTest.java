/*
 * Drives WeChat login through the real screens. From the personal settings page, tv_logout2 opens
 * a login dialog; with no WeChat on the emulated device, the login button ends in a toast. The
 * second test builds WeChat's SendAuth answer and sends it through the open SDK's message channel.
 * It then catches the Intent that starts, creates WXEntryActivity with it, and polls the backend
 * store until the answer has bound the signed-in tourist or made a WeChat user the current
 * account.
 */
package com.dalnora.pack.fragment.withdraw;

import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.idle;
import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.runUntil;
import static com.dalnora.pack.fragment.withdraw.WithdrawSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.wxapi.WXEntryActivity;
import com.dalnora.pack.fragment.withdraw.setting.PersonalSettingsActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import backend.Store;

/**
 * WeChat login: without WeChat the app says so; WeChat's answer, sent to WXEntryActivity the way
 * WeChat sends it, logs the user in or binds the tourist.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @Before
    public void setUp() {
        // Resets the shared backend and the static account, click-throttle and toast state that
        // the other tests in this package also touch, so nothing from an earlier test leaks in.
        WithdrawSupport.freshStart();
    }

    @Test
    public void withoutWeChatTheLoginButtonSaysSo() {
        // A tourist account is signed in first, and the settings page is built against it.
        signIn(true);
        Activity settings = Robolectric.buildActivity(PersonalSettingsActivity.class).setup().get();
        settings.findViewById(R.id.tv_logout2).performClick();
        // Lets the main looper run for 100 ms so the dialog opened by the click is created and
        // laid out before getLatestDialog reads it.
        idle(100);
        Dialog login = ShadowDialog.getLatestDialog();
        // Close, consent box and login button can be seen.
        for (int id : new int[]{R.id.close_iv, R.id.check_box, R.id.ib_wx_login_btn}) {
            ImageView control = login.findViewById(id);
            // A width above zero means the view was measured and laid out, not only attached; a
            // missing drawable fails the check too.
            assertTrue(control.isShown() && control.getWidth() > 0 && control.getDrawable() != null);
        }
        // Ticks the consent box before pressing the login button, the order a user would follow.
        login.findViewById(R.id.check_box).performClick();
        login.findViewById(R.id.ib_wx_login_btn).performClick();
        assertEquals("打开微信失败，请检查微信是否安装！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatsAnswerBindsATouristAndLogsInAnyoneElse() {
        Store.User tourist = signIn(true);
        // The assertion below expects this code to come back as the openid wx_code-a.
        answerFromWeChat("code-a");
        // Backend replies arrive asynchronously, so this polls for up to 5 seconds: 100 rounds of
        // 50 ms looper time plus a 20 ms sleep, stopping as soon as the condition holds.
        runUntil(() -> tourist.wechat_openid != null, 5);
        assertEquals("wx_code-a", tourist.wechat_openid);
        // Binding changes the tourist in place: the same Store.User object gets the openid and
        // loses is_tourist.
        assertFalse(tourist.is_tourist);

        // Signed out: no stored account, no yid.
        AccountManager.getInstance().clearStoredAccount();
        // The stored account, the yid and the tourist flag are all cleared, so the next answer
        // meets no signed-in user.
        AccountManager.getInstance().setYid("");
        AccountManager.getInstance().mIsTourist = false;
        answerFromWeChat("code-b");
        Store store = backend.Backend.get().store();
        // Waits for both the store entry with the new openid and the account switch to it, since
        // one can be seen before the other.
        runUntil(() -> {
            Store.User w = store.userBy(x -> "wx_code-b".equals(x.wechat_openid));
            return w != null && w.yid.equals(AccountManager.getInstance().currentYid());
        }, 5);
        Store.User weChatUser = store.userBy(x -> "wx_code-b".equals(x.wechat_openid));
        assertFalse(weChatUser.is_tourist);
        assertEquals(weChatUser.yid, AccountManager.getInstance().currentYid());
    }

    /** WeChat's SendAuth answer as WeChat sends it to the app's WXEntryActivity. */
    private static void answerFromWeChat(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields, and the token key is then added to the same bundle.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // Under Robolectric the started activity is only recorded, not launched, so the Intent is
        // taken back from the shadow application and checked to target WXEntryActivity.
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Only create() runs, which hands the Intent to the activity's onCreate; the activity is
        // never resumed.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
    }
}

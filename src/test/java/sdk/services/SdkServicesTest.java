/*
 * Drives the SDK's services from its public entry points and checks both what reaches the game's
 * listeners and what SdkServiceRoutes.store() recorded. setUp nulls the singletons, removes
 * leftover message-box and icon listeners, runs SdkHost.init and then resets both route stores, so
 * each test starts with a new SDK. Login results gathered by gameListener in logins are the common
 * thread: freeLogin and guestLogin register that listener and wait, through await, for the next
 * result past the count they took. await idles the Robolectric main looper between polls. Tests
 * that need delayed tasks advance its clock with idleFor.
 */
package sdk.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.launchgift.OnLaunchGiftListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.ysdk.shell.framework.floatingwindow.c_2;
import com.tencent.ysdk.shell.framework.g.b;

import java.time.Duration;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.env.FreeLoginModule;
import app.env.LoginBridge;
import app.login.UserApi;
import app.module.ModuleManager;
import evnorex.AntiAddictManager;
import msgbox.MsgBoxManager;
import user.GuestLoginManager;
import backend.Backend;
import backend.SdkLoginRoutes;
import backend.SdkServiceRoutes;
import login.cg.CgConfigProvider;
import sdk.debug.dialog.DebugInfoDialog;
import torvatec.TorvaTecManager;
import msgbox.MsgBoxModule;
import belvenix.BelveNixModule;
import ysdk.SdkHost;

/** The SDK's services from their public entries after YSDKApi.init, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkServicesTest {
    /**
     * Holds every login result gameListener hears, in arrival order. It is a copy-on-write list
     * because await reads it on the test thread while SDK callbacks may append to it.
     */
    private final List<UserLoginRet> logins = new CopyOnWriteArrayList<>();
    /**
     * Only login results are recorded; relation and wake-up notifications are ignored.
     */
    private final UserListener gameListener = new UserListener() {
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            logins.add(ret);
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // A fresh SDK whose message box and feature icons alone listen to the logins (the listener
        // list outlives the modules of earlier inits).
        ModuleManager.instance = null;
        UserApi.instance = null;
        GuestLoginManager.instance = null;
        AntiAddictManager.instance = null;
        LoginBridge.instance = null;
        TorvaTecManager.INSTANCE = null;
        dropServiceListeners();
        activity = SdkHost.init();
        // Both route stores are reset after init, and the purchase test relies on this by
        // expecting its first order as bill_1.
        SdkServiceRoutes.reset();
        SdkLoginRoutes.reset();
    }

    @After
    public void tearDown() {
        // Dropped again after each test, so no listener of this test's modules stays in the shared
        // list once it ends.
        dropServiceListeners();
    }

    /**
     * Removes by type the message box's data source and the icon module's login listener. The list
     * comes from a static accessor, so nulling UserApi.instance does not clear it.
     */
    static void dropServiceListeners() {
        UserApi.getInnerListeners().removeIf(l -> l instanceof MsgBoxManager.MsgDataSource
                || l instanceof BelveNixModule.LoginNotifyListener);
    }

    void await(BooleanSupplier done) {
        // Polls every 10 ms for up to 10 s, and the failure message lists the logins seen so far.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; logins " + logins);
            }
            // idle runs only tasks already due. Tasks posted with a delay need idleFor, as the
            // message box test uses.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure rather than ignored.
                throw new AssertionError(e);
            }
        }
    }

    static String event(String type, String traceId, String data) {
        // The data is sent as URL-safe Base64 of its UTF-8 bytes, on one line with padding kept,
        // so data "{}" becomes "e30=". Type and trace id are pasted in unescaped, so they must not
        // contain quotes.
        String payload = Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        return "{\"eventType\":\"" + type + "\",\"traceId\":\"" + traceId + "\",\"data\":\"" + payload + "\"}";
    }

    private UserLoginRet freeLogin(String loginInfo) {
        int before = logins.size();
        // The listener is set on LoginBridge, the path free logins report through, and each call
        // sets it again.
        LoginBridge.getInstance().setUserListener(gameListener);
        LoginBridge.getInstance().setLoginInfo(loginInfo);
        // Waits for one result past the count taken first and returns exactly that one, so results
        // from earlier calls in the same test are skipped.
        await(() -> logins.size() > before);
        return logins.get(before);
    }

    @Test
    public void cloudFreeLoginIsCheckedBySignedRequestAndReachesTheGame() {
        // Mode 6 with a cloud user id and token. The expected result takes open_id and the access
        // token from the info, but pf, pf_key and the QQ platform are not in the info at all.
        UserLoginRet ret = freeLogin("{\"loginMode\":6,\"cloudUserId\":\"cg_1001\",\"cloudUserToken\":\"cgtoken_1001\","
                + "\"hostAppid\":\"1101\",\"hostUserId\":\"host_1\",\"loginChannel\":0,\"offerId\":\"1450000001\"}");
        assertEquals(0, ret.ret);
        assertEquals(0, ret.flag);
        assertEquals("cg_1001", ret.open_id);
        assertEquals("yybcloudgame-qq", ret.pf);
        assertEquals("pfkey_1001", ret.pf_key);
        assertEquals(ePlatform.QQ.val(), ret.platform);
        assertEquals("cgtoken_1001", ret.getAccessToken());

        // The same cloud user with a different token is expected to fail with ret -1 and flag
        // 103107, and that failure still reaches the game.
        UserLoginRet refused = freeLogin("{\"loginMode\":6,\"cloudUserId\":\"cg_1001\",\"cloudUserToken\":\"stolen\",\"loginChannel\":0}");
        assertEquals(-1, refused.ret);
        assertEquals(103107, refused.flag);
    }

    @Test
    public void qqCodeLoginExchangesTheProxyCodeOnlyOnce() {
        // Mode 1 exchanges proxy_2001. Sent a second time, the same info is expected to fail with
        // flag 103108.
        String info = "{\"loginMode\":1,\"proxyCode\":\"proxy_2001\",\"hostUserId\":\"host_2\",\"loginChannel\":0}";
        UserLoginRet ret = freeLogin(info);
        assertEquals(0, ret.ret);
        assertEquals("qq_2001", ret.open_id);
        assertEquals("qqat_2001", ret.getAccessToken());
        assertEquals("qqpt_2001", ret.pf_key);

        UserLoginRet again = freeLogin(info);
        assertEquals(-1, again.ret);
        assertEquals(103108, again.flag);
    }

    @Test
    public void clientCommandsApplyInitReportCancelSkipRepeatsAndOpenTheDebugDialog() {
        // The module is looked up by its registry key and cast. Its cgSdkEvent takes client events
        // in the JSON form event() builds.
        FreeLoginModule module = (FreeLoginModule) ModuleManager.getInstance().getModule("user_free_login");
        module.cgSdkEvent.onClientEvent(event("CG_INIT_YSDK_EVENT", "init-1", "{\"guid\":\"guid-7\",\"loginMode\":5}"));
        assertEquals("guid-7", CgConfigProvider.getInitInfo().getGuid());
        assertEquals(5, CgConfigProvider.getInitInfo().getLoginMode());
        // This event repeats the first one's trace id. The guid stays guid-7, so the repeat is
        // skipped even though its data differs.
        module.cgSdkEvent.onClientEvent(event("CG_INIT_YSDK_EVENT", "init-1", "{\"guid\":\"other\"}"));
        assertEquals("guid-7", CgConfigProvider.getInitInfo().getGuid());

        // Cancel results arrive through UserApi, so the game listener is registered there for this
        // part.
        UserApi.getInstance().setUserListener(gameListener);
        module.cgSdkEvent.onClientEvent(event("AUTH_LOGIN_CANCEL_FAIL", "cancel-1", "{\"loginState\":1,\"loginChannel\":1}"));
        // Picked out by its flag 8005. With loginChannel 1 the result is expected to carry ret
        // 2004 and the WX platform.
        await(() -> logins.stream().anyMatch(r -> r.flag == 8005));
        UserLoginRet cancel = logins.stream().filter(r -> r.flag == 8005).findFirst().get();
        assertEquals(2004, cancel.ret);
        assertEquals(ePlatform.WX.val(), cancel.platform);

        module.cgSdkEvent.onClientEvent(event("SHOW_CG_DEBUG_VIEW", "debug-1", "{\"note\":\"x\"}"));
        // The looper is idled first, so a dialog posted there is shown before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DebugInfoDialog);
        assertTrue(dialog.isShowing());
        TextView guid = dialog.findViewById(com.dallenia.yzmfxs.R.id.com_tencent_ysdk_yyb_guid);
        // The guid field ends with guid-7 only because the init event at the top of this test set
        // it.
        assertTrue(guid.getText().toString().endsWith("guid-7"));
    }

    @Test
    public void purchasesAreSignedByThePayModuleAndStayUnpaidUntilBillingSaysPaid() {
        // The game's purchase goes to the "pay" module, which signs it and hands it to billing.
        UserLoginRet login = guestLogin();
        List<PayRet> results = new CopyOnWriteArrayList<>();
        PayItem item = new PayItem();
        item.id = "gold_60";
        item.name = "金币";
        item.desc = "60 金币";
        item.price = 600;
        item.num = 1;
        // The results callback runs once per purchase, so the list size counts finished purchases.
        YSDKApi.buyGoods(false, "1", item, "midas_key_demo", null, "meta 1", "ext", results::add);
        await(() -> results.size() == 1);
        assertEquals(results.get(0).flag + results.get(0).msg, 0, results.get(0).ret);
        // payState is 1 here because gold_60 is not yet in billingPaid. After it is added, the
        // same purchase reports 0.
        assertEquals(1, results.get(0).payState);
        assertEquals("ext", results.get(0).ysdkExtInfo);
        // The first order after the route reset is stored as bill_1.
        assertEquals(login.open_id, SdkServiceRoutes.store().orders.get("bill_1").get("openid").getAsString());

        SdkServiceRoutes.store().billingPaid.add("gold_60");
        YSDKApi.buyGoods(false, "1", item, "midas_key_demo", null, "meta 1", "ext", results::add);
        await(() -> results.size() == 2);
        assertEquals(0, results.get(1).payState);

        // A recharge is signed with the pay id the SDK config names.
        YSDKApi.recharge("1", "60", false, null, "ext", results::add);
        await(() -> results.size() == 3);
        assertEquals(0, results.get(2).ret);
        // The recharge is the third order, hence bill_3, and its payitem is recorded as "*0*60"
        // for the amount "60".
        assertEquals("*0*60", SdkServiceRoutes.store().orders.get("bill_3").get("payitem").getAsString());

        // Signed with another key than the server's: the purchase path refuses it.
        SdkServiceRoutes.store().seed.getAsJsonObject("pay_keys").addProperty("YOUR_OFFER_ID", "other_key");
        YSDKApi.buyGoods(false, "1", item, "midas_key_demo", null, "meta 1", "ext", results::add);
        await(() -> results.size() == 4);
        // The refusal is expected as ret 1 with flag 1094, delivered through the same callback as
        // a success.
        assertEquals(1, results.get(3).ret);
        assertEquals(1094, results.get(3).flag);
    }

    private UserLoginRet guestLogin() {
        int before = logins.size();
        UserApi.getInstance().setUserListener(gameListener);
        UserApi.getInstance().login(ePlatform.Guest);
        // Skips results before the count and waits for a successful Guest result. The method then
        // returns UserApi's login record rather than that notified result.
        await(() -> logins.stream().skip(before).anyMatch(r -> r.ret == 0 && r.platform == ePlatform.Guest.val()));
        return UserApi.getInstance().getLoginRecord();
    }

    /** Logs in again as a new session of the message box (which fetches once per new account). */
    private void loginAndFetchMessages(MsgBoxModule msgBox) {
        // Clearing the last open id makes a repeat login of the same guest count as a new account,
        // so every call leads to a fetch.
        msgBox.manager.dataSource.lastOpenId = null;
        int before = SdkServiceRoutes.store().pushRequests.size();
        String openId = guestLogin().open_id;
        // The clock is advanced only after the data source has seen this login, so the three
        // seconds count from its notification.
        await(() -> openId.equals(msgBox.manager.dataSource.lastOpenId));
        // The box fetches three seconds after it hears of the login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> SdkServiceRoutes.store().pushRequests.size() > before);
    }

    /** Floating windows the message box asked the host for. */
    static long msgBoxWindows() {
        // Counts the entries of shown whose class is in the msgbox package.
        return c_2.a().shown.stream().filter(w -> w.getClass().getName().startsWith("msgbox.")).count();
    }

    @Test
    public void messageBoxShowsPushedMessagesAfterLoginWithinTheirFrequencyAndAfterPay() {
        MsgBoxModule msgBox = (MsgBoxModule) ModuleManager.getInstance().getModule("msgBox");
        // A baseline, so only windows added during this test are counted.
        long windows = msgBoxWindows();
        loginAndFetchMessages(msgBox);
        await(() -> msgBoxWindows() == windows + 1);
        // No toast exists yet when the window appears. The welcome toast follows after one more
        // second of looper time, and it is the only toast so far.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("欢迎回来", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // The pop-up was shown as often as it may be: the next fetch names it exhausted.
        loginAndFetchMessages(msgBox);
        // The latest push request lists 1002 in msg_list.
        assertEquals("1002", SdkServiceRoutes.store().pushRequests.get(SdkServiceRoutes.store().pushRequests.size() - 1).get("msg_list"));
        await(() -> {
            // The clock moves in 200 ms steps until a second toast has been shown, and the window
            // count stays at the baseline plus one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowToast.shownToastCount() == 2;
        });
        assertEquals(windows + 1, msgBoxWindows());
        loginAndFetchMessages(msgBox);
        // No further toast comes within two seconds of a third fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, ShadowToast.shownToastCount());

        int before = SdkServiceRoutes.store().pushRequests.size();
        // A local broadcast for a paid purchase with error code "0" is expected to cause another
        // push request and the "感谢购买" toast. LocalBroadcastManager delivers on the main looper,
        // hence the idle.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.tencent.ysdk.MSG_LOCAL_BROADCAST_AFTER_PAY")
                .putExtra("pay_scene", "afterPay").putExtra("pay_errorcode", "0"));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> SdkServiceRoutes.store().pushRequests.size() > before);
        await(() -> "感谢购买".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void featureIconsLoadAfterLoginOpenTheirPageAndRedPointsFollowReading() {
        // With the switch off the module stays inert, and an action asks for nothing.
        b.a().a("{\"YSDK_IMMERSIVE_ICON_SWITCH\":0}");
        // Built directly rather than taken from ModuleManager, so checking the inert state does
        // not touch the registered module used below.
        BelveNixModule closed = new BelveNixModule();
        closed.init2();
        closed.performAction("gift");
        // No request is made, and the version stays empty.
        assertEquals("", closed.getVersion());

        b.a().a("{\"YSDK_IMMERSIVE_ICON_SWITCH\":1}");
        BelveNixModule icons = (BelveNixModule) ModuleManager.getInstance().getModule("belveNix");
        guestLogin();
        // The icon list loads once the guest login reaches the module.
        await(() -> icons.iconList != null);
        List<String> states = new CopyOnWriteArrayList<>();
        // Registering replays the current state at once, so gift=true is present without waiting.
        icons.regOnStateChangeListener((tag, show) -> states.add(tag + "=" + show));
        assertEquals("[gift=true]", states.toString());

        icons.performAction("gift");
        shadowOf(Looper.getMainLooper()).idle();
        // The gift action starts an activity whose data is the gift page address.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.invalid/gift", page.getData().toString());

        icons.regOnStateChangeListener((tag, show) -> states.add(tag + "=" + show));
        // A second registration finds the gift entry false, with only one false entry in the list,
        // so opening the page cleared its red point.
        assertEquals("[gift=true, gift=false]", states.toString());
        b.a().a("{\"YSDK_IMMERSIVE_ICON_SWITCH\":0}");
    }

    @Test
    public void launchGiftCheckReachesTheModuleAndItsListenerAnswers() {
        List<String> answers = new CopyOnWriteArrayList<>();
        OnLaunchGiftListener listener = (fromGift, info) -> answers.add(fromGift + ":" + info);
        // The listener is registered before either check.
        TorvaTecManager.getInstance().regOnTorvaTecListener(listener);
        // The first check, on the init from setUp with no launch info, returns false.
        assertFalse(TorvaTecManager.getInstance().checkTorvaTec());

        Intent intent = new Intent(activity, Activity.class).putExtra("launch_info", "gift-42");
        // A second init, with an activity whose intent carries launch_info gift-42, makes the next
        // check return true.
        YSDKApi.init(Robolectric.buildActivity(Activity.class, intent).setup().get());
        assertTrue(TorvaTecManager.getInstance().checkTorvaTec());
        // The listener heard both answers in order: the empty false one, then true with the gift
        // info.
        assertEquals("[false:, true:gift-42]", answers.toString());
    }
}

/*
 * Walks the SDK's login paths through UserApi and related managers, with the outcome of each login
 * set by SdkLoginRoutes fields that tests change before logging in. setUp first waits for requests
 * left by earlier tests, then nulls the singletons, runs SdkHost.init, resets the routes and
 * registers both a game listener and an inner listener. tearDown removes the inner one from the
 * shared list. Results collect in four thread-safe lists that await polls for up to 30 seconds
 * while idling the main looper. Tests assert by index into those lists, so the number of logins a
 * test makes before an assertion matters.
 */
package sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallenia.yzmfxs.R;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.k;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.login.LoginNotifyListener;
import app.login.UserApi;
import app.module.ModuleManager;
import app.util2.SafeJsonObject;
import backend.SdkLoginRoutes;
import evnorex.AntiAddictManager;
import qrlogin.QRCodePresenter;
import user.GuestLoginManager;
import ysdk.qq.QqLoginManager;
import ysdk.wx.WxLoginManager;
import zenvario.AntiAddictModule;
import ysdk.SdkHost;

/** The SDK's login layer from UserApi after YSDKApi.init, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkLoginTest {
    /**
     * Four lists hold game login results, wake-ups, inner-listener login results and
     * anti-addiction instructions, each in arrival order.
     */
    private final List<UserLoginRet> logins = new CopyOnWriteArrayList<>();
    private final List<WakeupRet> wakeups = new CopyOnWriteArrayList<>();
    private final List<UserLoginRet> inner = new CopyOnWriteArrayList<>();
    private final List<AntiAddictRet> instructions = new CopyOnWriteArrayList<>();
    /**
     * Kept in a field because each evaluation of a method reference makes a new object, and
     * tearDown must remove this same instance from the shared list.
     */
    private final LoginNotifyListener innerListener = inner::add;
    private final UserListener gameListener = new UserListener() {
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            logins.add(ret);
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            wakeups.add(ret);
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws InterruptedException {
        awaitEarlierRequests();
        // A fresh SDK: the facades drop the modules an earlier test's init left them bound to.
        ModuleManager.instance = null;
        UserApi.instance = null;
        GuestLoginManager.instance = null;
        AntiAddictManager.instance = null;
        QqLoginManager.instance = null;
        WxLoginManager.instance = null;
        activity = SdkHost.init();
        SdkLoginRoutes.reset();
        // Set after the route reset. The inner listener joins a static list, which is why tearDown
        // removes it.
        UserApi.getInstance().setUserListener(gameListener);
        UserApi.addInnerListener(innerListener);
    }

    @After
    public void tearDown() {
        UserApi.getInnerListeners().remove(innerListener);
    }

    /**
     * The SDK sends every request on one thread, shared by all tests: an earlier test's requests
     * (its start's config, settings, icon and ad requests) and their callbacks are let through before
     * the SDK is set up again, so they neither delay this test's logins nor run into its setup.
     */
    private static void awaitEarlierRequests() throws InterruptedException {
        CountDownLatch sent = new CountDownLatch(1);
        // The latch falls on either of the two a callbacks, so a failed answer ends the wait just
        // as a successful one does.
        k.a().a(new f("") {
            @Override
            public String d() {
                return "";
            }

            @Override
            public void a(int code, String message) {
                sent.countDown();
            }

            @Override
            public void a(int code, SafeJsonObject json) {
                sent.countDown();
            }
        });
        // Setup fails after 60 seconds if neither callback has run.
        assertTrue("earlier requests still queued", sent.await(60, TimeUnit.SECONDS));
    }

    /** Under load the SDK's one request thread may take a while to reach a request. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        // Each round idles the main looper so results posted there are delivered, and the
        // 30-second bound fails the test with "timed out".
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private UserLoginRet login() {
        int before = logins.size();
        // Guest login. The returned result is the first one past the count taken before, even if
        // more arrive.
        UserApi.getInstance().login(ePlatform.Guest);
        await(() -> logins.size() > before);
        return logins.get(before);
    }

    private void listenToAntiAddiction() {
        // Login-limit and time-limit notifications share one list, so tests read instructions by
        // arrival index.
        AntiAddictManager.getInstance().setAntiAddictListener(new AntiAddictListener() {
            @Override
            public void onLoginLimitNotify(AntiAddictRet ret) {
                instructions.add(ret);
            }

            @Override
            public void onTimeLimitNotify(AntiAddictRet ret) {
                instructions.add(ret);
            }
        });
    }

    @Test
    public void visitorLoginPassesTheRulesIsSavedAndNotified() {
        UserLoginRet ret = login();

        assertEquals(0, ret.ret);
        assertEquals(0, ret.flag);
        assertEquals("visitor login", ret.msg);
        assertEquals(ePlatform.Guest.val(), ret.platform);
        assertTrue(ret.open_id.startsWith("GUEST"));
        // The inner listener is expected to get the same successful login, matched by open id.
        await(() -> inner.stream().anyMatch(r -> r.ret == 0 && r.open_id.equals(ret.open_id)));
        assertTrue(AntiAddictManager.getInstance().isVisitor());

        // Saved: with the cache dropped the record is read back, and the next login sends it.
        UserApi.getInstance().logout();
        // After logout the record reads back the same open id, and the next login returns that
        // open id again.
        assertEquals(ret.open_id, UserApi.getInstance().getLoginRecord().open_id);
        assertEquals(ret.open_id, login().open_id);
    }

    @Test
    public void autoLoginAnswersWithoutARecordAndLogsTheKeptGuestInAgainOnTheNextStart() {
        UserApi.getInstance().autoLogin();
        await(() -> !logins.isEmpty());
        // With no saved record, auto login answers with flag 3100 as the first result.
        assertEquals(3100, logins.get(0).flag);
        // This guest login is logins index 1 and is the record kept for the next start.
        UserLoginRet first = login();

        // The next start of the game: a new SDK finds the kept record.
        ModuleManager.instance = null;
        UserApi.instance = null;
        GuestLoginManager.instance = null;
        AntiAddictManager.instance = null;
        SdkHost.init();
        UserApi.getInstance().setUserListener(gameListener);
        UserApi.getInstance().autoLogin();
        // Three results are expected: the empty auto login, the guest login, and this auto login,
        // which logs the same guest in with flag 0.
        await(() -> logins.size() == 3);
        assertEquals(0, logins.get(2).flag);
        assertEquals("visitor login", logins.get(2).msg);
        assertEquals(first.open_id, logins.get(2).open_id);
    }

    @Test
    public void visitorOverThePlayTimeLimitIsDeniedAndNotSaved() {
        listenToAntiAddiction();
        // A limit of zero is exceeded at once, so this first login is refused with ret 1, flag
        // 3103 and a visitor_time_limit instruction.
        SdkLoginRoutes.visitorLimitSeconds = 0;

        UserLoginRet ret = login();

        assertEquals(1, ret.ret);
        assertEquals(3103, ret.flag);
        assertTrue(AntiAddictManager.getInstance().isLimited());
        assertEquals("visitor_time_limit", instructions.get(0).ruleFamily);
        UserApi.getInstance().logout();
        // After logout the record's open id is empty, so the refused login was not saved.
        assertEquals("", UserApi.getInstance().getLoginRecord().open_id);
    }

    @Test
    public void aCertifiedMinorOverItsPlayTimeLimitIsDenied() {
        listenToAntiAddiction();
        // The first login creates the visitor. Certifying it and setting its played time to the
        // minor limit makes the second login a certified minor at the limit.
        SdkLoginRoutes.Visitor minor = SdkLoginRoutes.visitor(login().open_id);
        minor.certified = true;
        minor.playedSeconds = SdkLoginRoutes.minorLimitSeconds;

        assertEquals(3103, login().flag);
        // The first login left no instruction, so index 0 is the refusal's.
        assertEquals("minor_time_limit", instructions.get(0).ruleFamily);
    }

    @Test
    public void rulesDecideEachLoginOutcome() {
        listenToAntiAddiction();
        // Real name required before any play: denied as not registered, not saved.
        SdkLoginRoutes.visitorMode = false;
        UserLoginRet denied = login();
        // Index 0 belongs to this refusal, and the tipped login below adds index 1.
        assertEquals(3101, denied.flag);
        assertEquals("realname_required", instructions.get(0).ruleFamily);

        // Near the limit: the tip reaches the game and the login goes through and is saved.
        SdkLoginRoutes.visitorMode = true;
        // A tip lead time equal to the whole limit puts this fresh login near the limit. It still
        // passes with ret 0 while a TYPE_TIPS instruction reaches the game.
        SdkLoginRoutes.tipBeforeSeconds = SdkLoginRoutes.visitorLimitSeconds;
        UserLoginRet tipped = login();
        assertEquals(0, tipped.ret);
        assertEquals(0, tipped.flag);
        assertEquals(AntiAddictRet.TYPE_TIPS, instructions.get(1).type);
        assertFalse(AntiAddictManager.getInstance().isLimited());
        UserApi.getInstance().logout();
        assertEquals(tipped.open_id, UserApi.getInstance().getLoginRecord().open_id);
    }

    @Test
    public void gameTimerReportsPlayTimeAndTheLimitEndsTheLogin() {
        listenToAntiAddiction();
        UserLoginRet ret = login();
        assertEquals(0, ret.flag);
        SdkLoginRoutes.Visitor visitor = SdkLoginRoutes.visitor(ret.open_id);
        // The played time is set at the limit only after a successful login, so the limit is
        // reached through the timer's report rather than at login.
        visitor.playedSeconds = SdkLoginRoutes.visitorLimitSeconds;
        AntiAddictModule module = (AntiAddictModule) ModuleManager.getInstance().getModule("zenvaRio");
        // The clock is not advanced until the module's analytics exists.
        await(() -> module.analytics != null);

        // Five minutes of main-looper time let the timer report. The answer is expected as a
        // TYPE_LOGOUT instruction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        await(() -> !instructions.isEmpty());

        assertEquals(AntiAddictRet.TYPE_LOGOUT, instructions.get(0).type);
        await(() -> AntiAddictManager.getInstance().isLimited());
        assertTrue(AntiAddictManager.getInstance().getStatus() >= SdkLoginRoutes.visitorLimitSeconds);
        // The login is ended: the inner listener gets a result with flag 3100, and the visitor's
        // executed list gains an entry.
        await(() -> inner.stream().anyMatch(r -> r.flag == 3100));
        await(() -> !visitor.executed.isEmpty());
        // The next login is denied as well.
        assertEquals(3103, login().flag);
    }

    @Test
    public void registeringInTheWindowLetsTheVisitorInOnTheCheckAfterIt() {
        UserLoginRet first = login();
        SdkLoginRoutes.Visitor visitor = SdkLoginRoutes.visitor(first.open_id);
        visitor.playedSeconds = SdkLoginRoutes.visitorLimitSeconds;
        // Played time at the limit makes the second login fail with 3103, and logins now holds two
        // results.
        assertEquals(3103, login().flag);

        // The visitor registers in the window; when it closes the login is checked again.
        visitor.certified = true;
        visitor.adult = true;
        // Closing the window starts a new check. Its result is the third, and it passes with flag
        // 0 for the same open id.
        AntiAddictManager.getInstance().onRegisterWindowClose();
        await(() -> logins.size() == 3);
        assertEquals(0, logins.get(2).flag);
        assertEquals(first.open_id, logins.get(2).open_id);

        // A one-element array lets the callback write a value that await reads. Once certified,
        // the user is no longer a visitor.
        boolean[] certified = new boolean[1];
        AntiAddictManager.getInstance().queryCertification((ret, msg, isCertified, adult) -> certified[0] = isCertified);
        await(() -> certified[0]);
        assertFalse(AntiAddictManager.getInstance().isVisitor());
    }

    @Test
    public void qrLoginFetchesSignedParametersFailsAndEnds() {
        // The content view holds views with the ids the presenter uses. The loading view starts
        // invisible, so a change in its visibility shows what auth and endAuth did.
        LinearLayout root = new LinearLayout(activity);
        ImageView image = new ImageView(activity);
        image.setId(R.id.com_tencent_ysdk_qrCodeIm);
        TextView tips = new TextView(activity);
        tips.setId(R.id.com_tencent_ysdk_tipsTv);
        ProgressBar loading = new ProgressBar(activity);
        loading.setId(R.id.com_tencent_ysdk_loadingIm);
        loading.setVisibility(View.INVISIBLE);
        root.addView(image);
        root.addView(tips);
        root.addView(loading);
        activity.setContentView(root);
        QRCodePresenter presenter = QRCodePresenter.create(activity);

        presenter.auth();
        // auth shows the loading view at once, and it stays visible while the request is made.
        assertEquals(View.VISIBLE, loading.getVisibility());
        await(() -> ShadowLog.getLogsForTag("QRCode").stream().anyMatch(l -> "QRAuth requestQRCode".equals(l.msg)));
        // The request is expected to log both app ids, as appid and openappid.
        assertTrue(logged("appid='YOUR_WX_APP_ID', openappid='YOUR_QQ_APP_ID'"));
        assertEquals(View.VISIBLE, loading.getVisibility());
        presenter.endAuth();
        assertEquals(View.INVISIBLE, loading.getVisibility());

        // With the scan apps cleared, the next auth fails, logging error code 1003 and leaving the
        // loading view hidden.
        SdkLoginRoutes.scanApps.clear();
        presenter.auth();
        await(() -> logged("ErrCode: 1003"));
        assertEquals(View.INVISIBLE, loading.getVisibility());
    }

    private static boolean logged(String text) {
        // Searches all captured logs for a substring, skipping entries without a message.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    @Test
    public void wechatAndQqModulesTakeWakeupsAndQueries() {
        Intent fromQq = new Intent().putExtra("platform", "qq").putExtra("openid", "QQ0001");
        // An intent from QQ with an open id is expected to produce a wake-up with the QQ platform
        // and flag 3301, and to set the start platform.
        UserApi.getInstance().handleIntent(fromQq);
        await(() -> !wakeups.isEmpty());

        assertNotNull(ModuleManager.getInstance().getModule("user_qq"));
        assertNotNull(ModuleManager.getInstance().getModule("user_wx"));
        assertEquals(ePlatform.QQ.val(), wakeups.get(0).platform);
        assertEquals(3301, wakeups.get(0).flag);
        assertEquals(ePlatform.QQ, UserApi.getInstance().getStartPlatform());

        List<UserRelationRet> relations = new CopyOnWriteArrayList<>();
        // The WX query is expected to answer first, with flag 3201. The QQ query answers with a
        // person whose open id is the one from the wake-up intent.
        UserApi.getInstance().queryUserInfo(ePlatform.WX, relations::add);
        UserApi.getInstance().queryUserInfo(ePlatform.QQ, relations::add);
        await(() -> relations.size() == 2);
        assertEquals(3201, relations.get(0).flag);
        assertEquals("QQ0001", relations.get(1).persons.get(0).openId);

        // A start from WeChat: neither module makes a wake-up of it, so it is a local start.
        UserApi.getInstance().handleIntent(new Intent().putExtra("platform", "wx"));
        // Idled so that a wake-up, had one been posted, would be delivered before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, wakeups.size());
    }
}

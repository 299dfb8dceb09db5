/*
 * Exercises the SDK's floating icon after a guest login, driving its views with synthetic touch
 * events and advancing the Robolectric main looper by hand. setUp clears the module manager, user
 * API, guest login and anti-addiction singletons, drops leftover icon login listeners, inits the
 * SDK and logs out. tearDown removes the icon and those listeners again. Tests reach the icon's
 * windows through IconWindowManager.instance. They cover placement, snapping, saved positions, a
 * refused config request, logout, the float menu and its pages, the message bubble and the debug
 * panel.
 */
package app.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.c_2;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.k;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.bubble.OpenIdHelper;
import app.login.UserApi;
import app.module.ModuleManager;
import app.request.ConfigData;
import app.request.IconRequest;
import app.sdk.IconStateListener;
import backend.Backend;
import debug.DebugManager;
import debugview.DebugConfigView;
import evnorex.AntiAddictManager;
import floatmenu.icon.msg.MsgIconView;
import floatmenu.item.FloatMenuView;
import res.ResourceUtils;
import user.GuestLoginManager;
import ysdk.SdkHost;

/** The SDK's floating icon, float menu, bubble and debug views after YSDKApi.init and a login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FloatingIconTest {
    /**
     * The activity returned by SdkHost.init, used here for screen width and density.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // A fresh SDK, whose icon module alone listens to the logins (the listener list outlives
        // the modules of earlier inits).
        ModuleManager.instance = null;
        UserApi.instance = null;
        GuestLoginManager.instance = null;
        AntiAddictManager.instance = null;
        UserApi.getInnerListeners().removeIf(l -> l instanceof IconManager.LoginListener);
        activity = SdkHost.init();
        // Logging out means no user is logged in at the start, so the icon appears only after the
        // test's own login.
        UserApi.getInstance().logout();
    }

    @After
    public void tearDown() {
        // Takes down the icon that the test showed.
        icon().removeAssistant();
        UserApi.getInnerListeners().removeIf(l -> l instanceof IconManager.LoginListener);
    }

    private static IconManager icon() {
        return (IconManager) ModuleManager.getInstance().getModule("icon");
    }

    /**
     * Polls for up to ten seconds, idling the main looper and sleeping 10 ms each round so that
     * work from other threads can post back. It fails the test on timeout and turns an interrupt
     * into an AssertionError.
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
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

    /**
     * Moves the main looper's clock forward by ms, running delayed work such as animations and
     * timed collapses that fall due in that span.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Can be null until an icon has been shown, so callers check for that.
     */
    private static IconWindowManager windows() {
        return IconWindowManager.instance;
    }

    /**
     * Waits until the icon view exists and has a parent, which means its window has been added.
     */
    private View loginAndShowIcon() {
        UserApi.getInstance().login(ePlatform.Guest);
        await(() -> windows() != null && windows().iconView != null
                && windows().iconView.getView().getParent() != null);
        return windows().iconView.getView();
    }

    private static WindowManager.LayoutParams params(View view) {
        return (WindowManager.LayoutParams) view.getLayoutParams();
    }

    /**
     * Sends a single event whose down time and event time are both now, at view-local x and y,
     * then recycles it because MotionEvent.obtain takes events from a pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void iconShowsAtItsSavedPositionHalfOffTheNearerEdgeWithItsRedPoint() {
        // The first login is needed to learn the open id that the location is saved under.
        loginAndShowIcon();
        String openId = UserApi.getInstance().getLoginRecord().open_id;
        icon().removeAssistant();
        // x 250 lies right of the screen's middle (160 on a 320 px screen), so the icon snaps to x
        // = screen − width/2, half off the right edge, while y 200 is kept.
        OpenIdHelper.saveLocation(openId, 250, 200);

        View icon = loginAndShowIcon();
        int width = windows().iconView.getIconWidth();
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, params(icon).type);
        assertEquals(screen - width / 2, params(icon).x);
        assertEquals(200, params(icon).y);
        // Right edge: the red point sits on the icon's left, and every tab is still unread.
        assertEquals(View.VISIBLE, icon.findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_icon_redl")).getVisibility());
    }

    @Test
    public void aRefusedConfigRequestLeavesTheMenuAndShowsNoIcon() {
        List<ConfigData> replies = new CopyOnWriteArrayList<>();
        // An inner callback bound to the current icon module, fed the reply by hand below, so the
        // refusal goes through the module's own handling.
        IconManager.IconResponseCallback callback = icon().new IconResponseCallback();
        // No open id: the server refuses with 1001.
        k.a().a(new IconRequest(ePlatform.Guest, "", "", "", reply -> {
            // The module's callback sees the reply before it is added to replies, so the icon
            // state is settled once the wait ends.
            callback.a(reply);
            replies.add((ConfigData) reply);
        }));
        await(() -> !replies.isEmpty());
        // Lets any work posted by the refusal run before the asserts.
        idle(100);
        assertEquals(1001, replies.get(0).code);
        assertFalse(icon().iconShown);
        // Either no window manager was made or it holds no icon view.
        assertTrue(windows() == null || windows().iconView == null);
    }

    @Test
    public void logoutRemovesTheIconAndItsWindowsAndTheNextLoginShowsItAgain() {
        View icon = loginAndShowIcon();
        UserApi.getInstance().logout();
        // The icon view losing its parent shows that its window was removed.
        await(() -> icon.getParent() == null);
        // The next login builds a new icon view instead of reattaching the old one.
        assertTrue(loginAndShowIcon() != icon);
    }

    @Test
    public void draggingShowsTheRemoveZoneDropsSnapAndSaveOrHideOnTheZone() {
        View icon = loginAndShowIcon();
        idle(2000);
        String openId = UserApi.getInstance().getLoginRecord().open_id;
        WindowManager.LayoutParams lp = params(icon);
        int startX = lp.x;
        int startY = lp.y;

        touch(icon, MotionEvent.ACTION_DOWN, 300, 100);
        touch(icon, MotionEvent.ACTION_MOVE, 200, 200);
        // A move of (−100, +100) from the down point moves the window by the same amount, so the
        // icon follows the finger one to one.
        assertEquals(startX - 100, lp.x);
        assertEquals(startY + 100, lp.y);
        // While dragging, the remove zone's sideView window is attached.
        assertNotNull(windows().sideView.getParent());
        touch(icon, MotionEvent.ACTION_UP, 200, 200);
        idle(1000);
        // Dropped left of the middle of a 320 px screen, it slides half off the left edge.
        assertEquals(-windows().iconView.getIconWidth() / 2, lp.x);
        // The snapped position, not the drop point, is what is saved for this open id.
        assertEquals(lp.x, OpenIdHelper.getLocationX(openId));
        assertEquals(lp.y, OpenIdHelper.getLocationY(openId));
        // After the drop, the zone window is taken off again.
        assertNull(windows().sideView.getParent());

        // Onto the remove zone: the icon fades out and the dialog asks; "hide" removes it.
        idle(2000);
        touch(icon, MotionEvent.ACTION_DOWN, 10, 10);
        // The first small move starts the drag and shows the zone; its screen position is read 100
        // ms later.
        touch(icon, MotionEvent.ACTION_MOVE, 10, 40);
        idle(100);
        int[] zone = new int[2];
        windows().sideView.icon.getLocationOnScreen(zone);
        // The window moves by the same amount as the finger, so adding zone minus lp.x (and
        // likewise for y) places the icon's window on the zone.
        touch(icon, MotionEvent.ACTION_MOVE, 10 + zone[0] - lp.x, 40 + zone[1] - lp.y);
        idle(100);
        // The zone lights up on the next move over it, once the window has been laid out there.
        int x = 10 + zone[0] - lp.x;
        int y = 40 + zone[1] - lp.y;
        touch(icon, MotionEvent.ACTION_MOVE, x, y);
        // The zone must be marked focused before the drop for the drop to open the hide dialog
        // instead of snapping.
        assertTrue(windows().sideView.focused);
        touch(icon, MotionEvent.ACTION_UP, x, y);
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        // Hiding keeps the view but sets it to GONE.
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void tapOpensTheMenuWithTabsNameAndPagesAndClosingReshowsTheIcon() {
        View icon = loginAndShowIcon();
        idle(2000);
        // The player's profile as a relation query left it in the SDK's cache.
        c_2.a().a(UserApi.getInstance().getLoginRecord().open_id, "玩家一号", "");
        // Down and up at the same point with no move in between count as a tap, which opens the
        // menu instead of starting a drag.
        touch(icon, MotionEvent.ACTION_DOWN, 300, 100);
        touch(icon, MotionEvent.ACTION_UP, 300, 100);
        FloatMenuView menu = windows().floatMenuWindow;
        await(() -> menu.getParent() != null);

        // The guest sees the tabs for every platform and scene: not the QQ/WeChat or lobby ones.
        LinearLayout tabs = menu.iconContainer;
        assertEquals(2, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0).findViewById(ResourceUtils.getViewId("com_tencent_ysdk_icon_item_word"))).getText().toString());
        assertEquals("玩家一号", menu.nickNameView.getText().toString());

        // Clicking the second tab loads its page in the menu's web view. The URL is the local
        // Backend's base URL plus /icon/page/gift, with uniq_id=gift in the query.
        tabs.getChildAt(1).performClick();
        WebView page = (WebView) menu.webView.b();
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Backend.get().baseUrl() + "/icon/page/gift?"));
        assertTrue(url, url.contains("uniq_id=gift"));

        menu.closeIcon.performClick();
        // 1.5 s lets the menu's close run. Afterwards the icon is attached again and not fully
        // transparent.
        idle(1500);
        assertNull(menu.getParent());
        assertNotNull(icon.getParent());
        assertTrue(icon.getAlpha() > 0f);
    }

    @Test
    public void messageBubbleExpandsTheIconAndCollapsesAfterItsTime() {
        View icon = loginAndShowIcon();
        idle(2000);
        WindowManager.LayoutParams lp = params(icon);
        MsgIconView msgIcon = (MsgIconView) windows().iconView;
        MsgItem msg = new MsgItem();
        msg.setText("新礼包已到账");

        ((IconStateListener) icon()).showIconBubble(msg);
        idle(1000);
        // 139 dp at the display density, rounded to the nearest pixel by +0.5f; for example,
        // density 2.0 gives 278.5, truncated to 278.
        int bubbleWidth = (int) (139 * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(bubbleWidth, lp.width);
        assertEquals(View.VISIBLE, msgIcon.msgText.getVisibility());
        assertEquals("新礼包已到账", msgIcon.msgText.getText().toString());

        // Waits past BUBBLE_MS plus a second of slack, by which time the window has narrowed and
        // the text is hidden.
        idle(MsgIconView.BUBBLE_MS + 1000);
        assertTrue(lp.width < bubbleWidth);
        assertEquals(View.GONE, msgIcon.msgText.getVisibility());
    }

    @Test
    public void debugBallOpensThePanelWhoseSwitchesChangeTheEnvironmentAndSendInstructions() {
        loginAndShowIcon();
        List<AntiAddictRet> instructions = new CopyOnWriteArrayList<>();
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
        // clearConfig is called before and after the panel is used, so that its switches do not
        // carry over to other tests.
        DebugManager.getInstance().clearConfig();
        DebugManager.getInstance().showFloatingIcon();
        View ball = DebugManager.getInstance().iconView;
        // A tap on the debug ball opens configView.
        touch(ball, MotionEvent.ACTION_DOWN, 20, 20);
        touch(ball, MotionEvent.ACTION_UP, 20, 20);
        DebugConfigView panel = DebugManager.getInstance().configView;
        assertNotNull(panel.getParent());

        panel.testButton.performClick();
        assertEquals(f.TEST_HOST, DebugManager.getInstance().getDomain());
        panel.formalButton.performClick();
        assertEquals(f.HOST, DebugManager.getInstance().getDomain());

        // Each of these buttons sends one instruction to the anti-addiction listener, so two
        // arrive, in click order: the login tip, then the time logout.
        panel.loginTipsButton.performClick();
        panel.timeLogoutButton.performClick();
        await(() -> instructions.size() == 2);
        assertEquals("xg_work_tip", instructions.get(0).ruleFamily);
        assertEquals(AntiAddictRet.TYPE_LOGOUT, instructions.get(1).type);

        // Closing detaches the panel; the debug ball is removed separately below.
        panel.closeButton.performClick();
        assertNull(panel.getParent());
        DebugManager.getInstance().clearConfig();
        DebugManager.getInstance().removeFloatingIcon();
    }
}

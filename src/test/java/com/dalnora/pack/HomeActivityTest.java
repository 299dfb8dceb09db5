/*
 * Drives HomeActivity under Robolectric against the in-process Backend and checks its tabs in both
 * modes, tab switching, the withdrawal banner, the update dialog, Back, the tab badges, the
 * delayed permission request and the new-user guide. Each test opens the screen with start(),
 * which builds the activity through an ActivityController and runs the main looper for 100 ms.
 * tearDown closes whichever controller is left. setUp sets the static state that every start
 * reads: a reset backend, the first-visit flag off, an Android id and versionCode 0. Looper time
 * passes only inside idle or runUntil, and runUntil also sleeps briefly so the backend's threads
 * can reply.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.ChapterConfig;
import com.melneza.retrofithttp.CookieUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.util.MmkvStore;
import backend.Backend;

/**
 * The home screen against the replacement backend: its tabs in both modes, tab switching, the
 * withdrawal banner, the update check and leaving with Back. HomeActivity enters the build
 * together with the start classes (they name each other), so it and the classes around it are
 * looked up by name and the tests are skipped while they are not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Maps each tab key to the simple class name of the page that tab must show.
     * assertTabsMatchPages looks up every tab except the last one, whose page the caller names.
     */
    private static final Map<String, String> PAGE_OF_KEY = new HashMap<>();

    static {
        PAGE_OF_KEY.put("key_book_shelf_page", "BookShelfFragment");
        PAGE_OF_KEY.put("key_book_city_page", "BookCityFragmentNew");
        PAGE_OF_KEY.put("key_money_page", "MoneyFragment");
        PAGE_OF_KEY.put("key_class_page", "BookClassFragment");
    }

    /**
     * Loaded by name in setUp and passed to the builder and to the new-intent test.
     */
    private Class<? extends Activity> homeClass;
    /**
     * Holds the latest screen. start() replaces it, and tearDown ends only the one held here, so
     * tests that start twice destroy the first screen themselves.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        homeClass = Class.forName("com.dalnora.pack.HomeActivity").asSubclass(Activity.class);
        Backend.start();
        Backend.get().reset();
        // The guide dialog opens only when this flag is true, so all starts except the guide test
        // open straight onto the tabs.
        MmkvStore.putBoolean("is_first_enter_home", false);
        // The device's own id, which the emulated device leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // 0 is the normal five-tab mode and 1 is the four-tab review mode. The field is static, so
        // it is reset here and again in tearDown.
        setVersionCode(0);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Runs the last screen to destroyed so it does not outlive its test.
            controller.pause().stop().destroy();
        }
        setVersionCode(0);
    }

    @Test
    public void opensOnTheBookCityWithFiveTabsOrFourInReviewModeAndTheBarMatchesThePages() throws Exception {
        Activity home = start();
        // In normal mode the fifth and last tab is the withdraw page, and index 1 is selected on
        // start.
        assertTabsMatchPages(home, 5, "WithDrawFragment");
        // The first screen is destroyed before the review-mode start so that only one home screen
        // is live.
        controller.pause().stop().destroy();

        // versionCode() reads this value in assertTabsMatchPages to choose which name list to
        // compare against.
        setVersionCode(1);
        home = start();
        assertTabsMatchPages(home, 4, "PersonalSettingsFragment");
        // The settings page, last in review mode, shows the account.
        assertTrue(((TextView) home.findViewById(R.id.txt_user_id)).getText().toString().startsWith("ID:"));
    }

    @Test
    public void aTapAnEventOrAnIntentWithAPageSwitchesTheTab() throws Exception {
        Activity home = start();
        // Child 3 of the bar is the fourth tab. The tap must select pager page 3 and only that
        // tab's title.
        bar(home).getChildAt(3).performClick();
        assertSelected(home, 3);

        // The withdraw page asks the backend for a user's balance, so a freshly created user's yid
        // goes into the cookie before the page is shown.
        CookieUtils.addCookie("yid", Backend.get().store().newUser(true).yid);
        // CHANGE_TAB_CODE with the withdraw key must select index 4, the last tab in normal mode.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CHANGE_TAB_CODE, "key_withdraw_page"));
        idle(100);
        assertSelected(home, 4);
        // The withdraw page, now shown, loads the user's balance and cash-out tiers.
        RecyclerView tiers = home.findViewById(R.id.grid_cashing);
        // This runUntil does not assert, so the assertTrue after it is what reports a timeout.
        runUntil(() -> tiers.getAdapter() != null && tiers.getAdapter().getItemCount() > 0, 5);
        assertTrue(tiers.getAdapter().getItemCount() > 0);

        // newIntent delivers a second intent to the running screen. Its page extra key_money_page
        // must select index 2.
        controller.newIntent(new Intent(home, homeClass).putExtra("page", "key_money_page"));
        idle(100);
        assertSelected(home, 2);
        // The money page, now shown, loads its chapter tasks from the server.
        RecyclerView tasks = home.findViewById(R.id.money_receive_fl_recycler_view);
        runUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0, 5);
        assertTrue(tasks.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aWithdrawalEventShowsTheBannerWhichOpensTheDetailScreen() throws Exception {
        Activity home = start();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.WITHDRAW, "0.30", 0));
        idle(100);
        View banner = home.findViewById(R.id.wx_auto_cash_top_rl);
        assertEquals(View.VISIBLE, home.findViewById(R.id.include_wx_auto_cash).getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("\uffe50.30", ((TextView) home.findViewById(R.id.grade_success_money)).getText().toString());

        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at (10, 10) is sent. The assertions below require it alone to start
        // the detail screen.
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Intent detail = shadowOf(home).getNextStartedActivity();
        String detailName = "com.dalnora.pack.fragment.money.AutoCashDetailActivity";
        assertEquals(detailName, detail.getComponent().getClassName());

        // The recorded intent is used to build the real detail screen, so its extras must carry
        // the amount, which shows as "+0.30".
        Activity screen = Robolectric.buildActivity(Class.forName(detailName).asSubclass(Activity.class), detail)
                .setup().get();
        assertEquals("+0.30", ((TextView) screen.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void theUpdateCheckOffersTheAnnouncedVersionAndNothingWhenCurrent() {
        try {
            // The restarted backend announces 9.9.9, and waitForDialog lets the delayed update
            // check run and reply.
            restartBackend("9.9.9");
            start();
            Dialog offer = waitForDialog();
            assertNotNull("no update offered", offer);
            assertTrue(offer.isShowing());
            assertTrue(textIn(offer.getWindow().getDecorView()).contains("9.9.9"));
            controller.pause().stop().destroy();

            // Clears the recorded dialogs so that getLatestDialog returns null unless the second
            // start shows one.
            ShadowDialog.reset();
            restartBackend(null);
            start();
            assertNull("an update was offered for the current version", waitForDialog());
        } finally {
            // Runs even when an assertion fails, so later tests never meet the announced version.
            restartBackend(null);
        }
    }

    @Test
    public void backOnceShowsTheHintAndTwiceLeavesToTheLauncher() {
        Activity home = start();
        // The first Back shows the hint toast and starts no screen.
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The second Back, with no looper time passed, starts the launcher's home intent.
        home.onBackPressed();
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertNotNull(launcher);
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void theMoneyTabBadgeCountsTheTasksAndTheWithdrawTabShowsADot() throws Exception {
        Activity home = start();
        TextView moneyBadge = bar(home).getChildAt(2).findViewById(R.id.tab_badge);
        TextView withdrawBadge = bar(home).getChildAt(4).findViewById(R.id.tab_badge);
        // With a count of 3 and an index of 1, updatePublicMsg (public, called by reflection) must
        // show "3" on the money tab and make the withdraw badge visible. With both set to 0, both
        // badges are gone.
        ChapterConfig.setCount(3);
        ChapterConfig.setIndex(1);
        homeClass.getMethod("updatePublicMsg").invoke(home);
        assertEquals(View.VISIBLE, moneyBadge.getVisibility());
        assertEquals("3", moneyBadge.getText().toString());
        assertEquals(View.VISIBLE, withdrawBadge.getVisibility());

        ChapterConfig.setCount(0);
        ChapterConfig.setIndex(0);
        homeClass.getMethod("updatePublicMsg").invoke(home);
        assertEquals(View.GONE, moneyBadge.getVisibility());
        assertEquals(View.GONE, withdrawBadge.getVisibility());
    }

    @Test
    public void withoutAConfigThePermissionRequestWaitsItsDelayAndItsAnswerHidesTheTip() throws Exception {
        // Sets the static config field to null, the state in which no server config has been
        // fetched.
        Class.forName("com.dalnora.pack.BaseApplication").getField("configJson").set(null, null);
        Activity home = start();
        View tip = home.findViewById(R.id.rl_tip);
        // Nothing has been requested after 7000 ms, but it has been after 300 ms more. Counting
        // start's 100 ms, the request falls between 7.1 s and 7.4 s of looper time.
        idle(7000);
        assertNull(shadowOf(home).getLastRequestedPermission());
        idle(300);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // While the request is pending, the tip is visible, and the requested list holds the
        // phone-state permission.
        String[] requested = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // Without a config the location permissions are left out.
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.READ_PHONE_STATE));
        assertFalse(Arrays.asList(requested).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        int[] denied = new int[requested.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every permission is answered as denied under request code 110, and that answer must hide
        // the tip.
        home.onRequestPermissionsResult(110, requested, denied);
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void theFirstVisitShowsTheNewUserGuideOnceAndItsRedPacketOpensToTheReceiveButton() {
        // Overrides setUp so that this first start counts as the first visit.
        MmkvStore.putBoolean("is_first_enter_home", true);
        start();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // A tap on center_view opens the red packet. runUntil then waits up to 3 s in case the
        // receive button appears later.
        guide.findViewById(R.id.center_view).performClick();
        View receive = guide.findViewById(R.id.click_receive);
        runUntil(() -> receive.getVisibility() == View.VISIBLE, 3);
        assertEquals(View.VISIBLE, receive.getVisibility());
        receive.performClick();
        assertFalse(guide.isShowing());
        controller.pause().stop().destroy();

        ShadowDialog.reset();
        // The flag is left as the first visit set it, so the second start must show no dialog at
        // all.
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private Activity start() {
        // setup() runs create, start and resume, and the 100 ms idle runs work that those posted.
        controller = Robolectric.buildActivity(homeClass).setup();
        idle(100);
        return controller.get();
    }

    private static ViewGroup bar(Activity home) {
        return home.findViewById(R.id.bottom_navigation);
    }

    /**
     * Checks that pager and bar both have count entries and that index 1 is selected. Then, for
     * each index, the fragment name from FragmentNames (getTabFragmentName in normal mode,
     * getMainFragmentName in review mode) must end in the page expected for that tab's key.
     * Example: key_book_city_page at index 1 must name a class ending ".BookCityFragmentNew".
     */
    private static void assertTabsMatchPages(Activity home, int count, String lastPage) throws Exception {
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(count, pager.getAdapter().getCount());
        assertEquals(count, bar(home).getChildCount());
        assertSelected(home, 1);
        // tabs and each tab's key are public fields, read by reflection through field().
        List<?> tabs = (List<?>) field(bar(home), "tabs");
        boolean normal = versionCode() == 0;
        Class<?> names = Class.forName("app.book.tabs.FragmentNames");
        for (int i = 0; i < count; i++) {
            String page = (String) names.getMethod(normal ? "getTabFragmentName" : "getMainFragmentName", int.class)
                    .invoke(null, i);
            String key = (String) field(tabs.get(i), "key");
            // The last tab's page comes from the caller, because its key is not looked up in
            // PAGE_OF_KEY.
            String expected = i == count - 1 ? lastPage : PAGE_OF_KEY.get(key);
            assertTrue(key + " at " + i + " shows " + page, page.endsWith("." + expected));
        }
    }

    /**
     * The pager's current item and the titles' selected state must agree on one index. Every other
     * title must be unselected.
     */
    private static void assertSelected(Activity home, int index) {
        assertEquals(index, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
        ViewGroup bar = bar(home);
        for (int i = 0; i < bar.getChildCount(); i++) {
            assertEquals("tab " + i, i == index, bar.getChildAt(i).findViewById(R.id.tab_title).isSelected());
        }
    }

    private static Object field(Object target, String name) throws Exception {
        // getField finds only public fields, including inherited ones. Other fields throw
        // NoSuchFieldException.
        Field f = target.getClass().getField(name);
        return f.get(target);
    }

    private static int versionCode() throws Exception {
        return Class.forName("app.config.AppConfigManager").getField("versionCode").getInt(null);
    }

    private static void setVersionCode(int value) throws Exception {
        Class.forName("app.config.AppConfigManager").getField("versionCode").setInt(null, value);
    }

    private static void restartBackend(String version) {
        // The version argument is what the update check is told. With null, the test expects no
        // dialog.
        Backend.stop();
        Backend.start(0, version, "suggest");
    }

    /** The update check runs 5 s after start; waits for its reply and any dialog it shows. */
    private static Dialog waitForDialog() {
        // 5100 ms passes the 5 s delay by 100 ms, and runUntil then allows up to 3 s for the
        // reply. Because this runUntil does not assert, null comes back when no dialog appears,
        // which the update test's second half needs.
        idle(5100);
        runUntil(() -> ShadowDialog.getLatestDialog() != null, 3);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView, each followed by a
     * newline, so a version string anywhere in the dialog can be found.
     */
    private static String textIn(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(textIn(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Up to maxSeconds × 20 rounds of 50 ms looper time plus 20 ms of real sleep: for 5 s that is
     * 100 rounds, about 2 s of wall time. It returns silently on timeout.
     */
    private static void runUntil(BooleanSupplier done, int maxSeconds) {
        for (int i = 0; i < maxSeconds * 20 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

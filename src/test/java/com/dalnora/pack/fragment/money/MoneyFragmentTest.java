/*
 * Runs the money tab fragment inside a bare FragmentActivity under Robolectric, against an
 * in-process backend whose store the tests seed beforehand and read back afterwards. setUp moves
 * the default time zone so local time falls in hour 12, resets the backend, and signs in a fresh
 * user with zero cash; start() then attaches the fragment and waits until the four sign slots
 * load. Clicks go through helpers that clear the click throttle and advance the main looper.
 * Replies arrive asynchronously, so tests poll with runUntil before asserting. An in-memory
 * calendar provider records reminder events, and a subclass whose query throws checks that a
 * failing calendar leaves the reminder flag alone.
 */
package com.dalnora.pack.fragment.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.entity.ChapterRewardEntry;
import com.dalnora.pack.fragment.money.adapter.MoneySignAdapter;
import com.dalnora.pack.lottery.LotteryViewDialog;
import com.dalnora.pack.utils.MoneyFormatter;
import com.google.gson.Gson;
import com.liquid.union.sdk.AdUnionTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import ad.AdManager;
import app.account.AccountManager;
import app.dialog.DialogHelper;
import app.util.ClickThrottle;
import app.util.MmkvStore;
import backend.Backend;
import backend.Store;

/**
 * The money tab in its activity against the replacement backend. The clock's zone is set so that
 * it is about noon: the seed's lunch slot (11:00-13:30) is open, dinner (17:00) not yet.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyFragmentTest {
    /**
     * Adapter positions in the sign list. clickItem scrolls to one of these positions and clicks
     * it; at about noon lunch is open and dinner is still to come.
     */
    private static final int LUNCH = 1;
    private static final int DINNER = 2;

    /**
     * The zone in force before setUp changes it. tearDown puts it back so later test classes see
     * the real clock.
     */
    private TimeZone savedZone;
    /**
     * The backend's record for the signed-in user. Tests seed its chapters, sign days and balance
     * before start() and read the balance after claims, because the backend writes rewards there.
     */
    private Store.User user;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        // zoneOffset(12) returns the whole-hour offset that makes the local hour 12, and "%+03d"
        // turns it into a zone id: -3 gives "GMT-03:00", 5 gives "GMT+05:00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", zoneOffset(12))));
        Backend.start();
        // reset after start so the store holds nothing from an earlier test.
        Backend.get().reset();
        user = Backend.get().store().newUser(true);
        // An empty balance (a new user starts with the new-user reward), so that each test counts its own.
        user.cash_balance = 0;
        // The fragment's requests use this id. The client-side balance is zeroed so it matches the
        // store and the first claim is what makes it positive.
        AccountManager.getInstance().setYid(user.yid);
        AccountManager.getInstance().setCashBalanceValue(0);
        // The reminder switch starts off, so the reminder tests can see whether a click turned it
        // on.
        MmkvStore.putBoolean("is_open_notice", false);
        // Clears the recorded dialogs so getLatestDialog returns only dialogs opened in this test.
        ShadowDialog.reset();
        // The ad tool is set up only while getAdTool() is null, so later tests in the same process
        // skip this block.
        if (AdUnionTool.getAdTool() == null) {
            // The device's own id, which the emulated device leaves unset; Home starts the ads.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
            AdManager.getInstance().initAds();
        }
    }

    @After
    public void tearDown() {
        // controller stays null until start() runs, for example when a test fails before that
        // call.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void theTabShowsTodaysFourSlotsTheChapterTasksAndTheLevel() {
        start();
        // The sign list holds four slots for today, and the chapter task list holds five entries.
        assertEquals(4, recycler(R.id.money_sign_recycler_view).getAdapter().getItemCount());
        assertEquals(5, recycler(R.id.money_receive_fl_recycler_view).getAdapter().getItemCount());
        assertEquals("今日已读0章", text(R.id.money_chapter_fl_content_de));
        // The expected level is read from the store's level reply, so the assertion holds whatever
        // level a new user gets.
        int level = Backend.get().store().level(user).get("level").getAsInt();
        assertEquals("阅读等级 " + level + " 级", text(R.id.money_grade_top_tv));
    }

    @Test
    public void anOpenSlotClaimedDirectlyPaysOnceAndASlotNotYetOpenPaysNothing() {
        start();
        Dialog offer = clickItem(R.id.money_sign_recycler_view, LUNCH);
        assertNotNull("no reward dialog for the open slot", offer);
        // hb_receive_tv is the direct claim and pays 0.01, against 0.25 for the video path in the
        // next test.
        click(offer.findViewById(R.id.hb_receive_tv));
        runUntil(() -> AccountManager.getInstance().getCashBalance() > 0);
        assertEquals(0.01, user.cash_balance, 1e-9);
        assertEquals(0.01, AccountManager.getInstance().getCashBalance(), 1e-9);
        // The balance comes with the claim's reply; the slot's state with the reload it starts.
        MoneySignAdapter slots = (MoneySignAdapter) recycler(R.id.money_sign_recycler_view).getAdapter();
        // The adapter's finished list comes from the reload, so waiting for "lunch" makes sure the
        // adapter knows the slot is claimed before the next click.
        runUntil(() -> slots.mFinishedList != null && slots.mFinishedList.contains("lunch"));

        // assertSame with the first offer shows that neither click opened a new dialog, because
        // getLatestDialog still returns the old one.
        assertSame("a claimed slot offered again", offer, clickItem(R.id.money_sign_recycler_view, LUNCH));
        assertSame("a slot not yet open offered", offer, clickItem(R.id.money_sign_recycler_view, DINNER));
        // 500 ms of looper time lets any stray claim reach the backend before checking that the
        // balance is still 0.01.
        idle(500);
        assertEquals(0.01, user.cash_balance, 1e-9);
    }

    @Test
    public void aSlotClaimedThroughAVideoReportsItAndUpdatesTheBalanceAndTitle() {
        start();
        Dialog offer = clickItem(R.id.money_sign_recycler_view, LUNCH);
        // hb_balance_bottom takes the video path.
        click(offer.findViewById(R.id.hb_balance_bottom));
        runUntil(() -> AccountManager.getInstance().getCashBalance() > 0);
        // The full slot reward (day 1 of the schedule: 1 yuan in four slots), which only /game/video pays.
        assertEquals(0.25, user.cash_balance, 1e-9);
        assertTrue(user.signedToday().contains("lunch"));
        assertEquals(0.25, AccountManager.getInstance().getCashBalance(), 1e-9);
        // Gives the page time to refresh its title before tv_cash is compared with the formatted
        // 0.25.
        idle(2000);
        assertEquals(MoneyFormatter.format(0.25, false), text(R.id.tv_cash));
    }

    @Test
    public void aFinishedChapterTaskPaysCashOrOpensTheLottery() {
        // Five chapters read today make the first task claimable, so the go-read button shows its
        // claim label.
        user.chapters.put(Store.today(), 5);
        start();
        View button = activity.findViewById(R.id.money_receive_fl_top_go_read);
        assertEquals("点击领取", ((TextView) button).getText().toString());
        // A one-element array lets the anonymous observer count redraws; onChanged fires when the
        // reload resets the task list.
        int[] redrawn = {0};
        recycler(R.id.money_receive_fl_recycler_view).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redrawn[0]++;
            }
        });
        click(button);
        // The task claim opens a reward dialog whose direct button pays 0.01.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.hb_receive_tv));
        runUntil(() -> AccountManager.getInstance().getCashBalance() > 0);
        assertEquals(0.01, user.cash_balance, 1e-9);
        // The tasks' states come with the reload the claim starts.
        runUntil(() -> redrawn[0] > 0);

        // The next claimable task (5 chapters) is a lottery one.
        idle(500);
        // The same button now claims the next task, which opens LotteryViewDialog and pays no
        // cash.
        click(button);
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof LotteryViewDialog);
        Dialog lottery = ShadowDialog.getLatestDialog();
        assertTrue("no lottery", lottery instanceof LotteryViewDialog);
        // The lottery lays out four entries in lottery_list.
        assertEquals(4, ((LinearLayout) lottery.findViewById(R.id.lottery_list)).getChildCount());
        click(lottery.findViewById(R.id.lottery_draw));
        TextView result = lottery.findViewById(R.id.lottery_result);
        // The result text is set once the draw reply arrives. The client balance must then equal
        // the store's, whatever the prize was.
        runUntil(() -> result.getText().length() > 0);
        assertTrue(user.draws.containsKey(Store.today()));
        assertEquals(user.cash_balance, AccountManager.getInstance().getCashBalance(), 1e-9);
    }

    @Test
    public void theSignInDetailShowsTheDaysAndTheReminderFollowsThePermission() {
        // Signed yesterday, not yet today: today is the streak's second day.
        user.signed.put(LocalDate.now().minusDays(1).toString(), new ArrayList<>(List.of("breakfast")));
        start();
        TextView entry = activity.findViewById(R.id.money_sign_content_detail);
        assertEquals("签到详情", entry.getText().toString());
        // Checks that the entry has a real size on screen, not only that the view exists.
        assertTrue("the sign-detail entry is not shown", entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
        click(entry);
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog detail = ShadowDialog.getLatestDialog();
        DateTimeFormatter day = DateTimeFormatter.ofPattern("MM月dd日");
        assertEquals(LocalDate.now().minusDays(1).format(day) + "-" + LocalDate.now().plusDays(5).format(day) + "每天登录可领取",
                ((TextView) detail.findViewById(R.id.sign_detail_date)).getText().toString());
        RecyclerView days = detail.findViewById(R.id.recycler_view);
        assertEquals(7, days.getAdapter().getItemCount());
        // Measuring and laying out the dialog's list binds its view holders, so dayText can find
        // them by position.
        layout(days);
        assertEquals("今日", dayText(days, 1));
        assertEquals("明日领取", dayText(days, 2));

        View notice = detail.findViewById(R.id.money_sign_notice);
        // Without calendar permission the click requests permissions instead of writing.
        // requestedPermissions[1] is WRITE_CALENDAR, and the flag stays off.
        notice.performClick();
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        assertFalse(MmkvStore.getBoolean("is_open_notice", false));

        shadowOf((Application) activity.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registers the in-memory Calendar at the calendar authority once permission is granted.
        // Turning the reminder on writes four events, and turning it off deletes all of them.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
        notice.performClick();
        assertTrue(MmkvStore.getBoolean("is_open_notice", false));
        assertEquals(4, calendar.events.size());
        notice.performClick();
        assertFalse(MmkvStore.getBoolean("is_open_notice", false));
        assertEquals(0, calendar.events.size());

        // Day 8 of a streak: a new week begins with today.
        for (int i = 2; i <= 7; i++) {
            user.signed.put(LocalDate.now().minusDays(i).toString(), new ArrayList<>(List.of("breakfast")));
        }
        detail.dismiss();
        click(entry);
        // Waits for a dialog other than the dismissed one, because getLatestDialog may still
        // return the old dialog.
        runUntil(() -> ShadowDialog.getLatestDialog() != detail);
        Dialog week = ShadowDialog.getLatestDialog();
        assertEquals(LocalDate.now().format(day) + "-" + LocalDate.now().plusDays(6).format(day) + "每天登录可领取",
                ((TextView) week.findViewById(R.id.sign_detail_date)).getText().toString());
        // days now points to the new dialog's list.
        layout(days = week.findViewById(R.id.recycler_view));
        assertEquals("今日", dayText(days, 0));
        assertEquals("明日领取", dayText(days, 1));
    }

    @Test
    public void aCalendarThatFailsLeavesTheReminderAsItWas() {
        // Permissions are granted and the failing provider is installed before start(), so the
        // page finds them from the first click.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.setupContentProvider(BrokenCalendar.class, "com.android.calendar");
        // The flag starts on. Each toggle tries to turn it off through the calendar, so a calendar
        // that fails must leave it on.
        MmkvStore.putBoolean("is_open_notice", true);
        start();
        click(activity.findViewById(R.id.money_sign_notice));
        assertTrue("the page's toggle flipped the flag", MmkvStore.getBoolean("is_open_notice", false));

        click(activity.findViewById(R.id.money_sign_content_detail));
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.money_sign_notice).performClick();
        assertTrue("the dialog's toggle flipped the flag", MmkvStore.getBoolean("is_open_notice", false));
    }

    @Test
    public void theDetailsCountdownTargetIsPickedAfreshEachTime() {
        start();
        click(activity.findViewById(R.id.money_sign_content_detail));
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog noon = ShadowDialog.getLatestDialog();
        // At noon a later slot (dinner at 17:00) is still to come, so the countdown row is
        // visible.
        assertEquals(View.VISIBLE, noon.findViewById(R.id.time_rl).getVisibility());
        click(noon.findViewById(R.id.close_iv));

        // At 22:00 the bedtime slot is open and none is still to come.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", zoneOffset(22))));
        click(activity.findViewById(R.id.money_sign_content_detail));
        runUntil(() -> ShadowDialog.getLatestDialog() != noon);
        Dialog evening = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, evening.findViewById(R.id.time_rl).getVisibility());
        assertEquals(View.GONE, evening.findViewById(R.id.sign_detail_bottom).getVisibility());
    }

    @Test
    public void theChapterRewardShowsTheLevelUpAmountOnlyOnALevelUp() {
        start();
        // A reply template whose reward_coin is filled with 0 or 2.
        String reply = "{\"code\":1,\"data\":{\"ad_reward\":0.5,\"cash_balance\":1.2,\"game_level\":3,"
                + "\"level_ratio\":20,\"only_reward\":0.1,\"reward_coin\":%s}}";
        Dialog plain = DialogHelper.showChapterRewardDialog(activity,
                new Gson().fromJson(String.format(reply, "0"), ChapterRewardEntry.class), null);
        // With reward_coin 0, level_tv is hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.level_tv).getVisibility());
        plain.dismiss();
        Dialog levelUp = DialogHelper.showChapterRewardDialog(activity,
                new Gson().fromJson(String.format(reply, "2"), ChapterRewardEntry.class), null);
        TextView level = levelUp.findViewById(R.id.level_tv);
        assertEquals(View.VISIBLE, level.getVisibility());
        // reward_coin 2 shows as "+2.0元".
        assertEquals("+2.0元", level.getText().toString());
    }

    /** The whole-hour offset from UTC at which the local hour is now the given one (-11 to 12). */
    private static int zoneOffset(int localHour) {
        // Java's % can return a negative number, so 24 is added and % applied again. Example:
        // local hour 12 at UTC hour 15 gives (12-15)%24 = -3, then (-3+24)%24 = 21. At UTC hour 3
        // it gives 9.
        int offset = ((localHour - ZonedDateTime.now(ZoneOffset.UTC).getHour()) % 24 + 24) % 24;
        // Values above 12 are folded down, so 21 becomes -3 and the result stays within -11 to 12.
        return offset > 12 ? offset - 24 : offset;
    }

    private void start() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        // commitNow attaches the fragment at once, so its views exist before the poll below.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MoneyFragment()).commitNow();
        runUntil(() -> recycler(R.id.money_sign_recycler_view).getAdapter().getItemCount() > 0);
        // runUntil returns quietly when it times out, so this assertion is what fails a page that
        // never loaded.
        assertEquals("the page did not load", 4, recycler(R.id.money_sign_recycler_view).getAdapter().getItemCount());
    }

    /** Clicks an item of a list on the page; answers the latest dialog afterwards. */
    private Dialog clickItem(int listId, int position) {
        RecyclerView list = recycler(listId);
        // Scrolling and then laying out binds a view holder at the position; without both steps
        // findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        layout(list);
        // Resets lastKey to -1 before every click, as click() does, so clicks in quick succession
        // are not held back.
        ClickThrottle.lastKey = -1;
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // 100 ms of looper time lets the click's posted work run and the dialog appear.
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    private static void click(View view) {
        ClickThrottle.lastKey = -1;
        view.performClick();
        idle(100);
    }

    private static void layout(RecyclerView list) {
        // AT_MOST 4000 lets the list size itself to its content up to 4000 px in each direction;
        // layout then uses the measured size.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    private static String dayText(RecyclerView days, int position) {
        return ((TextView) days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.detail_days))
                .getText().toString();
    }

    private RecyclerView recycler(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void runUntil(BooleanSupplier done) {
        // A 20-second wall-clock limit. When it runs out the method returns without failing, and
        // the callers' assertions report the failure.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advancing the paused main looper runs posted callbacks, and the real sleep gives
            // background threads time to deliver backend replies.
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which catching the exception cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The device's calendar: one calendar, events kept in memory by id. */
    public static class Calendar extends ContentProvider {
        /**
         * Keyed by the id that insert hands out, in insertion order; the test checks its size
         * after each toggle.
         */
        final Map<Long, ContentValues> events = new LinkedHashMap<>();
        /**
         * Every insert takes the next id, whatever its path, so ids in events can have gaps.
         */
        private long nextId = 1;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A query on a /calendars path answers a single calendar with _id 1; any other query
            // lists the stored events with their id and title.
            if (uri.getPath().startsWith("/calendars")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id"});
                c.addRow(new Object[]{1});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Events._ID, CalendarContract.Events.TITLE});
            for (Map.Entry<Long, ContentValues> e : events.entrySet()) {
                c.addRow(new Object[]{e.getKey(), e.getValue().getAsString(CalendarContract.Events.TITLE)});
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = nextId++;
            // Only /events inserts are stored, but the returned URI carries the new id either way.
            if (uri.getPath().startsWith("/events")) {
                events.put(id, values);
            }
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Removes by the id at the end of the URI and ignores the selection. It returns 1 when
            // an event was removed, otherwise 0.
            return events.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A calendar whose every call fails. */
    public static class BrokenCalendar extends Calendar {
        /**
         * Overrides query alone, which throws for every URI, including the /calendars lookup.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            throw new IllegalStateException("calendar unavailable");
        }
    }
}

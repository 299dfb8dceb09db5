/*
 * Robolectric tests that host the book city screens one at a time in a fresh FragmentActivity and
 * drive them against the in-process Backend, whose store the tests read for expected titles and
 * sometimes extend. host() builds the activity, commits the fragment and keeps the controller so
 * tearDown can destroy it. Replies arrive asynchronously, so tests poll with runUntil and then
 * assert, because runUntil gives up without failing. swipeUp drags a list past its end to ask for
 * the next page, and the end of paging shows as a toast. setUp resets shared state and registers
 * the test on the default EventBus so every MessageEvent lands in posted.
 */
package com.dalnora.pack.fragment.bookcitynew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.fragment.bookcity.BookCityFragment;
import com.dalnora.pack.fragment.bookcitynew.fragment.BookBoyFragment;
import com.dalnora.pack.fragment.bookcitynew.fragment.BookGirlFragment;
import com.dalnora.pack.fragment.bookcitynew.fragment.BookRecommentFragment;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.ChapterConfig;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.util.MmkvStore;
import backend.Backend;

/** The book city tab and its three pages against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class BookCityTest {
    /**
     * Set by every host() call, which replaces the previous activity; it stays null when a test
     * never hosts anything, which tearDown checks.
     */
    private ActivityController<FragmentActivity> controller;
    /**
     * JUnit builds a new test instance for each method, so this starts empty in each test and
     * holds only events posted while that test runs, including ones the test posts itself.
     */
    private final List<MessageEvent> posted = new ArrayList<>();

    @Before
    public void setUp() {
        // start() comes before get(); reset() runs each time because tests such as the
        // larger-store one add books to the store, which would change the page counts later tests
        // expect.
        Backend.start();
        Backend.get().reset();
        MmkvStore.putBoolean("is_first_enter_video", false);
        // The signed-out yid; the girl-page test relies on it to see nothing loaded, and tests
        // that need a user set a seeded yid before hosting.
        AccountManager.getInstance().setYid("yid_logout");
        // A null config means no chapter tasks, which is where the badge test starts.
        ChapterConfig.setConfig(null);
        // Registered on the process-wide default bus, so it must be unregistered in tearDown or
        // later tests would keep delivering into this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Runs the lifecycle in order: pause, stop, destroy; only the activity the field last
        // pointed at is destroyed here.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        posted.add(event);
    }

    @Test
    public void recommendListsBooksPagesOnAtTheEndAndOpensTheReader() {
        RecyclerView list = host(new BookRecommentFragment()).findViewById(R.id.book_list);
        // The first page arrives as two adapter items, a banner row and a block of four books.
        runUntil(() -> count(list) == 2);
        assertEquals("banner row and the block of four", 2, count(list));

        // Each swipe asks for one more page: 2 grows to 6, then to 8; the third swipe finds
        // nothing more and shows the end toast instead of adding rows.
        swipeUp(list);
        runUntil(() -> count(list) == 6);
        assertEquals(6, count(list));
        swipeUp(list);
        runUntil(() -> count(list) == 8);
        assertEquals(8, count(list));
        swipeUp(list);
        assertEquals("已滑动至底部了，我们会持续更新", ShadowToast.getTextOfLatestToast());

        // Rows must be laid out before findViewHolderForAdapterPosition returns them, so the list
        // scrolls to position 2 and idles first.
        list.scrollToPosition(2);
        idle(100);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        String title = ((TextView) row.findViewById(R.id.title_view)).getText().toString();
        // The clicked row's title must equal the bookName extra of the reader intent, which ties
        // the row to the book it opens.
        row.performClick();
        assertEquals(title, readerOpened().getStringExtra("bookName"));
    }

    @Test
    public void recommendListOfALargerStorePagesToItsLastBook() {
        List<JsonObject> books = Backend.get().store().books;
        // Tops the store up to 32 books with copies of the first one, each with a fresh id and the
        // next recommend sequence; with 8 seed books, for example, 24 copies numbered 9 to 32 are
        // added, and with 32 or more, none.
        for (int i = books.size() + 1; i <= 32; i++) {
            JsonObject book = books.get(0).deepCopy();
            book.addProperty("_id", "b9" + i);
            book.addProperty("book_recommend_tab_sequence", i);
            books.add(book);
        }
        RecyclerView list = host(new BookRecommentFragment()).findViewById(R.id.book_list);
        runUntil(() -> count(list) > 0);
        String end = "已滑动至底部了，我们会持续更新";
        // At most 12 swipes, stopping as soon as the end toast is the latest one; each round waits
        // for either more rows or that toast, so a last empty page does not use up the whole
        // runUntil budget.
        for (int i = 0; i < 12 && !end.equals(ShadowToast.getTextOfLatestToast()); i++) {
            // Declared inside the loop so the lambda below captures an effectively final value for
            // each round.
            int before = count(list);
            swipeUp(list);
            runUntil(() -> count(list) > before || end.equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(end, ShadowToast.getTextOfLatestToast());
        // The end toast alone is not enough; the row count must also match the topped-up store.
        assertEquals("all 32 books (two rows fewer)", 30, count(list));
    }

    @Test
    public void recommendGuideIsShownOverTheFirstBookAndItsTipOpensIt() {
        RecyclerView list = host(new BookRecommentFragment()).findViewById(R.id.book_list);
        runUntil(() -> count(list) == 2);
        String first = null;
        // Picks the book whose recommend sequence is 1; if several match, the last in store order
        // wins, and if none does, first stays null.
        for (JsonObject book : Backend.get().store().books) {
            if (book.get("book_recommend_tab_sequence").getAsInt() == 1) first = book.get("book_name").getAsString();
        }
        // Posting this event is what brings up the guide; the test then gives the looper 600 ms
        // before looking for the tip.
        EventBus.getDefault().post(new MessageEvent(7, "0"));
        idle(600);
        // Looked up from the activity rather than from the fragment's view, so a view the guide
        // places outside the fragment is still found.
        View tip = controller.get().findViewById(R.id.tv_close);
        assertNotNull("the guide is shown", tip);
        tip.performClick();
        // readerOpened consumes the started intent, so the check below sees only a later start.
        assertEquals(first, readerOpened().getStringExtra("bookName"));
        // Closing the guide does not open the book a second time.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void boyPageShowsItsTabsAndPagesOn() {
        RecyclerView list = host(new BookBoyFragment()).findViewById(R.id.book_list);
        // Row 0 holds the tab strip and its own list; rows 1 to 4 are the first page's books.
        runUntil(() -> count(list) == 5);
        assertEquals("the tabs, then the first page's four boy books", 5, count(list));
        // The nested list has the same id as the outer one, so the lookup starts from row 0's item
        // view to reach it.
        RecyclerView top = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_list);
        assertEquals("recommend tab", 3, count(top));
        ViewGroup tabs = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.top_view);
        // Tabs are picked by child index: 0 is the recommend tab (3 books), 2 the end tab (2), 1
        // the score tab (3); each click is followed by an idle so the nested list rebinds.
        tabs.getChildAt(2).performClick();
        idle(100);
        assertEquals("end tab: the two finished boy books", 2, count(top));
        tabs.getChildAt(1).performClick();
        idle(100);
        assertEquals("score tab", 3, count(top));

        // One swipe on the outer list appends one more book row, taking 5 to 6.
        swipeUp(list);
        runUntil(() -> count(list) == 6);
        assertEquals("the fifth boy book appended", 6, count(list));
    }

    @Test
    public void girlPageLoadsOnlyForASignedInUserAndPagesOn() {
        RecyclerView list = host(new BookGirlFragment()).findViewById(R.id.book_list);
        // A fixed wait, since there is no reply to poll for; a count of 0 shows the adapter is set
        // but empty, because count returns -1 when there is no adapter.
        idle(500);
        assertEquals("nothing requested while signed out", 0, count(list));
        // Destroyed now because host() below overwrites controller, and tearDown would only reach
        // the second activity.
        controller.pause().stop().destroy();

        // Set before hosting so the new fragment sees a signed-in user when it first loads.
        AccountManager.getInstance().setYid("yseedreader01");
        RecyclerView signedIn = host(new BookGirlFragment()).findViewById(R.id.book_list);
        runUntil(() -> count(signedIn) == 5);
        RecyclerView top = signedIn.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_list);
        ((ViewGroup) signedIn.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.top_view)).getChildAt(2).performClick();
        idle(100);
        assertEquals("end tab: the two finished girl books", 2, count(top));
        // Paging on the signed-in page works as on the boy page, 5 rows to 6.
        swipeUp(signedIn);
        runUntil(() -> count(signedIn) == 6);
        assertEquals(6, count(signedIn));
    }

    @Test
    public void recentBookCardOpensThatBookAndNewbieRewardAsksForTheGenderWhosePageGuides() {
        // A seeded user, whose recent book the card below is expected to show.
        AccountManager.getInstance().setYid("yseedreader01");
        View page = host(new BookCityFragmentNew());
        TextView title = page.findViewById(R.id.book_title);
        runUntil(() -> title.getText().length() > 0);
        assertEquals("星河剑主", title.getText().toString());
        // The card opens the reader on b1001; the close button then hides the card.
        page.findViewById(R.id.recently_rl).performClick();
        assertEquals("b1001", readerOpened().getStringExtra("bookId"));
        page.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.recently_rl).getVisibility());

        // A newbie reward of 0.3 is expected to render as "+0.30元", with two decimal places.
        EventBus.getDefault().post(new LottieRedMessageEvent(LottieRedMessageEvent.LOTTIE_NEW_USER_GUIDE_MONEY, 0.3));
        idle(100);
        assertEquals("新手奖励", ((TextView) page.findViewById(R.id.reward_cash_toast_title)).getText().toString());
        assertEquals("+0.30元", ((TextView) page.findViewById(R.id.tv_toast_cash)).getText().toString());
        // The newest dialog is the gender question; its tab2 choice switches the view pager to
        // item 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tab2).performClick();
        idle(100);
        assertEquals("the girl page", 2, ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        // The girl page then points at its first recommended book; the tip opens it.
        idle(600);
        View tip = controller.get().findViewById(R.id.iv_good_goods);
        assertNotNull("the girl page's guide", tip);
        tip.performClick();
        // Girl-page books in the store carry ids starting with "b2", so the prefix shows the tip
        // opened one of them.
        assertTrue(readerOpened().getStringExtra("bookId").startsWith("b2"));
    }

    @Test
    public void chapterRewardBadgeClaimsWhenReadyCountsDownOtherwiseAndShowsAgainOnceConfigured() throws Exception {
        View page = host(new BookCityFragmentNew());
        // With the null config from setUp, the badge is hidden.
        assertEquals("no chapter tasks yet", View.GONE, page.findViewById(R.id.red_rl).getVisibility());
        ChapterConfig.setConfig(new JSONObject().put("read_chapter_count", 0));
        // Pausing and then resuming reruns the fragment's resume path, which is where the new
        // config is expected to be picked up.
        controller.pause().resume();
        assertEquals("a config without tasks", View.GONE, page.findViewById(R.id.red_count_next).getVisibility());

        // chapterTasks(0): the second task needs 10 chapters and 7 are read, so the label shows 10
        // − 7 = 3 chapters to go.
        ChapterConfig.setConfig(chapterTasks(0));
        controller.pause().resume();
        TextView next = page.findViewById(R.id.red_count_next);
        assertEquals(View.VISIBLE, page.findViewById(R.id.red_rl).getVisibility());
        assertEquals("3章节\n后领取", next.getText().toString());
        // Not claimable yet, so the click must post nothing.
        page.findViewById(R.id.red_rl).performClick();
        assertTrue(posted.isEmpty());

        // Status 1 on the second task makes the badge claimable.
        ChapterConfig.setConfig(chapterTasks(1));
        controller.pause().resume();
        assertEquals("点击领取", next.getText().toString());
        page.findViewById(R.id.red_rl).performClick();
        // Claiming posts one MessageEvent with code 2 and the money page key, which onMessageEvent
        // captures.
        assertEquals(2, posted.get(0).messageCode);
        assertEquals("key_money_page", posted.get(0).value);
    }

    @Test
    public void morePopupOpensTheReadingRecordAndTheShelfCleaning() {
        View page = host(new BookCityFragmentNew());
        // Each popup entry is used once, so the more icon is tapped again to open a fresh popup
        // for the second entry.
        page.findViewById(R.id.top_more_iv).performClick();
        // Robolectric's application shadow records the latest PopupWindow shown.
        PopupWindow popup = shadowOf(controller.get().getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.read_record).performClick();
        // Target screens are matched by the end of their class name.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName().endsWith(".ReadRecordActivity"));

        page.findViewById(R.id.top_more_iv).performClick();
        shadowOf(controller.get().getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.book_shelf_fix).performClick();
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName().endsWith(".ReadCleanActivity"));
    }

    @Test
    public void eachTopTabShowsItsWordAndTheGirlTabOpensTheGirlPage() {
        ViewGroup tabs = host(new BookCityFragmentNew()).findViewById(R.id.top_view);
        String[] words = {"推荐", "男生", "女生"};
        for (int i = 0; i < words.length; i++) {
            ArrayList<View> shown = new ArrayList<>();
            // findViewsWithText matches text that contains the word, ignoring case, so exactly one
            // hit per tab shows that each tab carries its own word once.
            tabs.getChildAt(i).findViewsWithText(shown, words[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(words[i], 1, shown.size());
        }
        // The girl tab is child 2 and page 2 of the pager.
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theDimmedTabBarsLeaveTheAppsOtherWhiteBackgroundsOpaque() {
        host(new BookCityFragmentNew());
        // Drawables loaded from one resource share state unless mutate() is called, so a tab bar
        // that dimmed the shared white in place could leave a freshly loaded copy below 255.
        assertEquals(255, controller.get().getDrawable(android.R.color.white).getAlpha());
    }

    @Test
    public void oldBookCityWithAChapterTaskShowsItsBadgeAndLoadsMoreLikedBooksAtTheBottom() throws Exception {
        AccountManager.getInstance().setYid("yseedreader01");
        // Configured before hosting, with the second task claimable, so the old screen's top badge
        // shows the claim label on first display.
        ChapterConfig.setConfig(chapterTasks(1));
        View page = host(new BookCityFragment());
        RecyclerView liked = page.findViewById(R.id.like_recycler_view);
        // Four liked books plus a footer row.
        runUntil(() -> count(liked) == 5);
        assertEquals(View.VISIBLE, page.findViewById(R.id.book_city_top_time_rl).getVisibility());
        assertEquals("点击领取", ((TextView) page.findViewById(R.id.book_city_top_re)).getText().toString());

        NestedScrollView scroll = page.findViewById(R.id.nestedScrollView);
        // Scrolling the NestedScrollView to its child's full height reaches the bottom, which
        // loads four more liked books, taking 5 to 9.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        runUntil(() -> count(liked) == 9);
        assertEquals("four liked books and the footer, then four more", 9, count(liked));
    }

    /** Two chapter tasks: the first done, the second (10 chapters, 7 read) with the given status. */
    private static JSONObject chapterTasks(int status) throws Exception {
        // JSONObject.put throws the checked JSONException, which is why this helper and its
        // callers declare throws Exception.
        JSONArray info = new JSONArray()
                .put(new JSONObject().put("chapter_task_minute", 5).put("status", 2))
                .put(new JSONObject().put("chapter_task_minute", 10).put("status", status));
        return new JSONObject().put("info", info).put("read_chapter_count", 7);
    }

    private View host(Fragment fragment) {
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously so getView() below is not null; the idle then
        // runs work the fragment posted.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle(100);
        return fragment.getView();
    }

    private Intent readerOpened() {
        // Consumes the next started intent, so calling this twice needs two starts.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertTrue(intent.getComponent().getClassName().endsWith(".ReadBookActivity"));
        return intent;
    }

    private static int count(RecyclerView list) {
        // Returning -1 without an adapter keeps conditions like count == 2 false instead of
        // throwing, and tells a list with no adapter apart from an empty adapter's 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Scrolls to the end, drags the list upwards, holds still and lets go. */
    private static void swipeUp(RecyclerView list) {
        // A large scrollBy stops at the end of the content, so the drag starts from the bottom.
        list.scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Event times advance from one base so the list sees a consistent gesture: down at y 300,
        // then ten moves from 280 to 100 every 10 ms, a 200 px drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        for (int y = 280; y >= 100; y -= 20) {
            t += 10;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Three still moves 200 ms apart hold the finger in place, so little velocity is left at
        // release and it does not read as a fast fling.
        for (int i = 0; i < 3; i++) {
            t += 200;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t + 10, t + 10, MotionEvent.ACTION_UP, x, 100, 0));
        // Half a second of looper time lets the list react to the release and request the next
        // page.
        idle(500);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void runUntil(BooleanSupplier done) {
        // Up to 100 rounds of 50 ms looper time plus 20 ms of real sleep, about 5 s of looper
        // time; the sleep gives background threads time to deliver replies, and a timeout does not
        // fail, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
    }
}

/*
 * Robolectric tests of the shelf fragment, the reading record and the shelf cleaning screens over
 * the reader's Room database and the in-process Backend. setUp initializes MMKV, resets the
 * backend, empties every table and signs in the seeded user through reflection, so each test sees
 * only the books it stores with stored(). The shelf fragment is built by class name inside a bare
 * AppCompatActivity, and the record and cleaning activities through screen(). row() lays a list
 * out by hand to reach its rows, and await() polls the main looper against a real-time deadline
 * and fails if the condition never holds.
 */
package com.dalnora.pack.fragment.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.ChapterConfig;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.ClickThrottle;
import backend.Backend;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.utils.GetNovelUtil;

/**
 * Jobs 2 to 4: the shelf tab, the reading record and shelf cleaning over the reader's store, for
 * the seeded user. The screens enter the build with the start classes they name (DialogHelper,
 * AccountManager, AppConfigManager, HomeActivity), so they are looked up by name and the tests are
 * skipped while they are not in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShelfScreensTest {
    /**
     * Class names kept as strings and resolved with Class.forName when a test runs.
     */
    private static final String RECORD = "com.dalnora.pack.fragment.bookcity.ReadRecordActivity";
    private static final String CLEAN = "com.dalnora.pack.fragment.bookcity.ReadCleanActivity";
    private static final String SHELF = "com.dalnora.pack.fragment.bookshelf.BookShelfFragment";
    /**
     * Filled by onMessageEvent; JUnit's new instance per test keeps it separate for each test.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // MMKV is initialized here with the test application before anything reads it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Backend.start();
        Backend.get().reset();
        // Room's clearAllTables empties every table, so books from an earlier test cannot show up.
        AppDatabaseKt.getAppDb().clearAllTables();
        // getInstance is static, hence the null receiver; setYid is then called on the instance it
        // returns.
        Object account = Class.forName("app.account.AccountManager").getMethod("getInstance").invoke(null);
        account.getClass().getMethod("setYid", String.class).invoke(account, "yseedreader01");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    /** A book the reader stored, read at the given time. */
    private static void stored(String id, String name, boolean onShelf, long time) {
        // The last-read time set below is what the tests expect the record and shelf to order by,
        // newest first: a book at 2000 comes before one at 1000.
        Book book = new Book();
        book.setBookId(id);
        book.setName(name);
        book.setAuthor("作者");
        book.setTotalChapterNum(3);
        // With onShelf false the book stays off the shelf but is still stored as read, like b2003
        // in the shelf test.
        book.setAddShelf(onShelf);
        book.setDurChapterTime(time);
        AppDatabaseKt.getAppDb().getBookDao().insert(book);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A 10 s wall-clock deadline; each round runs all pending main-looper work and sleeps 20
        // ms so background work can finish.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The final check turns a timeout into an assertion failure.
        assertTrue(condition.getAsBoolean());
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measures at 480 px wide and up to 4000 px tall, then lays out, so that rows exist for
        // findViewHolderForAdapterPosition, which returns null for rows not laid out; each call
        // lays the list out again.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static Activity screen(String name) throws Exception {
        // asSubclass fails at once with ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static void assertOpens(Activity from, String bookId) {
        // Consumes the next started intent.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(bookId, started.getStringExtra("bookId"));
    }

    @Test
    public void shelfShowsShelfBooksWithTheRecommendationsAtTheirSeats() throws Exception {
        // The seats AccountManager.updateUserInfo keeps from conf.bookshelf_recommend_seat.
        ChapterConfig.setIntListJson(new JSONArray(Backend.get().store().object("conf").get("bookshelf_recommend_seat").toString()));
        stored("b2002", "锦绣嫡女", true, 2000);
        stored("b1004", "大宋风云录", true, 1000);
        stored("b2003", "总裁的契约甜妻", false, 3000);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment shelf = (Fragment) Class.forName(SHELF).getConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        shelf.setUserVisibleHint(true);
        RecyclerView grid = shelf.getView().findViewById(R.id.book_shelf_recycler_view);
        // Shelf books first (last read first); the server's picks (b1001, b1004 for this user) at
        // seats 2 and 5, b1004 skipped as it is on the shelf; the add cell last.
        await(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals("锦绣嫡女", text(row(grid, 0), R.id.book_shelf_name));
        assertEquals("星河剑主", text(row(grid, 1), R.id.book_shelf_name));
        assertEquals(View.VISIBLE, row(grid, 1).itemView.findViewById(R.id.recommend_iv).getVisibility());
        assertEquals("大宋风云录", text(row(grid, 2), R.id.book_shelf_name));
        assertEquals(View.GONE, row(grid, 2).itemView.findViewById(R.id.recommend_iv).getVisibility());

        // The recent card shows the user's last book and opens it.
        View recent = shelf.getView().findViewById(R.id.book_city_center_ll_l);
        await(() -> recent.getVisibility() == View.VISIBLE);
        assertEquals("星河剑主", ((TextView) shelf.getView().findViewById(R.id.center_first_title)).getText().toString());
        recent.performClick();
        // peekNextStartedActivity leaves the intent in place so assertOpens can consume it.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertOpens(host, "b1001");

        // The last cell goes to the book city tab.
        row(grid, 3).itemView.performClick();
        // The last captured event is the one the add cell posted.
        assertEquals(2, events.get(events.size() - 1).messageCode);
    }

    @Test
    public void theRecentCardShowsNoRedPacketLineOnceEveryChapterIsClaimed() throws Exception {
        stored("b1001", "星河剑主", true, 1000);
        // One chapter row per chapter of b1001 in the store: with a chapter count of 3, for
        // example, indices 0, 1 and 2 titled 第1章 to 第3章.
        int chapters = Backend.get().store().book("b1001").get("chaptercount").getAsInt();
        for (int i = 0; i < chapters; i++) {
            BookChapter claimed = new BookChapter();
            claimed.setBookId("b1001");
            claimed.setIndex(i);
            claimed.setTitle("第" + (i + 1) + "章");
            AppDatabaseKt.getAppDb().getBookChapterDao().insert(claimed);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment shelf = (Fragment) Class.forName(SHELF).getConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        shelf.setUserVisibleHint(true);
        View recent = shelf.getView().findViewById(R.id.book_city_center_ll_l);
        await(() -> recent.getVisibility() == View.VISIBLE);
        // With every chapter stored, the red packet line on the card stays hidden.
        assertEquals(View.GONE, shelf.getView().findViewById(R.id.center_first_hb_ll).getVisibility());
    }

    @Test
    public void recordListsTheBooksOpenedNewestFirstAndOpensOne() throws Exception {
        stored("b1002", "万古丹尊", false, 1000);
        stored("b2001", "凤栖梧桐", true, 2000);
        Activity record = screen(RECORD);
        RecyclerView list = record.findViewById(R.id.recycler_view);
        // Both books are shown, whether on the shelf or not.
        assertEquals(2, list.getAdapter().getItemCount());
        // Newest first: the book at 2000 before the one at 1000.
        assertEquals("凤栖梧桐", text(row(list, 0), R.id.center_first_title));
        assertEquals("万古丹尊", text(row(list, 1), R.id.center_first_title));
        // Row 1 is the older book, b1002.
        row(list, 1).itemView.performClick();
        assertOpens(record, "b1002");
        // The back button finishes the screen.
        record.findViewById(R.id.back_iv).performClick();
        assertTrue(record.isFinishing());
    }

    @Test
    public void cleaningsEditControlShowsItsWordBeforeTheFirstTap() throws Exception {
        stored("b1002", "万古丹尊", true, 1000);
        Activity clean = screen(CLEAN);
        TextView edit = clean.findViewById(R.id.choice_completed);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
    }

    @Test
    public void cleaningDeletesTheSelectedBooksAfterTheConfirmation() throws Exception {
        stored("b1002", "万古丹尊", true, 1000);
        stored("b2001", "凤栖梧桐", true, 2000);
        stored("b1005", "逆天神帝", true, 3000);
        Activity clean = screen(CLEAN);
        RecyclerView list = clean.findViewById(R.id.recycler_view);
        TextView chosen = clean.findViewById(R.id.choice_tv);
        // Entering edit mode shows the bottom bar with nothing selected.
        clean.findViewById(R.id.choice_completed).performClick();
        assertEquals(View.VISIBLE, clean.findViewById(R.id.bottom_rl).getVisibility());
        assertEquals("已选择（0）", chosen.getText().toString());

        // One selected, then deleted after the confirmation's delete button.
        row(list, 0).itemView.performClick();
        // Tapping a row in edit mode selects it.
        assertEquals("已选择（1）", chosen.getText().toString());
        clean.findViewById(R.id.bottom_del).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // left_btn is this dialog's delete button; afterwards two books remain, both in the shelf
        // query and in the list.
        dialog.findViewById(R.id.left_btn).performClick();
        assertEquals(2, GetNovelUtil.getAddShelfList().size());
        assertEquals(2, list.getAdapter().getItemCount());

        // Still in edit mode: all selected and deleted; the shelf is empty, edit mode ends.
        clean.findViewById(R.id.bottom_all).performClick();
        // Select all counts the two remaining books.
        assertEquals("删除（2）", ((TextView) clean.findViewById(R.id.bottom_del)).getText().toString());
        clean.findViewById(R.id.bottom_del).performClick();
        // A second tap on the same button within ClickThrottle's interval is ignored: wait it out.
        Thread.sleep(ClickThrottle.intervalMillis);
        // The latest dialog is the second confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
        assertTrue(GetNovelUtil.getAddShelfList().isEmpty());
        // With the shelf empty, the empty panel shows and the bottom bar is hidden.
        assertEquals(View.VISIBLE, clean.findViewById(R.id.no_have_rl).getVisibility());
        assertEquals(View.GONE, clean.findViewById(R.id.bottom_rl).getVisibility());
        // The books stay in the reading record.
        assertEquals(3, GetNovelUtil.getAllRecordBook().size());
    }
}

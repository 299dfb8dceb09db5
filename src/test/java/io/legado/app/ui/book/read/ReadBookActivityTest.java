/*
 * Drives the reader screen under Robolectric against the local Backend, opening books as a list
 * would through BookReaderLauncher. The tests use the catalogue, turn pages by tapping the left or
 * right edge and answer the add-to-shelf dialog on leaving. They also claim a chapter's reward and
 * follow it across other screens, check that a long page fits the screen, and walk the new-user
 * guides. Asynchronous loading is awaited by idling the main looper, and rows come from lists laid
 * out by hand.
 */
package io.legado.app.ui.book.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.R;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;
import com.dalnora.pack.fragment.bookcitynew.BookCityFragmentNew;
import com.dalnora.pack.fragment.money.MoneyFragment;
import com.dalnora.pack.utils.BookReaderLauncher;
import com.dalnora.pack.utils.MoneyFormatter;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.stats.LogManager;
import app.stats.StatsReporter;
import backend.Backend;
import backend.Store;
import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;
import io.legado.app.databinding.ActivityBookReadBinding;
import io.legado.app.databinding.DialogAddToBookshelf2Binding;
import io.legado.app.databinding.ItemCatalogueBinding;
import io.legado.app.utils.GetNovelUtil;

/** Job 1: a book opened from a list in the reader, its catalogue, paging, and add-to-shelf on leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadBookActivityTest {

    @Before
    public void setUp() {
        // What BaseApplication starts before any screen.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Backend is started, then reset, so each test sees the seeded books and users afresh. The
        // app database is emptied so the history and shelf lists start empty, which the get(0)
        // checks below rely on.
        Backend.start();
        Backend.get().reset();
        AppDatabaseKt.getAppDb().clearAllTables();
        // The statistics logger HomeActivity installs; state 0 shows the catalogue's red packets.
        LogManager.getInstance().setLogger((StatsReporter) Proxy.newProxyInstance(
                StatsReporter.class.getClassLoader(), new Class<?>[]{StatsReporter.class},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null));
    }

    /** Opens the book as a list does and starts the activity the launcher asked for. */
    static ActivityController<ReadBookActivity> open(String bookId) {
        // Opens the reader without the new-user guides.
        return open(bookId, false);
    }

    /**
     * Builds the entry from the seeded store record for bookId, which must hold book_name, author,
     * brief, chaptercount and words. The launcher is called from a bare activity, and the next
     * intent it starts is captured. The intent is checked to target ReadBookActivity and then
     * starts the reader through create, start and resume.
     */
    static ActivityController<ReadBookActivity> open(String bookId, boolean guide) {
        JsonObject seeded = Backend.get().store().book(bookId);
        BookDetailEntry entry = new BookDetailEntry();
        entry.set_id(bookId);
        entry.setBook_name(seeded.get("book_name").getAsString());
        entry.setAuthor(seeded.get("author").getAsString());
        entry.setBrief(seeded.get("brief").getAsString());
        entry.setChaptercount(seeded.get("chaptercount").getAsInt());
        entry.setWords(seeded.get("words").getAsInt());
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        BookReaderLauncher.startReadActivity(list, entry, guide);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ReadBookActivity.class, started).setup();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper so posted work runs and sleeping so
     * background loads can finish. The final assertion fails the test if the condition never held.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The list laid out as the screen would, then the row at the position. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // RecyclerView binds rows only during layout, so the list is measured 480 wide and at most
        // 2000 high, then laid out. The result is null if the position has no bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Sends a down and an up at one instant at (x, 10), straight to the view, as a single tap.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void readsABookThroughItsCatalogueAndPutsItOnTheShelfWhenLeft() throws Exception {
        ActivityController<ReadBookActivity> controller = open("b1001");
        ReadBookActivity activity = controller.get();
        ActivityBookReadBinding binding = ActivityBookReadBinding.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // First page: the book itself.
        TextView title = binding.readView.getPage().commentView.getBinding().fistTitle;
        // The first page is the book's own page, showing its title rather than chapter text.
        assertEquals("星河剑主", title.getText().toString());
        assertEquals(View.VISIBLE, binding.readView.getPage().commentView.getVisibility());
        // Opening records the book in reading history, and index 0 holds because setUp emptied the
        // database.
        assertEquals("b1001", GetNovelUtil.getAllRecordBook().get(0).getBookId());

        // The catalogue lists the book's chapters from the server (3 and the footer).
        RecyclerView catalogue = binding.catalogueRecycler;
        await(() -> catalogue.getAdapter().getItemCount() == 4);
        binding.muluIv.performClick();
        assertEquals(View.VISIBLE, binding.catalogueRl.getVisibility());
        // Position 1 is the second chapter; tapping it closes the catalogue and loads that
        // chapter.
        RecyclerView.ViewHolder second = row(catalogue, 1);
        assertEquals("第2章 山门试炼", ItemCatalogueBinding.bind(second.itemView).caName.getText().toString());
        second.itemView.performClick();
        assertEquals(View.GONE, binding.catalogueRl.getVisibility());
        TextView content = binding.readView.getPage().contentTextView;
        assertTrue(content.getText().toString().startsWith("第二天一早"));

        // Paging: right taps move forward through the pages into the next chapter, left back.
        float right = binding.readView.getWidth() - 1;
        // At most 20 forward taps, stopping once the title shows chapter 3. The assertion after
        // the loop decides, so a pager that never gets there fails instead of looping.
        for (int i = 0; i < 20 && !binding.readView.getPage().titleTv.getText().toString().startsWith("第3章"); i++) {
            tap(binding.readView, right);
        }
        assertTrue(content.getText().toString().startsWith("入门之后"));
        // A left tap on chapter 3's first page goes back to the last page of chapter 2, hence the
        // endsWith check.
        tap(binding.readView, 1);
        assertEquals("第2章 山门试炼", binding.readView.getPage().titleTv.getText().toString());
        assertTrue(content.getText().toString().endsWith("亮了起来。"));

        binding.muluIv.performClick();
        // Leaving: the catalogue closes first, then the add-to-shelf question; yes shelves it.
        activity.onBackPressed();
        // The first back press only closed the catalogue opened above, so no dialog exists yet.
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Until the dialog is answered, the book is stored but not on the shelf.
        assertFalse(AppDatabaseKt.getAppDb().getBookDao().getBook("b1001").isAddShelf());
        DialogAddToBookshelf2Binding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0))
                .tvOkk.performClick();
        // Confirming finishes the reader and shelves the book with the last chapter read as its
        // latest chapter.
        assertTrue(activity.isFinishing());
        Book shelved = GetNovelUtil.getAddShelfList().get(0);
        assertEquals("b1001", shelved.getBookId());
        assertEquals("第2章 山门试炼", shelved.getLatestChapterTitle());
    }

    @Test
    public void aChapterReadToItsEndIsRewardedAndItsClaimShowsOnTheTitleTheCatalogueTheMoneyTabAndTheRecentCard() throws Exception {
        Store.User user = Backend.get().store().newUser(true);
        // The app's account is pointed at a new backend user, so the claim credits that user's
        // store record, which the awaits below read directly.
        AccountManager.getInstance().setYid(user.yid);
        AccountManager.getInstance().setCashBalanceValue(user.cash_balance);
        // The book city tab is hosted before reading, so its cash view is already live when the
        // claim arrives.
        TextView cash = host(new BookCityFragmentNew()).findViewById(R.id.tv_cash);
        ActivityBookReadBinding binding = bind(open("b1001").get());
        await(() -> binding.catalogueRecycler.getAdapter().getItemCount() == 4);
        binding.muluIv.performClick();
        row(binding.catalogueRecycler, 0).itemView.performClick();
        float right = binding.readView.getWidth() - 1;
        // Starts at chapter 1 and pages forward until chapter 2's title appears. Reaching the end
        // of chapter 1 brings up the reward dialog awaited next.
        for (int i = 0; i < 20 && !binding.readView.getPage().titleTv.getText().toString().startsWith("第2章"); i++) {
            tap(binding.readView, right);
        }
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rewared_only_tv).performClick();
        // The store's user counts the claimed chapter once the claim has reached the backend.
        await(() -> user.total_chapters == 1);
        // The tab's title shows the balance the claim brought.
        await(() -> MoneyFormatter.format(user.cash_balance, false).contentEquals(cash.getText()));
        // The catalogue: the chapter claimed is 已领取, the one only opened still waits.
        binding.muluIv.performClick();
        await(() -> "已领取".contentEquals(ItemCatalogueBinding.bind(row(binding.catalogueRecycler, 0).itemView).caRight.getText())
                && "本章红包待领取".contentEquals(ItemCatalogueBinding.bind(row(binding.catalogueRecycler, 1).itemView).caRight.getText()));
        binding.close.performClick();

        // Paging back into chapter 1 and out of it again asks for no second reward.
        tap(binding.readView, 1);
        tap(binding.readView, right);
        shadowOf(Looper.getMainLooper()).idle();
        // Shown dialogs are counted from the start of the test, so one means only the earlier
        // reward dialog ever appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        TextView today = host(new MoneyFragment()).findViewById(R.id.money_chapter_fl_content_de);
        await(() -> "今日已读1章".contentEquals(today.getText()));
        View city = host(new BookCityFragmentNew());
        TextView recent = city.findViewById(R.id.text_count);
        // The book city's recent card names the last chapter reached.
        await(() -> "上次阅读至第2章 山门试炼".contentEquals(recent.getText()));
        // Of the book's three chapter red packets, one was given.
        assertEquals("2个红包待领取", ((TextView) city.findViewById(R.id.recently_rl).findViewById(R.id.red_tv)).getText().toString());
    }

    /**
     * commitNow attaches the fragment at once, so its view exists when this returns.
     */
    private static View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void theCatalogueButtonShowsTheListAndClosingItTakesTheListAway() throws Exception {
        ActivityBookReadBinding binding = bind(open("b1001").get());
        await(() -> binding.catalogueRecycler.getAdapter().getItemCount() == 4);
        assertTrue(binding.muluIv.isShown());
        assertNotNull(binding.muluIv.getDrawable());
        assertFalse(binding.catalogueRecycler.isShown());
        binding.muluIv.performClick();
        assertTrue(binding.catalogueRecycler.isShown());
        binding.close.performClick();
        assertFalse(binding.catalogueRecycler.isShown());
    }

    @Test
    public void everyLineOfAFullPageLiesOnTheScreen() throws Exception {
        JsonObject first = Backend.get().store().object("chapters").getAsJsonArray("b1001").get(0).getAsJsonObject();
        // new char[400] is 400 NUL characters, each replaced by the sentence, so the chapter text
        // is 400 sentences long, more than one page.
        first.addProperty("text", new String(new char[400]).replace("\0", "青云宗的山门前站满了来试炼的少年。"));
        ActivityBookReadBinding binding = bind(open("b1001").get());
        await(() -> binding.catalogueRecycler.getAdapter().getItemCount() == 4);
        binding.muluIv.performClick();
        // Opening chapter 1 from the catalogue shows the first page of that long text.
        row(binding.catalogueRecycler, 0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = binding.readView.getPage().contentTextView;
        // Only part of the text fits on the first page.
        assertTrue(content.getText().length() < first.get("text").getAsString().length());
        int[] at = new int[2];
        content.getLocationInWindow(at);
        // The text view's window y, plus its top padding, plus the layout's height gives the
        // bottom of the last laid-out line. That line must stay inside the view's padded area and
        // inside the reader's bounds.
        int lastLine = at[1] + content.getTotalPaddingTop() + content.getLayout().getHeight();
        assertTrue(lastLine <= at[1] + content.getHeight() - content.getTotalPaddingBottom());
        binding.readView.getLocationInWindow(at);
        assertTrue(lastLine <= at[1] + binding.readView.getHeight());
    }

    private static ActivityBookReadBinding bind(Activity activity) {
        return ActivityBookReadBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void theNewUsersGuidesShowOneAfterAnother() {
        // With guide = true, the reader opens b1002 showing the new-user guides.
        ReadBookActivity activity = open("b1002", true).get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View first = root.findViewById(io.legado.app.R.id.read_first_guide_rl);
        // The second and third guides are the parents of the named views. Each click must hide one
        // guide and show the next.
        View second = (View) root.findViewById(io.legado.app.R.id.second_guide_top).getParent();
        View third = (View) root.findViewById(io.legado.app.R.id.third_guide_hand).getParent();
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.GONE, second.getVisibility());
        first.performClick();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        second.performClick();
        assertEquals(View.VISIBLE, third.getVisibility());
        third.performClick();
        // The last guide is removed from the layout, not only hidden.
        assertNull(third.getParent());
    }
}

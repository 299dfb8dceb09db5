/*
 * Robolectric tests of the search screen against the in-process Backend, each on a fresh
 * SearchActivity built in setUp and destroyed in tearDown. search() types a query and taps the
 * search button, and history() renders the history tags as a bracketed string so that order and
 * duplicates can be compared in one assertion. Replies arrive asynchronously, so tests poll with
 * runUntil, which gives up without failing, and then assert.
 */
package com.dalnora.pack.fragment.bookcitynew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.fragment.bookcitynew.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The search screen against the replacement backend: hot books, search, history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ActivityController<SearchActivity> controller;
    private SearchActivity search;

    @Before
    public void setUp() {
        Backend.start();
        // The screen is already resumed when each test starts.
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        search = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void hotBooksShowAndAQueryFindsBooksOnceInHistoryAgainFromHistory() {
        RecyclerView hot = search.findViewById(R.id.hot_recycler);
        runUntil(() -> hot.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.hot_rl).getVisibility());
        // Four hot books from the store.
        assertEquals(4, hot.getAdapter().getItemCount());

        RecyclerView results = search.findViewById(R.id.serch_result_list);
        // The query "星" matches two titles.
        search("星");
        runUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("星河剑主 and 星光不及你", 2, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, results.getVisibility());
        // Each search is recorded in history.
        assertEquals("[星]", history());

        search("顾青岚");
        // The result count is already 2 from the previous query, so the wait also needs the new
        // history to know the second search has finished.
        runUntil(() -> results.getAdapter().getItemCount() == 2 && history().equals("[顾青岚, 星]"));
        assertEquals("[顾青岚, 星]", history());

        ((ViewGroup) search.findViewById(R.id.tl_history_record)).getChildAt(1).performClick();
        // Tapping the older tag, child 1, refills the query box and moves that entry to the front
        // without adding a duplicate.
        runUntil(() -> history().equals("[星, 顾青岚]"));
        assertEquals("星", ((EditText) search.findViewById(R.id.edit_query)).getText().toString());
        assertEquals("the tapped query moves to the top, once", "[星, 顾青岚]", history());
    }

    @Test
    public void theNoResultPanelShowsOnlyWhenAQueryFindsNothingAndInsteadOfTheLastResults() {
        RecyclerView results = search.findViewById(R.id.serch_result_list);
        View none = search.findViewById(R.id.no_search_rl);
        // Hidden before any search.
        assertEquals("nothing searched yet", View.GONE, none.getVisibility());
        search("星");
        runUntil(() -> results.getAdapter().getItemCount() == 2);
        assertEquals("books found", View.GONE, none.getVisibility());
        // A query with no match shows the panel and hides the previous results list.
        search("没有这本书");
        runUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void aResultOpensTheReaderAndClosesSearch() {
        RecyclerView results = search.findViewById(R.id.serch_result_list);
        search("凤栖");
        runUntil(() -> results.getAdapter().getItemCount() == 1);
        // Lets the rows lay out so that the holder at position 0 exists.
        idle(100);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent reader = shadowOf(search).getNextStartedActivity();
        assertEquals("b2001", reader.getStringExtra("bookId"));
        // Opening a result also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void historyEntriesAreDeletedOneByLongPressOrAllAtOnce() {
        search("星");
        search("万古");
        runUntil(() -> history().equals("[万古, 星]"));
        ((ViewGroup) search.findViewById(R.id.tl_history_record)).getChildAt(1).performLongClick();
        // The long-press dialog's delete button removes only the pressed tag, the older "星".
        ShadowDialog.getLatestDialog().findViewById(R.id.del).performClick();
        runUntil(() -> history().equals("[万古]"));
        assertEquals("[万古]", history());

        // Clear-all asks through the same kind of dialog; confirming empties history and hides the
        // history section.
        search.findViewById(R.id.clearAll_records).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.del).performClick();
        runUntil(() -> history().equals("[]"));
        assertEquals(View.GONE, search.findViewById(R.id.history_content).getVisibility());
    }

    private void search(String query) {
        ((EditText) search.findViewById(R.id.edit_query)).setText(query);
        // The click handler runs the search; the short idle lets it post its work.
        search.findViewById(R.id.searchBtn).performClick();
        idle(50);
    }

    /** The history tags as shown, newest first. */
    private String history() {
        ViewGroup tags = search.findViewById(R.id.tl_history_record);
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tags.getChildCount(); i++) {
            // The separator is skipped before the first tag; with no tags the result is "[]".
            sb.append(i == 0 ? "" : ", ").append(((TextView) tags.getChildAt(i)).getText());
        }
        return sb.append(']').toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void runUntil(BooleanSupplier done) {
        // The same polling as elsewhere: 100 rounds of 50 ms looper time and 20 ms of real sleep,
        // with no failure on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

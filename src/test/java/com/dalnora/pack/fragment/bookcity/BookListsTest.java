/*
 * Opens the ranking, classify, book-list and comment screens as real activities, each built from
 * the intent that the previous screen or its companion start recorded on a plain host activity.
 * CategoriesSupport resets the backend, signs in a user and loads that user's info first, so the
 * screens' requests carry a user. Paged lists grow through scrollToEnd, and each count includes
 * one footer row. Its progress_tv reads "没有更多了" once the last page has come. Example: 5, 9 and 11
 * rows for the typed list are 4, 8 and 10 books plus the footer.
 */
package com.dalnora.pack.fragment.bookcity;

import static com.dalnora.pack.fragment.CategoriesSupport.idle;
import static com.dalnora.pack.fragment.CategoriesSupport.runUntil;
import static com.dalnora.pack.fragment.CategoriesSupport.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.fragment.CategoriesSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Job 2: rankings by gender, a book list by type and by category (from the classify page), and a
 * book's comments with its score, each from its path on the replacement backend and paging where
 * the screen pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListsTest {
    /**
     * A bare Activity used only to start screens and record their intents.
     */
    private Activity host;

    @Before
    public void setUp() {
        CategoriesSupport.signedInWithUserInfo();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rankingsPageByGenderAndATabSwitchStartsTheOtherGenderAfresh() {
        // The newest male book has no group: its row is shown without a category.
        Backend.get().store().book("b1005").remove("group_id");
        // The companion start records an intent on host, and that intent builds the real ranking
        // screen.
        RankingActivity.Companion.start(host, "排行", "gender");
        Activity ranking = Robolectric.buildActivity(RankingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = ranking.findViewById(R.id.recyclerView);
        // Four books and the footer, newest first.
        runUntil(() -> rows.getAdapter().getItemCount() == 5, 5);
        assertEquals("逆天神帝", title(rows, 0));
        // The first scroll adds one book, making 5 books and the footer. The second scroll adds
        // none, and the footer then says there is no more.
        scrollToEnd(rows);
        runUntil(() -> rows.getAdapter().getItemCount() == 6, 5);
        scrollToEnd(rows);
        runUntil(() -> "没有更多了".equals(footer(rows)), 5);

        TabLayout tabs = ranking.findViewById(R.id.tablayout);
        // Tab 1 is the other gender. Its list starts again at 4 books plus the footer instead of
        // adding to the first list.
        tabs.getTabAt(1).select();
        runUntil(() -> rows.getAdapter().getItemCount() == 5, 5);
        // Lets the new rows bind before the first title is read.
        idle(100);
        assertEquals("总裁的契约甜妻", title(rows, 0));
    }

    @Test
    public void theTitleBarsBackArrowClosesTheRanking() {
        RankingActivity.Companion.start(host, "排行", "gender");
        Activity ranking = Robolectric.buildActivity(RankingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ranking.findViewById(R.id.back_iv).performClick();
        assertTrue(ranking.isFinishing());
    }

    @Test
    public void theClassifyPageOpensACategoryListAndATypedListPagesToItsEnd() {
        Activity classify = Robolectric.buildActivity(BookClassifyActivity.class).setup().get();
        ViewGroup groups = classify.findViewById(R.id.parent_ll);
        // Two groups. The first category of the first group must open a category-type list for
        // cate_id "101".
        assertEquals(2, groups.getChildCount());
        RecyclerView cates = groups.getChildAt(0).findViewById(R.id.class_recycler);
        idle(100);
        cates.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent category = shadowOf(classify).getNextStartedActivity();
        assertEquals("category", category.getStringExtra("type"));
        assertEquals("101", category.getStringExtra("cate_id"));
        Activity list = Robolectric.buildActivity(BookListActivity.class, category).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // 玄幻's three books and the footer.
        runUntil(() -> rows.getAdapter().getItemCount() == 4, 5);

        // A typed list started directly. Its back_tv shows the title extra.
        Intent popular = new Intent(host, BookListActivity.class).putExtra("title", "人气精选").putExtra("type", "popular");
        Activity popularList = Robolectric.buildActivity(BookListActivity.class, popular).setup().get();
        assertEquals("人气精选", ((TextView) popularList.findViewById(R.id.back_tv)).getText().toString());
        RecyclerView popularRows = popularList.findViewById(R.id.recyclerView);
        runUntil(() -> popularRows.getAdapter().getItemCount() == 5, 5);
        scrollToEnd(popularRows);
        runUntil(() -> popularRows.getAdapter().getItemCount() == 9, 5);
        scrollToEnd(popularRows);
        runUntil(() -> popularRows.getAdapter().getItemCount() == 11, 5);
        scrollToEnd(popularRows);
        runUntil(() -> "没有更多了".equals(footer(popularRows)), 5);
        // The fourth page brings nothing, so the count stays at 11: 10 books and the footer.
        assertEquals(11, popularRows.getAdapter().getItemCount());
    }

    @Test
    public void aBooksCommentsShowItsScoreStarsAndEveryComment() {
        BookCommentActivity.BookCommentCompanion.start(host, "b1001", "星河剑主");
        Activity comments = Robolectric.buildActivity(BookCommentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView score = comments.findViewById(R.id.score_tv);
        runUntil(() -> score.getText().length() > 0, 5);
        assertEquals("9.1", score.getText().toString());
        assertEquals("星河剑主", ((TextView) comments.findViewById(R.id.back_tv)).getText().toString());
        // Five reviewers and five reviews, matching the five comment rows.
        assertEquals("5人点评", ((TextView) comments.findViewById(R.id.score_comment_tv)).getText().toString());
        assertEquals("全部书评 . 5条", ((TextView) comments.findViewById(R.id.comment_top_all_tv)).getText().toString());
        // Three of five stars, one of four, one of three.
        assertEquals(60, ((ProgressBar) comments.findViewById(R.id.first_progress)).getProgress());
        assertEquals(20, ((ProgressBar) comments.findViewById(R.id.second_progress)).getProgress());
        // No comments fall in the fourth bar's level, so its bar is 0.
        assertEquals(0, ((ProgressBar) comments.findViewById(R.id.fourth_progress)).getProgress());
        RecyclerView rows = comments.findViewById(R.id.comment_recyclerview);
        // Five comments and the footer, all loaded at once. Scrolling adds nothing and only sets
        // the footer's text.
        assertEquals(6, rows.getAdapter().getItemCount());
        scrollToEnd(rows);
        runUntil(() -> "没有更多了".equals(footer(rows)), 5);
        assertEquals(6, rows.getAdapter().getItemCount());
    }

    private static String title(RecyclerView rows, int position) {
        // A row has a view holder only once it is laid out, so the list is scrolled to it and the
        // looper idles first.
        rows.scrollToPosition(position);
        idle(50);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.center_first_title)).getText().toString();
    }

    private static String footer(RecyclerView rows) {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle(50);
        RecyclerView.ViewHolder foot = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1);
        // Returns null while the footer is not bound, so a runUntil on it keeps waiting instead of
        // throwing.
        return foot == null ? null : ((TextView) foot.itemView.findViewById(R.id.progress_tv)).getText().toString();
    }
}

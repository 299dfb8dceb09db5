/*
 * One end-to-end Robolectric test of the category flow, with its waiting and scrolling helpers
 * taken from CategoriesSupport. It signs in a user with profile data, adds book copies, opens
 * HomeActivity, switches to the category tab by posting a MessageEvent, and taps the first tile of
 * the first group. The captured intent is then used to build BookClassActivity, so its extras
 * reach the list screen, which pages until the end toast and opens the reader from its last row.
 */
package com.dalnora.pack.fragment.bookclass;

import static com.dalnora.pack.fragment.CategoriesSupport.idle;
import static com.dalnora.pack.fragment.CategoriesSupport.runUntil;
import static com.dalnora.pack.fragment.CategoriesSupport.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenia.yzmfxs.R;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.fragment.CategoriesSupport;
import com.dalnora.pack.message.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.util.MmkvStore;
import io.legado.app.ui.book.read.ReadBookActivity;

/**
 * Job 1: the category tab shows the server's categories; a tile opens its list, which pages by
 * the server's total_page to the end and stops there; a book opens the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class BookClassTabTest {

    @Test
    public void aTileOpensItsListWhichPagesToTheEndAndABookOpensTheReader() {
        CategoriesSupport.signedInWithUserInfo();
        // 玄幻 (101) holds three seed books; three more make two pages of four.
        CategoriesSupport.addCopies("b1001", 3, "book_recommend_tab_sequence");
        MmkvStore.putBoolean("is_first_enter_home", false);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab switching goes through the event bus; the idle lets the home screen act on it.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CHANGE_TAB_CODE, "key_class_page"));
        idle(200);

        RecyclerView groups = home.findViewById(R.id.class_list);
        assertEquals(2, groups.getAdapter().getItemCount());
        // The tiles are a nested list under the first group's row, sharing the class_list id with
        // the outer list.
        RecyclerView tiles = groups.getChildAt(0).findViewById(R.id.class_list);
        assertEquals(3, tiles.getAdapter().getItemCount());
        tiles.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BookClassActivity.class.getName(), open.getComponent().getClassName());
        // The tile passes its category id as a one-element string list.
        assertEquals(Arrays.asList("101"), open.getStringArrayListExtra("cate_id"));

        // Built from the captured intent so the cate_id extra reaches the list screen.
        Activity list = Robolectric.buildActivity(BookClassActivity.class, open).setup().get();
        assertEquals("玄幻", ((TextView) list.findViewById(R.id.class_name)).getText().toString());
        RecyclerView books = list.findViewById(R.id.class_list);
        // Six books in pages of four: the first page gives 4, scrolling to the end adds the
        // remaining 2, and a third scroll adds nothing and shows the end toast.
        runUntil(() -> books.getAdapter().getItemCount() == 4, 5);
        scrollToEnd(books);
        runUntil(() -> books.getAdapter().getItemCount() == 6, 5);
        scrollToEnd(books);
        idle(500);
        assertEquals(6, books.getAdapter().getItemCount());
        assertEquals("已滑动至底部了，我们会持续更新", ShadowToast.getTextOfLatestToast());

        // Scrolled first so that row 5 is laid out and its holder can be found.
        books.scrollToPosition(5);
        idle(100);
        books.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
        // Row 5, the sixth book, is expected to be the copy with this id.
        assertEquals("b1001_3", reader.getStringExtra("bookId"));
    }
}

/*
 * Launches the reader screen for a book entry. It copies the entry's fields into an intent and
 * records the book id with GetNovelUtil before starting the activity. openBook is the same launch
 * with auto-listen off.
 */
package com.dalnora.pack.utils;

import android.content.Context;
import android.content.Intent;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import io.legado.app.ui.book.read.ReadBookActivity;
import io.legado.app.utils.GetNovelUtil;

public class BookReaderLauncher {
    /**
     * Opens the reader with the "guide" extra set to false.
     */
    public static void openBook(Context context, BookDetailEntry book) {
        startReadActivity(context, book, false);
    }

    public static void startReadActivity(Context context, BookDetailEntry bookItem, boolean autoListen) {
        // A null entry starts nothing and leaves the read index untouched.
        if (bookItem == null) {
            return;
        }
        Intent intent = new Intent(context, ReadBookActivity.class);
        intent.putExtra("bookId", bookItem.get_id());
        intent.putExtra("bookName", bookItem.getBook_name());
        intent.putExtra("author", bookItem.getAuthor());
        intent.putExtra("chapter_count", bookItem.getChaptercount());
        intent.putExtra("cover", bookItem.getCover());
        intent.putExtra("brief", bookItem.getBrief());
        intent.putExtra("status", bookItem.getStatus());
        // The autoListen flag travels under the "guide" key.
        intent.putExtra("guide", autoListen);
        intent.putExtra("words", bookItem.getWords());
        // Runs before startActivity, so the id is recorded by the time the activity is asked to
        // start.
        GetNovelUtil.setReadIndex(bookItem.get_id());
        context.startActivity(intent);
    }
}

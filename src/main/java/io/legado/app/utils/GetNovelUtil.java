package io.legado.app.utils;

import io.legado.app.data.AppDatabaseKt;
import io.legado.app.data.entities.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf and the reading record as the app's screens read them from the reader's store.
 */
public class GetNovelUtil {

    /** The books on the shelf, last read first. */
    public static List<Book> getAddShelfList() {
        return new ArrayList<>(AppDatabaseKt.getAppDb().getBookDao().getShelfBooks());
    }

    /** Every book opened, last read first. */
    public static List<Book> getAllRecordBook() {
        return new ArrayList<>(AppDatabaseKt.getAppDb().getBookDao().getAll());
    }

    /** Stores the book with its shelf flag as the caller left it. */
    public static void delShelf(Book book) {
        AppDatabaseKt.getAppDb().getBookDao().update(book);
    }

    /** Marks a stored book as the one read now, so the reading record lists it first. */
    public static void setReadIndex(String bookId) {
        Book book = AppDatabaseKt.getAppDb().getBookDao().getBook(bookId);
        if (book != null) {
            book.setDurChapterTime(System.currentTimeMillis());
            AppDatabaseKt.getAppDb().getBookDao().update(book);
        }
    }

    /** The number of the book's chapters read (their red packets claimed); -1 for a book never opened. */
    public static int getChapterCountFromBook(String bookId) {
        if (AppDatabaseKt.getAppDb().getBookDao().getBook(bookId) == null) {
            return -1;
        }
        return AppDatabaseKt.getAppDb().getBookChapterDao().getChapterCount(bookId);
    }
}

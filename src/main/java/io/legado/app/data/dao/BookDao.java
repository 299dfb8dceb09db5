/*
 * Room access to the books table, keyed by bookId. The two list queries differ only in the
 * isAddShelf filter, and both sort on the time ReadBookActivity refreshes.
 */
package io.legado.app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.legado.app.data.entities.Book;

import java.util.List;

@Dao
public interface BookDao {
    /**
     * Null when no row has the id; openBook then builds a new Book.
     */
    @Query("SELECT * FROM books WHERE bookId = :bookId")
    Book getBook(String bookId);

    /** The shelf, last read first. */
    @Query("SELECT * FROM books WHERE isAddShelf = 1 ORDER BY durChapterTime DESC")
    List<Book> getShelfBooks();

    /** Every book opened (the reading record), last read first. */
    @Query("SELECT * FROM books ORDER BY durChapterTime DESC")
    List<Book> getAll();

    /**
     * REPLACE overwrites the whole row for an existing bookId, so openBook can insert on every
     * open.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Book book);

    @Update
    void update(Book book);
}

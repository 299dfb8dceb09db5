/*
 * Room access to the chapters table, whose rows ReadBookActivity writes when a chapter's reward is
 * claimed.
 */
package io.legado.app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.legado.app.data.entities.BookChapter;

@Dao
public interface BookChapterDao {
    /** The stored chapter at the zero-based index, or null. */
    @Query("SELECT * FROM chapters WHERE bookId = :bookId AND `index` = :index")
    BookChapter getChapter(String bookId, int index);

    /**
     * Counts stored rows only, not the chapters in the catalogue.
     */
    @Query("SELECT COUNT(*) FROM chapters WHERE bookId = :bookId")
    int getChapterCount(String bookId);

    /**
     * A row with the same bookId and index replaces the old one, so claiming twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookChapter chapter);
}

/*
 * Room row of the chapters table, keyed by bookId together with index, where index is the
 * chapter's position in ReadBookActivity's chapter list. The field names are the column names in
 * BookChapterDao's queries, and index is back-quoted there because it is an SQL keyword.
 */
package io.legado.app.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A chapter the reader has shown: its row marks the chapter as read, which is what the catalogue
 * shows as the chapter's red packet claimed. index is zero-based.
 */
@Entity(tableName = "chapters", primaryKeys = {"bookId", "index"})
public class BookChapter {
    // Part of the composite key; the non-null default satisfies @NonNull until setBookId runs.
    @NonNull
    private String bookId = "";
    private int index;
    private String title;
    // ReadBookActivity writes true when the chapter's reward is claimed.
    private boolean isRead;
    private boolean isRewardAuthor;
    // Boxed, so the column can hold null; a new row starts at 0.
    private Integer randomIndex = 0;
    private long readAllTime;

    @NonNull
    public String getBookId() {
        return bookId;
    }

    public void setBookId(@NonNull String bookId) {
        this.bookId = bookId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isRewardAuthor() {
        return isRewardAuthor;
    }

    public void setRewardAuthor(boolean rewardAuthor) {
        isRewardAuthor = rewardAuthor;
    }

    public Integer getRandomIndex() {
        return randomIndex;
    }

    public void setRandomIndex(Integer randomIndex) {
        this.randomIndex = randomIndex;
    }

    public long getReadAllTime() {
        return readAllTime;
    }

    public void setReadAllTime(long readAllTime) {
        this.readAllTime = readAllTime;
    }
}

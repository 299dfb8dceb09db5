/*
 * Room row of the books table. Room takes each field name as its column name, so the column names
 * in BookDao's queries (bookId, isAddShelf, durChapterTime) must change with any rename of these
 * fields. ReadBookActivity fills a row from its launch extras, moves the reading place as chapters
 * change and sets the shelf flag.
 */
package io.legado.app.data.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A book the reader opened: the reading record (durChapterTime orders it), the shelf flag
 * (isAddShelf) and the selection flag of shelf cleaning (isEdit). redProgress, status and words
 * came with schema 66.
 */
@Entity(tableName = "books")
public class Book {
    @PrimaryKey
    @NonNull
    private String bookId = "";
    private String name;
    private String author;
    private String coverUrl;
    private String intro;
    /** Title of the chapter last read. */
    private String latestChapterTitle;
    /**
     * 0 means unknown: ReadBookActivity takes the chapter_count extra when it is above 0,
     * otherwise the size of the loaded chapter list while this is still 0.
     */
    private int totalChapterNum;
    /**
     * Zero-based position of the chapter last shown; going back to the book's first page does not
     * change it.
     */
    private int durChapterIndex;
    /**
     * Milliseconds from System.currentTimeMillis, set when the book is opened and on each chapter
     * change; both BookDao list queries sort on it in descending order.
     */
    private long durChapterTime;
    /**
     * Set to true only by the yes answer of ReadBookActivity's add-to-shelf dialog; getShelfBooks
     * reads it as 1.
     */
    private boolean isAddShelf;
    private boolean isEdit;
    private int redProgress;
    /**
     * CommentView shows 1 as a finished book and any other value as ongoing.
     */
    private int status;
    /**
     * Raw word count; CommentView shows it divided by 10000 with integer division.
     */
    private int words;

    @NonNull
    public String getBookId() {
        return bookId;
    }

    public void setBookId(@NonNull String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLatestChapterTitle() {
        return latestChapterTitle;
    }

    public void setLatestChapterTitle(String latestChapterTitle) {
        this.latestChapterTitle = latestChapterTitle;
    }

    public int getTotalChapterNum() {
        return totalChapterNum;
    }

    public void setTotalChapterNum(int totalChapterNum) {
        this.totalChapterNum = totalChapterNum;
    }

    public int getDurChapterIndex() {
        return durChapterIndex;
    }

    public void setDurChapterIndex(int durChapterIndex) {
        this.durChapterIndex = durChapterIndex;
    }

    public long getDurChapterTime() {
        return durChapterTime;
    }

    public void setDurChapterTime(long durChapterTime) {
        this.durChapterTime = durChapterTime;
    }

    public boolean isAddShelf() {
        return isAddShelf;
    }

    public void setAddShelf(boolean addShelf) {
        isAddShelf = addShelf;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public int getRedProgress() {
        return redProgress;
    }

    public void setRedProgress(int redProgress) {
        this.redProgress = redProgress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }
}

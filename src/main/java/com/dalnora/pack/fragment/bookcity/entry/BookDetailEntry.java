/*
 * Carries one book's descriptive and list-ordering data: id, name, author, cover, score, brief,
 * status, counts, keywords, several sequence values and a few reward and VIP counters. Every field
 * is a plain value with a getter and setter and no checks. In the adapters shown, a Book becomes
 * this type by setting only _id, book_name, author, status and words before it is handed to
 * BookReaderLauncher.openBook. Anything receiving such an entry must therefore cope with the
 * remaining fields being 0, false or null.
 */
package com.dalnora.pack.fragment.bookcity.entry;

import java.io.Serializable;

public class BookDetailEntry implements Serializable {

    /**
     * The adapters fill this from Book.getBookId.
     */
    private String _id;
    /**
     * These int ordering values default to 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int book_boy_sequence;
    private int book_girl_sequence;
    private int book_index;
    private String book_name;
    private String group_id;
    private String cate_id;
    private String cover;
    /**
     * Held as a String, unlike the double score in BookCommentEntry.DataDTO, so it must be parsed
     * before any arithmetic.
     */
    private String book_score;
    private String brief;
    /**
     * Copied from Book.getStatus by the adapters; this class gives its values no meaning.
     */
    private int status;
    private String update_time;
    private String remote_banner;
    private int chaptercount;
    private String keywords;
    private String author;
    /**
     * Copied from Book.getWords by the adapters.
     */
    private int words;
    private String channel_type;

    /**
     * Its accessors are isRecommend() and setRecommend(), unlike the underscore names used by most
     * other fields.
     */
    private boolean isRecommend;
    private String lastchapterid;
    private String lastChapterTitle;
    /**
     * These three sequence values are Strings, while book_recommend_tab_sequence and the boy and
     * girl sequences are ints.
     */
    private String book_sequence;
    private String book_sequence_recommend;
    private String book_sequence_popular;
    private int book_recommend_tab_sequence;

    /**
     * All three are ints that default to 0; is_vip is also an int, not a boolean.
     */
    private int red_count;
    private int is_vip;
    private int unclaimed_chapter_num;

    public int getBook_index() {
        return book_index;
    }

    public void setBook_index(int book_index) {
        this.book_index = book_index;
    }

    public String getLastChapterTitle() {
        return lastChapterTitle;
    }

    public void setLastChapterTitle(String lastChapterTitle) {
        this.lastChapterTitle = lastChapterTitle;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getLastchapterid() {
        return lastchapterid;
    }

    public void setLastchapterid(String lastchapterid) {
        this.lastchapterid = lastchapterid;
    }

    public String get_id() {
        return _id;
    }

    public int getBook_boy_sequence() {
        return book_boy_sequence;
    }

    public int getBook_girl_sequence() {
        return book_girl_sequence;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCover() {
        return cover;
    }

    public String getBook_score() {
        return book_score;
    }

    public String getBrief() {
        return brief;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getRemote_banner() {
        return remote_banner;
    }

    public int getChaptercount() {
        return chaptercount;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getAuthor() {
        return author;
    }

    public int getWords() {
        return words;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public String getBook_sequence_recommend() {
        return book_sequence_recommend;
    }

    public String getBook_sequence_popular() {
        return book_sequence_popular;
    }

    public int getBook_recommend_tab_sequence() {
        return book_recommend_tab_sequence;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setBook_boy_sequence(int book_boy_sequence) {
        this.book_boy_sequence = book_boy_sequence;
    }

    public void setBook_girl_sequence(int book_girl_sequence) {
        this.book_girl_sequence = book_girl_sequence;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setBook_score(String book_score) {
        this.book_score = book_score;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setRemote_banner(String remote_banner) {
        this.remote_banner = remote_banner;
    }

    public void setChaptercount(int chaptercount) {
        this.chaptercount = chaptercount;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public void setBook_sequence(String book_sequence) {
        this.book_sequence = book_sequence;
    }

    public String getBook_sequence() {
        return book_sequence;
    }

    public void setBook_sequence_recommend(String book_sequence_recommend) {
        this.book_sequence_recommend = book_sequence_recommend;
    }

    public void setBook_sequence_popular(String book_sequence_popular) {
        this.book_sequence_popular = book_sequence_popular;
    }

    public void setBook_recommend_tab_sequence(int book_recommend_tab_sequence) {
        this.book_recommend_tab_sequence = book_recommend_tab_sequence;
    }

    public int getRed_count() {
        return red_count;
    }

    public void setRed_count(int red_count) {
        this.red_count = red_count;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getUnclaimed_chapter_num() {
        return unclaimed_chapter_num;
    }

    public void setUnclaimed_chapter_num(int unclaimed_chapter_num) {
        this.unclaimed_chapter_num = unclaimed_chapter_num;
    }
}

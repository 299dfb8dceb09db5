/*
 * Serializable response model whose data block is a single book record, not a list. The record
 * holds identity, author, cover address, latest chapter title and counts. Unlike the other
 * response models here it does not use BookDetailEntry, so callers read its fields straight from
 * DataBeans. Unset strings stay null and unset counts stay 0.
 */
package com.dalnora.pack.fragment.bookcitynew.entry;

import java.io.Serializable;

public class BookRecentData implements Serializable {

    private int code;
    private DataBeans data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeans getData() {
        return data;
    }

    public void setData(DataBeans data) {
        this.data = data;
    }

    public int getEcp() {
        return ecp;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Flat book record. status, total_chapter_num, unclaimed_chapter_num and words are primitives,
     * so a missing value reads as 0 and cannot be told apart from a real zero.
     */
    public static class DataBeans  implements Serializable{
        private String author;
        /**
         * The book identifier is kept as a String, not a number.
         */
        private String book_id;
        private String book_name;
        private String cover_url;
        private String last_chapter_title;
        /**
         * This class does not interpret any value of status.
         */
        private int status;
        private int total_chapter_num;
        private int unclaimed_chapter_num;
        private int words;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getCover_url() {
            return cover_url;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public String getLast_chapter_title() {
            return last_chapter_title;
        }

        public void setLast_chapter_title(String last_chapter_title) {
            this.last_chapter_title = last_chapter_title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTotal_chapter_num() {
            return total_chapter_num;
        }

        public void setTotal_chapter_num(int total_chapter_num) {
            this.total_chapter_num = total_chapter_num;
        }

        public int getUnclaimed_chapter_num() {
            return unclaimed_chapter_num;
        }

        public void setUnclaimed_chapter_num(int unclaimed_chapter_num) {
            this.unclaimed_chapter_num = unclaimed_chapter_num;
        }

        public int getWords() {
            return words;
        }

        public void setWords(int words) {
            this.words = words;
        }
    }
}

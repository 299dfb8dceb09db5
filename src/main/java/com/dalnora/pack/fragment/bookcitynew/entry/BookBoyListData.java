/*
 * Serializable response model holding a status code, a message, an integer ecp field and a data
 * block of four lists of book entries. Every field is 0 or null until its setter runs, so readers
 * need to check the lists for null before iterating.
 */
package com.dalnora.pack.fragment.bookcitynew.entry;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import java.io.Serializable;
import java.util.List;

public class BookBoyListData implements Serializable{

    /**
     * Response status code; this class does not interpret any value of it.
     */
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
     * Groups the four book lists. Each stays null unless set, and each getter returns the stored
     * list itself, not a copy.
     */
    public static class DataBeans  implements Serializable{
        private List<BookDetailEntry> book_info;
        private List<BookDetailEntry> end_info;
        private List<BookDetailEntry> recommend_info;
        private List<BookDetailEntry> score_info;

        public List<BookDetailEntry> getBook_info() {
            return book_info;
        }

        public void setBook_info(List<BookDetailEntry> book_info) {
            this.book_info = book_info;
        }

        public List<BookDetailEntry> getEnd_info() {
            return end_info;
        }

        public void setEnd_info(List<BookDetailEntry> end_info) {
            this.end_info = end_info;
        }

        public List<BookDetailEntry> getRecommend_info() {
            return recommend_info;
        }

        public void setRecommend_info(List<BookDetailEntry> recommend_info) {
            this.recommend_info = recommend_info;
        }

        public List<BookDetailEntry> getScore_info() {
            return score_info;
        }

        public void setScore_info(List<BookDetailEntry> score_info) {
            this.score_info = score_info;
        }

    }
}

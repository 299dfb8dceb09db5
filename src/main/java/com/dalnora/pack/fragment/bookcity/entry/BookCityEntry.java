/*
 * Holds a response envelope made of a numeric code, an ecp value, a message and a DataDTO that
 * carries two lists of BookDetailEntry. All fields are plain and unchecked, so code and ecp read
 * 0, and data and message read null, until they are set.
 */
package com.dalnora.pack.fragment.bookcity.entry;

import java.io.Serializable;
import java.util.List;

public class BookCityEntry implements Serializable {

    private int code;
    private DataDTO data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each list is stored exactly as given and may be null. Its elements are BookDetailEntry
     * objects, which are Serializable as well.
     */
    public static class DataDTO implements Serializable {
        private List<BookDetailEntry> top_picks_info;
        private List<BookDetailEntry> like_info;

        public List<BookDetailEntry> getTop_picks_info() {
            return top_picks_info;
        }

        public List<BookDetailEntry> getLike_info() {
            return like_info;
        }

        public void setTop_picks_info(List<BookDetailEntry> top_picks_info) {
            this.top_picks_info = top_picks_info;
        }

        public void setLike_info(List<BookDetailEntry> like_info) {
            this.like_info = like_info;
        }
    }


}

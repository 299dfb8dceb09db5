/*
 * Holds a deserialized server response with a status code, message, ecp value and a data block.
 * The data block carries a list of book entries of the same type the bookshelf adapter shows. Both
 * classes are Serializable, so a response can be passed through an Intent or Bundle, provided the
 * element type is serializable too.
 */
package com.dalnora.pack.fragment.bookshelf.entry;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import java.io.Serializable;
import java.util.List;

public class BookShelfEntry implements Serializable {

    private int code;
    private String message;
    private int ecp;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getEcp() {
        return ecp;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private List<BookDetailEntry> recommend_list;

        public List<BookDetailEntry> getRecommend_list() {
            return recommend_list;
        }

        public void setRecommend_list(List<BookDetailEntry> recommend_list) {
            this.recommend_list = recommend_list;
        }
    }

}

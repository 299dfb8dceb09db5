/*
 * Holds a book list response: a status code, a message, an ecp value and a data block with a page
 * count and a list of BookDetailEntry books. The class and its nested DataBeans are Serializable,
 * and each field has a plain getter and setter.
 */
package com.dalnora.pack.fragment.bookclass.entry;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import java.io.Serializable;
import java.util.List;

public class BookClass2Data implements Serializable {

    private int code;
    private String message;
    private DataBeans data;
    private int ecp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeans getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBeans data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }


    /**
     * Payload of the response. total_page holds a page count, and book_info holds books of the
     * same entry type that Class2Adapter.setClassDataList accepts.
     */
    public static class DataBeans implements Serializable {
        private int total_page;
        private List<BookDetailEntry> book_info;

        public int getTotal_page() {
            return total_page;
        }

        public List<BookDetailEntry> getBook_info() {
            return book_info;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setBook_info(List<BookDetailEntry> book_info) {
            this.book_info = book_info;
        }
    }
}

/*
 * Serializable response model with a status code, an ecp value, a message and a data block holding
 * one list of book entries. The list stays null until setBook_info runs, and the getter returns
 * the stored reference.
 */
package com.dalnora.pack.fragment.bookcitynew.entry;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import java.io.Serializable;
import java.util.List;

public class ChoiceData implements Serializable {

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
     * Data block with a single list, where BookListData has two and BookBoyListData has four.
     */
    public static class DataBeans  implements Serializable{
        private List<BookDetailEntry> book_info;

        public List<BookDetailEntry> getBook_info() {
            return book_info;
        }

        public void setBook_info(List<BookDetailEntry> book_info) {
            this.book_info = book_info;
        }

    }
}

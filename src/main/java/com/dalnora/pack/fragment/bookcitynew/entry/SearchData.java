/*
 * Serializable response model whose data is the list of book entries itself, with no wrapping
 * block, next to a status code, an ecp value and a message. data stays null until setData runs.
 */
package com.dalnora.pack.fragment.bookcitynew.entry;

import com.dalnora.pack.fragment.bookcity.entry.BookDetailEntry;

import java.io.Serializable;
import java.util.List;

public class SearchData implements Serializable {

    private int code;
    private List<BookDetailEntry> data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BookDetailEntry> getData() {
        return data;
    }

    public void setData(List<BookDetailEntry> data) {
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
}

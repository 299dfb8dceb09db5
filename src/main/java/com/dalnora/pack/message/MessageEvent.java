/*
 * Event object that names an app-wide action by an integer code, with an optional string, scroll
 * message or source type as payload. Each constructor fills only its own subset of fields and
 * leaves the rest null or 0.
 */
package com.dalnora.pack.message;

import com.dalnora.pack.fragment.withdraw.entry.NormalRewardEntry;

import java.io.Serializable;

public class MessageEvent implements Serializable {

    /**
     * Expected to be one of the codes 1 to 7 below. No constructor checks the value.
     */
    public int messageCode;

    public static final int LOG_OUT = 1;
    public static final int CHANGE_TAB_CODE = 2;
    public static final int EXIT = 3;

    public static final int WITHDRAW = 4;

    public static final int CLICK_WD_HIDE_POP = 5;

    public static final int WD_SHOW_POP = 6; //提现页面弹窗

    public static final int TAB_SELECT = 7;



    public String value;

    public NormalRewardEntry.ScrollMsgDTO scrollMsgDTO;

    /**
     * Stays 0 unless the three-argument constructor is used.
     */
    public int fromType;

    public MessageEvent(int code) {
        this.messageCode = code;
    }
    public MessageEvent(int code,String value) {
        this.messageCode = code;
        this.value = value;
    }

    public MessageEvent(int code,String value,int type) {
        this.messageCode = code;
        this.value = value;
        this.fromType = type;
    }

    public MessageEvent(int code, NormalRewardEntry.ScrollMsgDTO entry) {
        this.messageCode = code;
        this.scrollMsgDTO = entry;
    }

}

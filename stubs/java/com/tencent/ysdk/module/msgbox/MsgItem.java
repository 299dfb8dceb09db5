// Stand-in for Tencent YSDK's message-box item com.tencent.ysdk.module.msgbox.MsgItem (not served
// by any registry): a pushed message with its title and text.
package com.tencent.ysdk.module.msgbox;

import java.io.Serializable;

public class MsgItem implements Serializable {
    private String title = "";
    private String text = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

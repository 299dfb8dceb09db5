// Stand-in for Tencent YSDK's message-box item com.tencent.ysdk.module.msgbox.MsgItem (not served
// by any registry): a pushed message with its title and text, how and when it is shown, and how
// often. Serializable, since the message box caches shown counts per user.
package com.tencent.ysdk.module.msgbox;

import java.io.Serializable;
import java.util.Map;

public class MsgItem implements Serializable {
    private String title = "";
    private String text = "";
    private String bgPicUrl = "";
    private String h5Url = "";
    private String messageId = "";
    private int messageType;
    private String pushButtonText = "";
    private String pushButtonUrl = "";
    private int showDelaySec;
    private int showFrequency;
    private long endTime;
    private int showType;
    private String bussinessId = "";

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

    public void setBgPicUrl(String bgPicUrl) {
        this.bgPicUrl = bgPicUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setPushButtonText(String pushButtonText) {
        this.pushButtonText = pushButtonText;
    }

    public void setPushButtonUrl(String pushButtonUrl) {
        this.pushButtonUrl = pushButtonUrl;
    }

    /** Seconds to wait before showing; the same value setShowDelaySec stores. */
    public int getShowAfterSec() {
        return showDelaySec;
    }

    public void setShowDelaySec(int showDelaySec) {
        this.showDelaySec = showDelaySec;
    }

    public int getShowFrequency() {
        return showFrequency;
    }

    public void setShowFrequency(int showFrequency) {
        this.showFrequency = showFrequency;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    /** One "id:type:frequency" entry per message, comma separated. */
    public static String printMsgItemMap(Map<String, MsgItem> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, MsgItem> e : map.entrySet()) {
            MsgItem item = e.getValue();
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(e.getKey()).append(':').append(item == null ? "" : item.messageType + ":" + item.showFrequency);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "MsgItem{messageId='" + messageId + "', messageType=" + messageType + ", title='" + title
                + "', showDelaySec=" + showDelaySec + ", showFrequency=" + showFrequency + ", endTime=" + endTime + '}';
    }
}

/*
 * Mutable holder for one ad: picture URL, action string, and start and end times. The fields are
 * public, and only the URL and the action have getters.
 */
package ad.info;

public class AdInfo {
    public String picUrl;
    public String action;
    public long startTime;
    public long endTime;

    public void setEndTime(long j) {
        this.endTime = j;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public String getAction() {
        return this.action;
    }

    public void setPicUrl(String str) {
        this.picUrl = str;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    public void setAction(String str) {
        this.action = str;
    }
}

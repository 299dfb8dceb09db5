/*
 * Holds the timestamp and count of the last recorded wake-up, which WakeUpParams compares against
 * the current day.
 */
package ysdk.wakeup;

public class WakeUpRecord {

    public long time;
    public int count;

    public WakeUpRecord(long time, int count) {
        this.time = time;
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }
}

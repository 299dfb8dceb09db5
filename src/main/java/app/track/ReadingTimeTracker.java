/*
 * A stopwatch kept in static fields and based on SystemClock.elapsedRealtime. start and stop add
 * each running interval to a total, and reset clears the total. Both report methods send the time
 * so far in whole seconds under their own event names. All access to the timing fields is
 * synchronized.
 */
package app.track;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import report.EventReporter;

/**
 * Measures the time the user spends in the app once the server config activates it, and adds it
 * to the account and withdraw events it reports.
 */
public class ReadingTimeTracker {
    /**
     * A value of 0 means the stopwatch is not running.
     */
    private static long startedAt;
    private static long totalMillis;

    public static synchronized void start() {
        // Calling start while it is running keeps the first start time.
        if (startedAt == 0L) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized void stop() {
        if (startedAt != 0L) {
            // For example, a start at 10000 and a stop at 25000 add 15000 ms to the total.
            totalMillis += SystemClock.elapsedRealtime() - startedAt;
            startedAt = 0L;
        }
    }

    public static synchronized void reset() {
        totalMillis = 0L;
        // While running, a reset restarts the current interval so earlier time is not counted
        // again.
        if (startedAt != 0L) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized long getReadingTimeMillis() {
        // The total includes the interval still running.
        return totalMillis + (startedAt == 0L ? 0L : SystemClock.elapsedRealtime() - startedAt);
    }

    public static void reportWechatBind(String userId, int code) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("code", String.valueOf(code));
        // Integer division truncates, so 59999 ms is reported as "59".
        map.put("reading_time", String.valueOf(getReadingTimeMillis() / 1000));
        EventReporter.report("u_reading_time_wechat_bind", map);
    }

    public static void recordWithdraw(String amount, int code, String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("code", String.valueOf(code));
        map.put("msg", msg);
        map.put("reading_time", String.valueOf(getReadingTimeMillis() / 1000));
        EventReporter.report("u_reading_time_withdraw", map);
    }
}

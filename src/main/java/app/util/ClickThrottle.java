/*
 * Debounces clicks with one shared timestamp and key for the whole app: a call is a repeat only
 * when the same key was the last one accepted less than the interval ago.
 */
package app.util;

/**
 * 按钮防抖
 */
public class ClickThrottle {
    // 防抖间隔
    public static long intervalMillis = 2000;

    public static long lastClickTime = 0;

    public static int lastKey = -1;

    /**
     * The parameter shadows the static field. With 2000 ms: key 5 accepted at t=1000, key 5 at
     * t=2500 returns true without touching the state, and key 7 at t=2600 is accepted.
     */
    public static boolean checkRepeat(int key, long intervalMillis) {
        // 避免快速点击
        long now = System.currentTimeMillis();
        long lastClick = lastClickTime;
        if (lastKey == key && lastClick > 0 && now - lastClick < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        lastKey = key;
        return false;
    }

    public static boolean isRepeat(int key) {
        return checkRepeat(key, intervalMillis);
    }


    public static boolean isRepeat() {
        return checkRepeat(-1, intervalMillis);
    }
}

package com.xunmeng.amiibo;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK (not served by any registry; the real SDK fetches
 * ads over the internet). An ad "loads" and "shows" at once on this device and reports the
 * callbacks the code waits for (shown, completed, reward, closed).
 */
public enum CloseType {
    CLOSE
}

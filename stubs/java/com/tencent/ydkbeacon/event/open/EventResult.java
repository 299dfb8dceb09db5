// Stand-in for Tencent Beacon's report result (analytics SDK bundled with YSDK, not served by any registry).
package com.tencent.ydkbeacon.event.open;

public class EventResult {
    private final boolean success;
    private final String message;

    EventResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "EventResult{success=" + success + ", msg='" + message + "'}";
    }
}

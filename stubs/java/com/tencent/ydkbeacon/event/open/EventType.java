// Stand-in for Tencent Beacon's event type (analytics SDK bundled with YSDK, not served by any registry).
package com.tencent.ydkbeacon.event.open;

public enum EventType {
    NORMAL, REALTIME
}

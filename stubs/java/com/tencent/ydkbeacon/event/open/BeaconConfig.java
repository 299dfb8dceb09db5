// Stand-in for Tencent Beacon's configuration (analytics SDK bundled with YSDK, not served by any registry).
package com.tencent.ydkbeacon.event.open;

public class BeaconConfig {
    public static class Builder {
        public BeaconConfig build() {
            return new BeaconConfig();
        }
    }
}

// Stand-in for Tencent Beacon's event (analytics SDK bundled with YSDK, not served by any registry).
package com.tencent.ydkbeacon.event.open;

import java.util.HashMap;
import java.util.Map;

public class BeaconEvent {
    public String appKey;
    public String code;
    public boolean isSucceed;
    public EventType type = EventType.NORMAL;
    public Map<String, String> params = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final BeaconEvent event = new BeaconEvent();

        public Builder withAppKey(String appKey) {
            event.appKey = appKey;
            return this;
        }

        public Builder withCode(String code) {
            event.code = code;
            return this;
        }

        public Builder withIsSucceed(boolean succeed) {
            event.isSucceed = succeed;
            return this;
        }

        public Builder withType(EventType type) {
            event.type = type;
            return this;
        }

        public Builder withParams(Map params) {
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    event.params.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
            return this;
        }

        public BeaconEvent build() {
            return event;
        }
    }
}

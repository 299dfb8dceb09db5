package com.liquid.adx.sdk.tracker;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the liquid ad SDK's event tracker (not served by any registry). The real tracker
 * uploads app events to the SDK maker's servers; this one keeps them in memory and logs them, so
 * nothing leaves the machine.
 */
public class AdTracker {
    private static final List<Map<String, String>> sent = new ArrayList<>();

    public static synchronized void track(String eventName, Map<String, String> params) {
        Map<String, String> event = new LinkedHashMap<>(params);
        event.put("event_name", eventName);
        sent.add(event);
        Log.i("AdTracker", eventName + " " + params);
    }

    public static synchronized List<Map<String, String>> getSentEvents() {
        return new ArrayList<>(sent);
    }
}

/*
 * Every entry point funnels into report, which turns the parameters into text and then either
 * caches or sends the event. Once set, tracking is never cleared here. smId and userInfo are read
 * at send time.
 */
package report;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.liquid.adx.sdk.tracker.AdTracker;

import java.util.HashMap;
import java.util.Map;

import app.util.Logger2;
import app.util.MmkvStore;

/**
 * The app's analytics reporter. Until the user has agreed (startTracking or flush), events are
 * kept in the store under key_tracker_cache, which WelcomeActivity.setTracker replays; after that
 * they go to the ad SDK's tracker with the device and user ids attached.
 */
public class EventReporter {
    private static final String KEY_CACHE = "key_tracker_cache";
    /**
     * volatile, so a startTracking call on one thread is seen by reports on other threads.
     */
    private static volatile boolean tracking;
    private static String smId = "";
    private static String userInfo = "";

    public static void startTracking() {
        tracking = true;
    }

    public static void flush() {
        startTracking();
    }

    public static void setSmId(String id) {
        smId = id;
    }

    public static void setUserInfo(String info) {
        userInfo = info;
    }

    public static void trackEvent(String eventName, Map<String, ?> params) {
        report(eventName, params);
    }

    public static void logEvent(String eventName, Map<String, ?> params) {
        report(eventName, params);
    }

    public static void report(String eventName, Map<String, ?> params) {
        Map<String, String> values = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Values pass through String.valueOf, so a null value becomes the text null.
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Cached events keep only the caller's parameters. sm_id and user_info are added only when
        // an event is sent, using whatever values are set at that moment (empty until set).
        if (!tracking) {
            cache(eventName, values);
            return;
        }
        values.put("sm_id", smId);
        values.put("user_info", userInfo);
        Logger2.log("EventReporter", eventName + " " + values);
        AdTracker.track(eventName, values);
    }

    /**
     * synchronized because each call reads, extends and rewrites the whole stored array. Without
     * it, two concurrent calls could read the same old array, and one event would be lost.
     */
    private static synchronized void cache(String eventName, Map<String, String> values) {
        String cached = MmkvStore.getString(KEY_CACHE, "");
        JSONArray array = cached == null || cached.isEmpty() ? new JSONArray() : JSON.parseArray(cached);
        JSONObject event = new JSONObject();
        event.put("event_name", eventName);
        event.put("params", JSON.toJSONString(values));
        // Each entry is stored as JSON text whose params field is itself a JSON string, so a
        // reader must parse twice.
        array.add(event.toJSONString());
        MmkvStore.putString(KEY_CACHE, array.toJSONString());
    }
}

package app.state;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether an icon still has something to show, by icon id.
 */
public class IconStateStore {
    public static final Map<String, Boolean> states = new ConcurrentHashMap<>();

    public static void update(String id, boolean show) {
        states.put(id, show);
    }
}

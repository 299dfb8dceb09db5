package app.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unread flags of the menu's red points, by red-point id.
 */
public class RedPointStore {
    public static final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public static void update(String id, boolean unread) {
        flags.put(id, unread);
    }
}

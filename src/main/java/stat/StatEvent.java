package stat;

import java.util.HashMap;
import java.util.Map;

/**
 * One event for the SDK's statistics: its name, result code and message, and extra values.
 */
public class StatEvent {
    public final String name;
    public int code;
    public String msg = "";
    public final Map<String, String> params = new HashMap<>();

    public StatEvent(String name) {
        this.name = name;
    }

    public StatEvent put(String key, String value) {
        params.put(key, value);
        return this;
    }
}

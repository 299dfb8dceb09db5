/*
 * Holds a result code and key, and records the runtime simple class name, so a subclass stores its
 * own name rather than this one.
 */
package usertrace.config;

public class TraceResult {

    public String className;

    public int code;
    public String key;

    public TraceResult(int code) {
        className = getClass().getSimpleName();
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Passes each call unchanged to Logger2; warning, which has no tag, goes to its untagged warn.
 */
package app.log;

import app.log3.Logger2;

/**
 * The feature-icon module's log calls, written to the SDK log.
 */
public class Logger {
    public static void debug(String msg) {
        Logger2.debug(msg);
    }

    public static void info(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void warning(String msg) {
        Logger2.warn(msg);
    }

    public static void error(String msg) {
        Logger2.error(msg);
    }
}

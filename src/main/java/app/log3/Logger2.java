/*
 * Wraps android.util.Log in many alias methods, each ending in Log.v, d, i, w or e. The
 * one-argument forms log under TAG and the others under the caller's tag. Every message goes
 * through String.valueOf, so a null message is logged as "null" instead of being passed on as
 * null. logIntent builds a single line from an Intent and logs it at info level through i(tag,
 * msg).
 */
package app.log3;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * The SDK's logger over android.util.Log. Calls without a tag log under "YSDK".
 */
public class Logger2 {
    public static final String TAG = "YSDK";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String msg) {
        d(msg);
    }

    public static void trace(String msg) {
        // Verbose level, which is the only verbose entry point here.
        Log.v(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        i(tag, msg);
    }

    public static void logFlag(String tag, boolean flag) {
        // Logs the flag as "true" or "false" at info level.
        i(tag, String.valueOf(flag));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        w(msg);
    }

    public static void warn(String tag, String msg) {
        // Calls Log.w directly under the given tag; the one-argument warn goes through w and uses
        // TAG.
        Log.w(tag, String.valueOf(msg));
    }

    public static void logWarn(String msg) {
        w(msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        // The message is t.toString(), or "null" for a null t, and Log.e adds the throwable's
        // stack trace after it.
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logError(String tag, String msg) {
        e(tag, msg);
    }

    public static void logException(String tag, Throwable t) {
        error(tag, t);
    }

    public static void printException(String tag, Throwable t) {
        error(tag, t);
    }

    public static void exception(String tag, Throwable t) {
        error(tag, t);
    }

    /** Logs the intent's action, data and extras. */
    public static void logIntent(String tag, Intent intent) {
        // A null intent still produces a line, so callers need no null check.
        if (intent == null) {
            i(tag, "intent: null");
            return;
        }
        // A missing action or data string is appended as "null", for example "intent: action=null
        // data=null".
        StringBuilder sb = new StringBuilder("intent: action=").append(intent.getAction())
                .append(" data=").append(intent.getDataString());
        // getExtras is null for an intent with no extras, and then only action and data are
        // logged.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Each extra is appended as " key=value" through StringBuilder's Object append, so
                // a null value shows as "null".
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        i(tag, sb.toString());
    }
}

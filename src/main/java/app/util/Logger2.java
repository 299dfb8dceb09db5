/*
 * Static logging entry points for tagged messages, untagged messages and exceptions, each gated on
 * the debug flag of the shared AppContext instance, so they do nothing until init or setDebug
 * turns it on.
 */
package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class Logger2 {

    public static void log(String tag, String msg) {

        if (!AppContext.getInstance().isDebug()) {
            return;
        }

        long s = System.currentTimeMillis();
        // A null message is replaced by an empty one before the timestamp in milliseconds is
        // appended.
        if (msg == null) {
            msg = "";
        }
        msg += "  time: " + s;
        if (msg.equals("")) {
            return;
        }

    }

    public static void logMessage(String msg) {
        if (!AppContext.getInstance().isDebug()) {
            return;
        }
        long s = System.currentTimeMillis();
        if (msg == null) {
            msg = "";
        }
        msg += "  time: " + s;
        if (msg.equals("")) {
            return;
        }

    }

    public static void logException(String tag, Throwable ex) {
        // Null throwables and UnknownHostException are passed over before the debug flag is even
        // read.
        if (ex != null && !(ex instanceof UnknownHostException)) {
            if (!AppContext.getInstance().isDebug()) {
                return;
            }

            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            String s = sw.toString();
            if (tag != null && tag.equals("")) {
            }
        }
    }

    public static void logException(Throwable ex) {
        logException(null, ex);
    }

}

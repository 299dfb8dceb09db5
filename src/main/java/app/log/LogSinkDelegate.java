/*
 * Forwards every LogSink call to a DefaultLogWriter that the constructor creates and initializes
 * with the given client.
 */
package app.log;

import com.oplus.log.core.e;
import com.oplus.log.core.u438d_2;

import logging.DefaultLogWriter;
import logging.LogWriter;

public class LogSinkDelegate implements LogSink {
    public LogWriter delegate;

    public LogSinkDelegate(u438d_2 client) {
        delegate = new DefaultLogWriter();
        delegate.init(client);
    }

    @Override
    public final void flush() {
        // delegate is public and can be reassigned to null; if it is, flush, write and log all do
        // nothing instead of throwing.
        if (null != delegate) {
            delegate.flush();
        }
    }

    @Override
    public final void write(final String tag, final String log, final byte level, final int type) {
        if (null != delegate) {
            delegate.write(tag, log, level, type);
        }
    }

    @Override
    public final void log(final e.u3d75_2 logBody) {
        if (null != delegate) {
            delegate.log(logBody);
        }
    }
}

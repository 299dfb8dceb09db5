/*
 * Logging contract: flush, write a tagged line with level and type, or log a body.
 */
package app.log;

import com.oplus.log.core.e;

public interface LogSink {
    void flush();

    void write(String tag, String log, byte level, int type);

    void log(e.u3d75_2 logBody);
}

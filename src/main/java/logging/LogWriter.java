package logging;

import com.oplus.log.core.e;
import com.oplus.log.core.u438d_2;

/**
 * Writes log records to a log kit client.
 */
public interface LogWriter {
    void init(u438d_2 client);

    void flush();

    void write(String tag, String log, byte level, int type);

    void log(e.u3d75_2 logBody);
}

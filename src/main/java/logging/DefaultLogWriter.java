package logging;

import com.oplus.log.core.e;
import com.oplus.log.core.u438d_2;

/**
 * Formats each record as "level/type tag: log" and appends it to the client; before init it
 * drops records.
 */
public class DefaultLogWriter implements LogWriter {
    public u438d_2 client;

    @Override
    public void init(u438d_2 client) {
        this.client = client;
    }

    @Override
    public void flush() {
        if (client != null) {
            client.flush();
        }
    }

    @Override
    public void write(String tag, String log, byte level, int type) {
        if (client != null) {
            client.append(level + "/" + type + " " + tag + ": " + log);
        }
    }

    @Override
    public void log(e.u3d75_2 logBody) {
        if (logBody != null) {
            write(logBody.tag, logBody.log, logBody.level, logBody.type);
        }
    }
}

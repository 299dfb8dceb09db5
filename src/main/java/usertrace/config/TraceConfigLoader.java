/*
 * Declares loading of a trace result or a user trace configuration from a URL, plus a trace
 * variant that also takes a directory.
 */
package usertrace.config;

import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto;

import java.io.File;
import java.io.IOException;

public interface TraceConfigLoader {

    TraceResult loadTrace(String url) throws IOException;
    UserTraceConfigDto loadConfig(String url) throws IOException;
    TraceResult loadTraceFromFile(String url, File dir) throws IOException;
}

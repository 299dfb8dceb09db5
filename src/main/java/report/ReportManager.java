package report;

import java.util.Map;

/**
 * Sends single events (the crash handler's reports) through the app's analytics reporter.
 */
public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    public void reportEvent(String eventName, Map<String, String> params) {
        EventReporter.report(eventName, params);
    }
}

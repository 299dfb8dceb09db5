package app.stat;

/**
 * How an event was triggered; its value is sent as "event_type".
 */
public enum ReportChannel {
    Default("default"),
    Click("click"),
    Show("show");

    private final String value;

    ReportChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

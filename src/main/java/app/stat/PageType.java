package app.stat;

/**
 * The page a page event belongs to; its value is sent as "page_type".
 */
public enum PageType {
    FloatWindow("float_window");

    private final String value;

    PageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

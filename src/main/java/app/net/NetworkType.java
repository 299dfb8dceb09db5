package app.net;

/**
 * Network kinds NetworkUtil tells apart: the operators' WAP/NET access points, generic 3G/4G,
 * Wi-Fi, none, and the not-yet-detected state, each with the label reports carry.
 */
public enum NetworkType {
    UN_DETECT("undetect"),
    NO_NETWORK("none"),
    WIFI("wifi"),
    CMWAP("cmwap"),
    CMNET("cmnet"),
    UNIWAP("uniwap"),
    UNINET("uninet"),
    CTWAP("ctwap"),
    CTNET("ctnet"),
    WAP3G("3gwap"),
    NET3G("3gnet"),
    WAP4G("4gwap"),
    NET4G("4gnet"),
    UNKNOW_WAP("unknow_wap"),
    UNKNOWN("unknown");

    private final String value;

    NetworkType(String value) {
        this.value = value;
    }

    /** The label reports carry. */
    public String getValue() {
        return value;
    }
}

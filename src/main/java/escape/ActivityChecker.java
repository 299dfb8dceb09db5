package escape;

/**
 * Hex digit table the escapers write from (upper case, as commons-text's translators use).
 */
public class ActivityChecker {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
}

package app.io;

/**
 * Empty checks for text read from XML: null and "" count as empty.
 */
public class ActivityChecker {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}

package charmatch;

/**
 * Shared CharMatcher instances.
 */
public final class  CharMatchers {

    /**
     * The matchers are static. This instance only exposes them through getters.
     */
    public static final CharMatchers INSTANCE = new CharMatchers();

    /**
     * Matches no character.
     */
    public static final BaseCharMatcher.NoneMatcher NONE = new BaseCharMatcher.NoneMatcher();
    /**
     * Matches a comma.
     */
    public static final BaseCharMatcher.SingleCharMatcher COMMA = new BaseCharMatcher.SingleCharMatcher(',');
    /**
     * Matches a double quote.
     */
    public static final BaseCharMatcher.SingleCharMatcher DOUBLE_QUOTE = new BaseCharMatcher.SingleCharMatcher('"');
    /**
     * Matches a quote which is either a double or a single quote.
     */
    public static final BaseCharMatcher.AnyOfMatcher QUOTES = new BaseCharMatcher.AnyOfMatcher("'\"".toCharArray());
    /**
     * Matches a single quote.
     */
    public static final BaseCharMatcher.SingleCharMatcher SINGLE_QUOTE = new BaseCharMatcher.SingleCharMatcher('\'');
    /**
     * Matches a space.
     */
    public static final BaseCharMatcher.SingleCharMatcher SPACE = new BaseCharMatcher.SingleCharMatcher(' ');
    /**
     * Matches a tab.
     */
    public static final BaseCharMatcher.SingleCharMatcher TAB = new BaseCharMatcher.SingleCharMatcher('\t');
    /**
     * All Whitespace characters.
     */
    public static final BaseCharMatcher.AnyOfMatcher WHITESPACE_CHARS = new BaseCharMatcher.AnyOfMatcher(" \t\n\r\f".toCharArray());
    /**
     * Matches whitespace.
     */
    public static final BaseCharMatcher.WhitespaceMatcher WHITESPACE = new BaseCharMatcher.WhitespaceMatcher();

    /**
     * Gets a double quote.
     *
     * @return A CharMatcher.
     */
    public CharMatcher getDoubleQuote() {
        // Returns the same shared object on every call.
        return DOUBLE_QUOTE;
    }

    /**
     * Gets a comma.
     *
     * @return A CharMatcher.
     */
    public CharMatcher getComma() {
        return COMMA;
    }

    /**
     * Gets all whitespace.
     *
     * @return A CharMatcher.
     */
    public CharMatcher getWhitespaceChars() {
        // Matches only space, tab, newline, carriage return and form feed. It is narrower than
        // getWhitespace.
        return WHITESPACE_CHARS;
    }

    /**
     * Gets whitespace.
     *
     * @return A CharMatcher.
     */
    public CharMatcher getWhitespace() {
        // Matches every char at or below the space, including NUL and other control characters,
        // not only the five in getWhitespaceChars.
        return WHITESPACE;
    }

    /**
     * Gets a Tab.
     *
     * @return A CharMatcher.
     */
    public CharMatcher getTab() {
        // Matches the tab character and nothing else.
        return TAB;
    }

    /**
     * Gets a None; that never matches.
     *
     * @return A CharMatcher.
     */
    public CharMatcher getNone() {
        // Returns 0 for every input, so no character ever matches.
        return NONE;
    }
}

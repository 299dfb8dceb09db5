package text.join;

import java.util.StringJoiner;

/**
 * This class offers static operations on {@link StringJoiner} instances.
 *
 */
public final class JoinerText {

    /**
     * For an empty joiner this returns prefix plus suffix, or its set empty value.
     */
    public static String stringOf(final StringJoiner joiner) {
        return joiner.toString();
    }
}

package text.join;

import java.util.StringJoiner;

/**
 * Static helper methods for {@link StringJoiner}s.
 *
 */
public final class JoinerMerge {

    /**
     * Appends other's content without its prefix or suffix and returns joiner itself.
     */
    public static StringJoiner merge(
        final StringJoiner joiner,
        final StringJoiner other)
    {
        return joiner.merge(other);
    }
}

package charmatch;

/**
 * Matchers return 1 or 0 rather than a boolean. The built-in ones look only at the character at
 * the given index.
 */
public interface CharMatcher {
    /**
     * Determines if a character matches.
     *
     * @param array     The character array to check
     * @param c         The index of the character to check
     * @param start       The start of the range of entries to check.
     * @param lengthToCheck The range of entries to check.
     * @return 1 if the character matches, otherwise 0.
     */
    int matchAt(char[] array, int c, int start, int lengthToCheck);
}

package charmatch;

import java.util.Arrays;

public abstract class BaseCharMatcher implements CharMatcher {
    /**
     * Character matcher determines if a character matches by simple comparison to a character.
     */
    public static final class SingleCharMatcher extends BaseCharMatcher {
        /**
         * The character to compare against.
         */
        public final char value;

        public SingleCharMatcher(char singleCharacter) {
            this.value = singleCharacter;
        }

        @Override
        public String toString() {
            return super.toString() + "['" + value + "']";
        }

        @Override
        public int matchAt(char[] array, int index,int start, int lengthToCheck) {
            // Only array[index] is compared. The start and lengthToCheck arguments are ignored,
            // and an index outside the array throws.
            return value == array[index] ? 1 : 0;
        }
    }

    /**
     * Matcher for AnyOf CharMatcher.
     */
    public static final class AnyOfMatcher extends BaseCharMatcher {

        /**
         * The characters that can match.
         */
        public final char[] chars;

        /**
         * Constructs a new AnyOfMatcher for character matching.
         *
         * @param chars the underlying characters.
         */
        public AnyOfMatcher(final char[] chars) {
            // The array is cloned so that later writes to the caller's array cannot unsort the
            // copy that binarySearch depends on.
            this.chars = chars.clone();
            Arrays.sort(this.chars);
        }

        @Override
        public String toString() {
            return super.toString() + Arrays.toString(chars);
        }

        @Override
        public int matchAt(char[] array, int index, int start, int lengthToCheck) {
            // A negative binarySearch result is an insertion point and so counts as no match. An
            // empty chars array never matches.
            return Arrays.binarySearch(this.chars, array[index]) >= 0 ? 1 : 0;
        }
    }


    /**
     * Matcher that matches nothing.
     */
    public static final class NoneMatcher extends BaseCharMatcher {
        @Override
        public int matchAt(char[] array, int index, int start, int lengthToCheck) {
            return 0;
        }
    }

    /**
     * Matches whitespace.
     */
    public static final class WhitespaceMatcher extends BaseCharMatcher {
        @Override
        public int matchAt(char[] array, int index, int start, int lengthToCheck) {
            // Every char at or below the space is whitespace, including NUL and all control
            // characters. Whitespace above the space is not matched.
            return array[index] <= ' ' ? 1 : 0;
        }
    }
}

/*
 * Maps the two security-category ids to fixed private and public key sizes in bytes; any other id
 * is rejected with IllegalArgumentException.
 */
package keys;

/**
 * Key sizes in bytes for each security category (qTESLA-p-I and qTESLA-p-III).
 */
public final class KeySizes {
    public static final int HEURISTIC_P_I = 5;
    public static final int HEURISTIC_P_III = 6;

    private KeySizes() {
    }

    /**
     * The switch matches on the constant values 5 and 6, so passing 5 returns 5184.
     */
    public static int privateKeySize(int category) {
        switch (category) {
            case HEURISTIC_P_I:
                return 5184;
            case HEURISTIC_P_III:
                return 12352;
            default:
                throw new IllegalArgumentException("unknown security category: " + category);
        }
    }

    /**
     * Takes the same two categories as privateKeySize; category 6 returns 38432.
     */
    public static int publicKeySize(int category) {
        switch (category) {
            case HEURISTIC_P_I:
                return 14880;
            case HEURISTIC_P_III:
                return 38432;
            default:
                throw new IllegalArgumentException("unknown security category: " + category);
        }
    }
}

package adformat;

/*
 * Stand-in for the Pinduoduo (xunmeng) ad SDK's internals (not served by any registry), with the
 * members the SSP client calls.
 */
public class AdFormat {
    /** Retries of a failed SSP request. */
    public static final int DEFAULT_RETRY = 2;
    /** The SSP's ad format types. */
    public static final int FEED = 1;
    public static final int INTERSTITIAL = 2;
}

package bidding;

import java.util.HashSet;
import java.util.Set;

/*
 * Stand-in for the liquid union ad SDK's internals (not served by any registry; the real SDK
 * loads ads from ad networks over the internet), with the members the PDD source calls.
 */
public class AdBlacklist {
    /** The SDK's server names the blocked units; none reaches this host, so the list stays empty. */
    private static final Set<String> blocked = new HashSet<>();

    public static synchronized boolean isBlocked(String unitId) {
        return unitId != null && blocked.contains(unitId);
    }
}

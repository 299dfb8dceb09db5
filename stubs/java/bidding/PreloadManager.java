package bidding;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the liquid union ad SDK's internals (not served by any registry; the real SDK
 * loads ads from ad networks over the internet), with the members the PDD source calls.
 */
public class PreloadManager {
    private static final PreloadManager instance = new PreloadManager();
    private final List<Long> requested = new ArrayList<>();

    public static PreloadManager getInstance() {
        return instance;
    }

    /** Notes the slots to load ahead; the next request of such a slot loads as any other here. */
    public synchronized void preLoadWfVideoAd(long delay, List<Long> slotIds, boolean waterfall) {
        requested.addAll(slotIds);
    }
}

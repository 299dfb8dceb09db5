package adinfo;

import rewardvideo.RewardVideoLoader;

/*
 * Stand-in for the liquid union ad SDK's internals (not served by any registry; the real SDK
 * loads ads from ad networks over the internet), with the members the PDD source calls.
 */
public class AdRecord {
    public long slotId;
    public long backupSlotId;
    public String unitId;
    public String source;
    public String ssp;
    public String appInfo;
    public String webInfo;
    /** The bid in fen (0 without an auction). */
    public int price;
    /** The cpm in yuan, e.g. "12.50". */
    public String cpm;
    public String wfSwitch;
    public String wfSort;
    public long validTime;
    public long costTime;
    public int reqCount;
    public int rtyCount;
    public boolean isForce;
    public long cacheTime;
    public String packageName;
    public boolean installTracking;
    public String biddingCpm;
    public String biddingSource;

    /** The record of a PDD reward video just loaded for the slot's unit. */
    public static AdRecord create(long slotId, String unitId, RewardVideoLoader loader) {
        AdRecord record = new AdRecord();
        record.slotId = slotId;
        record.unitId = unitId;
        record.source = "pdd";
        record.packageName = "";
        return record;
    }
}

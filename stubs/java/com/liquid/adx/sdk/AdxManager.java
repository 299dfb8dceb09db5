package com.liquid.adx.sdk;

import android.content.Context;

import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import org.json.JSONObject;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class AdxManager {
    private static final long DEFAULT_SLOT_TIMEOUT = 3000L;
    private String userInfo = "";

    public long getSlotTimeout(long slotId) {
        return DEFAULT_SLOT_TIMEOUT;
    }

    /** The network's unit id of a slot in the stored ad config (data.as.slot_conf.SLOT.unit.NETWORK), or "". */
    public String getAdUnitId(long slotId, String sdk) {
        JSONObject slot = slotConf(slotId);
        JSONObject units = slot == null ? null : slot.optJSONObject("unit");
        return units == null ? "" : units.optString(sdk, "");
    }

    /** The slot's lowest cpm (yuan) in the stored ad config, 0 if none. */
    public int getLowestCpm(long slotId) {
        JSONObject slot = slotConf(slotId);
        return slot == null ? 0 : slot.optInt("lowest_cpm");
    }

    /** The slot's average cpm (yuan) in the stored ad config, 0 if none. */
    public double getAvgCpm(long slotId) {
        JSONObject slot = slotConf(slotId);
        return slot == null ? 0 : slot.optDouble("avg_cpm", 0);
    }

    public long getBiddingSlotId() {
        JSONObject as = adSetting();
        return as == null ? 0 : as.optLong("bidding_sid");
    }

    public long getHighestSlotId() {
        JSONObject as = adSetting();
        return as == null ? 0 : as.optLong("highest_sid");
    }

    public long getOtherAdSlotId() {
        JSONObject as = adSetting();
        return as == null ? 0 : as.optLong("other_sid");
    }

    private JSONObject slotConf(long slotId) {
        JSONObject as = adSetting();
        JSONObject slots = as == null ? null : as.optJSONObject("slot_conf");
        return slots == null ? null : slots.optJSONObject(String.valueOf(slotId));
    }

    /** data.as of the ad config the SDK keeps (liquid_ad_config). */
    private JSONObject adSetting() {
        try {
            Context context = AdTool.getAdTool().getContext();
            JSONObject config = new JSONObject(SharedPreferencesHelper.getInstance(context).getString("liquid_ad_config"));
            return config.optJSONObject("data").optJSONObject("as");
        } catch (Exception e) {
            return null;
        }
    }

    public void setUserInfo(Context context, String userInfo, String extra) {
        this.userInfo = userInfo;
    }
}

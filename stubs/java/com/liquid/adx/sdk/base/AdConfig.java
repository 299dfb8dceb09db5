package com.liquid.adx.sdk.base;

import android.content.Context;

import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import org.json.JSONObject;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class AdConfig {

    /** The network's media id from the stored ad config (data.media_id.NETWORK), or "". */
    public static String getMediaId(Context context, String network) {
        try {
            JSONObject config = new JSONObject(SharedPreferencesHelper.getInstance(context).getString("liquid_ad_config"));
            JSONObject ids = config.optJSONObject("data").optJSONObject("media_id");
            return ids == null ? "" : ids.optString(network, "");
        } catch (Exception e) {
            return "";
        }
    }
}

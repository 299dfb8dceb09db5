/*
 * Turns a response body into an AdInfo. After the inherited step, b reads the ad only when the
 * inherited field a is 0, and otherwise logs the whole body. parseAdInfo sets a field only when
 * its key is present and catches every exception, so callers may find adInfo null, blank or partly
 * filled.
 */
package ad.info;

import android.text.TextUtils;

import com.tencent.ysdk.shell.framework.k.g;

import org.json.JSONObject;

import app.util2.SafeJsonObject;

import app.log3.Logger2;

public class AdInfoResponse extends g {
    public AdInfo adInfo;

    public AdInfoResponse() {
    }

    @Override
    public void b(SafeJsonObject safeJsonObject) {
        super.a(safeJsonObject);
        if (a == 0) {
            parseAdInfo(safeJsonObject);
        } else {
            Logger2.info("YSDK_RSP", safeJsonObject.toString());
        }
    }

    public final void parseAdInfo(SafeJsonObject safeJsonObject) {
        try {
            if (safeJsonObject.has("data")) {
                // The AdInfo is created before the data value is checked, so an empty or null data
                // object still leaves a blank AdInfo rather than null.
                adInfo = new AdInfo();
                JSONObject optJSONObject = safeJsonObject.optJSONObject("data");
                String obj = "";
                // When data is not a JSON object, optJSONObject gives null, obj stays empty and
                // the check below returns.
                if (optJSONObject != null) {
                    obj = optJSONObject.toString();
                }
                if (TextUtils.isEmpty(obj) || "null".equals(obj)) {
                    Logger2.info("YSDK_RSP", safeJsonObject.toString());
                    return;
                }
                SafeJsonObject safeJsonObject2 = new SafeJsonObject(obj);
                // For example, data {"pic_url":"p","start_time":5} gives picUrl p, startTime 5, a
                // null action and endTime 0.
                if (safeJsonObject2.has("pic_url")) {
                    adInfo.setPicUrl(safeJsonObject2.getString("pic_url"));
                }
                if (safeJsonObject2.has("action")) {
                    adInfo.setAction(safeJsonObject2.getString("action"));
                }
                if (safeJsonObject2.has("start_time")) {
                    adInfo.setStartTime(safeJsonObject2.getLong("start_time"));
                }
                if (safeJsonObject2.has("end_time")) {
                    adInfo.setEndTime(safeJsonObject2.getLong("end_time"));
                }
                return;
            }
            Logger2.info("YSDK_RSP", safeJsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

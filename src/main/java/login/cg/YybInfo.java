/*
 * Holds the guid, open id and device id read from a JSON object; each defaults to an empty string.
 */
package login.cg;

import org.json.JSONObject;

/**
 * The app store's part of the launch data.
 */
public class YybInfo {
    /**
     * Returned for every null input and shared, so writing its public fields changes it for all of
     * them.
     */
    public static final YybInfo DEFAULT = new YybInfo();

    public String guid = "";
    public String openId = "";
    public String deviceId = "";

    public static YybInfo parse(JSONObject json) {
        if (json == null) {
            return DEFAULT;
        }
        YybInfo info = new YybInfo();
        info.guid = json.optString("guid");
        // The open id is read from the key yybOpenId; missing keys give empty strings.
        info.openId = json.optString("yybOpenId");
        info.deviceId = json.optString("deviceId");
        return info;
    }

    @Override
    public String toString() {
        return "YybInfo{guid='" + guid + "', openId='" + openId + "', deviceId='" + deviceId + "'}";
    }
}

/*
 * Keeps, per user and icon, the last seen timestamp in SpUtils under the key openId + iconId to
 * decide whether a red point should show. needShowRedPoint compares an incoming ts with the stored
 * one, which defaults to "0". updateRedPoint stores ts only when it is newer, then clears the
 * icon's state in IconStateStore and RedPointStore. Both need a non-empty open id, icon id and ts,
 * or they do nothing.
 */
package app.icon;

import android.text.TextUtils;

import app.login.UserApi;
import app.util2.SpUtils;
import app.sdk.RedPointStore;
import app.state.IconStateStore;

public class RedPointManager {
    /**
     * Shared with IconManager as a log tag.
     */
    public static String logTag;

    static {
        RedPointManager.logTag = "ICON_RedPointMgr";
    }

    public static void updateRedPoint(String iconId, String ts) {
        new StringBuilder().append("state Update iconID:").append(iconId).append(" ts:").append(ts);
        String openId = UserApi.getInstance().getLoginRecord().open_id;
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(iconId) && !TextUtils.isEmpty(ts)) {
            // Keys join with no separator, so open id "ab" with icon "c" and "a" with "bc" share
            // key "abc".
            String key = openId + iconId;
            // The stored value never goes back: stored 100 with ts 90 keeps 100.
            if (RedPointManager.needShowRedPoint(iconId, ts)) {
                SpUtils.put(key, ts);
            }

            // State is cleared even when ts is not newer.
            IconStateStore.update(iconId, false);
            RedPointStore.update(iconId, false);
        }
    }

    public static boolean needShowRedPoint(String iconId, String ts) {
        boolean needShow = false;
        String openId = UserApi.getInstance().getLoginRecord().open_id;
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(iconId) && !TextUtils.isEmpty(ts)) {
            // A missing key reads as "0", so any positive ts shows the point; a non-numeric stored
            // value or ts throws NumberFormatException.
            long storeTs = Long.parseLong((String) SpUtils.get(openId + iconId, "0"));
            long curTs = Long.parseLong(ts);
            // Strictly greater: stored "100" with ts "100" gives false.
            if (curTs > storeTs) {
                needShow = true;
            }

            new StringBuilder().append("iconID:").append(iconId).append(" ts:").append(ts).append(" needShow").append(needShow);
            return needShow;
        }

        return false;
    }
}

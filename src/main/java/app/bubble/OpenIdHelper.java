/*
 * Saves and reads the icon's x and y in SpUtils, under keys ending in the open id.
 */
package app.bubble;

import app.util2.SpUtils;

/**
 * The icon's window position, kept per open id.
 */
public class OpenIdHelper {
    public static int getLocationX(String openId) {
        // Returns 0 until a position is saved for this open id.
        return (Integer) SpUtils.get("YSDK_ICON_X_" + openId, 0);
    }

    public static int getLocationY(String openId) {
        return (Integer) SpUtils.get("YSDK_ICON_Y_" + openId, 0);
    }

    public static void saveLocation(String openId, int x, int y) {
        SpUtils.put("YSDK_ICON_X_" + openId, x);
        SpUtils.put("YSDK_ICON_Y_" + openId, y);
    }
}

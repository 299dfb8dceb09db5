/*
 * Static configuration source that holds fixed identifier and key strings. It also has two
 * builders that append channel, version, device and flag query parameters to URLs held in
 * AppConfigManager. Both builders read shared static state at call time, so their result reflects
 * whatever AppConfigManager holds at that moment.
 */
package com.dalnora.pack.utils;

import app.config.AppConfigManager;
import app.device.id.DeviceInfo2;
import app.util.AppContext;
import app.util.ChannelHelper;

public class AppConfig {
    /**
     * Returns the same literal as getRsaPublicKeyCopy, so a key change must update both methods.
     */
    public static String getRsaPublicKey() {
        return "/8kUicq+fpjiEBuaUpmJgMQ4gcDbi0bTmPAfDdvnGd3vU6ya2oVRYkgx6GCBsJ3axrtoNR0Py52PL8dNERAMPZYbh1T0ACJ9CbxyCwYsUePFw7BxcPaaRve2AXaUcD8RhPO/yGMhY9sFCHnJFbaAW8ohUHUiQJFUNTA5+5rWkVOI9fo9wRoKi33B9OqEjI2I9s69mSePPf66tmhldB6IISj2bF2dXAgOrLZGFpe1kWn3VfPDZwMntyf4/39+DA1J3FkgMM6KQ1MLlnG+Iz/vCvHuGamNyREsJzA1uCxbib4Vrtp8";
    }

    public static String getSdkAppId() {
        return "YOUR_SDK_APP_ID";
    }

    public static String getShareTag() {
        return "YOUR_SHARE_TAG";
    }

    public static String getPartnerId() {
        return "YOUR_PARTNER_ID";
    }

    public static String getWxAppId() {
        return "YOUR_WX_APP_ID";
    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    public static String getPromotionId() {
        return "YOUR_PROMOTION_ID";
    }

    public static String getCodeId() {
        return "YOUR_CODE_ID";
    }

    public static String getSignKey() {
        return "YOUR_SIGN_KEY";
    }

    public static String getAppTag() {
        return "YOUR_APP_TAG";
    }


    public static String getConfigValue() {
        return AppConfigManager.logoutUrl;
    }

    public static String buildBaseUrl(boolean ignoreDeviceId) {
        String url = AppConfigManager.userUrl;
        // When ignoreDeviceId is true, the device_id parameter is still appended, but with an
        // empty value.
        String device_id = ignoreDeviceId ? "" : DeviceInfo2.getDeviceId();
        // Each parameter starts with '&', so the base URL must already have a query part. The
        // version_name check stops a base that already carries these parameters from getting them
        // twice. url must not be null, or contains throws.
        if (!url.contains("&version_name=")) {
            url = url + "&channel_name=" + ChannelHelper.getChannel(AppContext.getContext()) +
            "&version_name=1.0.3.2" +
            "&version_code=20230823" +
            "&device_id=" + device_id +
            "&debug=false";
        }
        // Appended on every call, even when the block above was skipped. fd is 1 only when
        // statusCode is 1 and the channel is not the excluded one, so a statusCode of 2 gives
        // fd=0.
        url = url + "&fd=" + ((AppConfigManager.statusCode == 1 && !ChannelHelper.getChannel(AppContext.getContext()).equals("vivo")) ? 1 : 0);
        return url;
    }

    public static String buildBaseUrlAlt(boolean ignoreDeviceId) {
        // Runs the same steps as buildBaseUrl, but starts from the privacy policy URL.
        String url = AppConfigManager.privacyPolicyUrl;
        String device_id = ignoreDeviceId ? "" : DeviceInfo2.getDeviceId();
        if (!url.contains("&version_name=")) {
            url = url + "&channel_name=" + ChannelHelper.getChannel(AppContext.getContext()) +
            "&version_name=1.0.3.2" +
            "&version_code=20230823" +
            "&device_id=" + device_id +
            "&debug=false";
        }
        url = url + "&fd=" + ((AppConfigManager.statusCode == 1 && !ChannelHelper.getChannel(AppContext.getContext()).equals("vivo")) ? 1 : 0);
        return url;
    }

    public static String getRsaPublicKeyCopy() {
        return "/8kUicq+fpjiEBuaUpmJgMQ4gcDbi0bTmPAfDdvnGd3vU6ya2oVRYkgx6GCBsJ3axrtoNR0Py52PL8dNERAMPZYbh1T0ACJ9CbxyCwYsUePFw7BxcPaaRve2AXaUcD8RhPO/yGMhY9sFCHnJFbaAW8ohUHUiQJFUNTA5+5rWkVOI9fo9wRoKi33B9OqEjI2I9s69mSePPf66tmhldB6IISj2bF2dXAgOrLZGFpe1kWn3VfPDZwMntyf4/39+DA1J3FkgMM6KQ1MLlnG+Iz/vCvHuGamNyREsJzA1uCxbib4Vrtp8";
    }
}

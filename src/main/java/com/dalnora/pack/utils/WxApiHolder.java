/*
 * Creates the WeChat API client with the configured app id and registers it. The client lives in a
 * static field, so each new holder replaces it for all holders.
 */
package com.dalnora.pack.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiHolder {

    public static IWXAPI wxApi;

    public WxApiHolder(Context context) {
        if (context == null) return;
        wxApi = WXAPIFactory.createWXAPI(context, AppConfig.getWxAppId(), true);
        wxApi.registerApp(AppConfig.getWxAppId());
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}

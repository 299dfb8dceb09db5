package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for the Tencent X5 WebView (com.tencent.tbs:tbssdk is not served): the system WebView
 * under the X5 name. The system WebView keeps no X5 crash record, so getCrashExtraMessage is empty.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public static String getCrashExtraMessage(Context context) {
        return "";
    }
}

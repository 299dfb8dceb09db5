package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 SDK's ValueCallback (com.tencent.tbs:tbssdk is not served): the system
 * WebView's callback under the X5 name, so the stand-in WebView's evaluateJavascript takes it.
 */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}

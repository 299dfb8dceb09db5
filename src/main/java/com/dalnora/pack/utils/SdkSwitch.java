package com.dalnora.pack.utils;

/**
 * Switches for optional SDKs. The game SDK (YSDK) hooks stay off unless a build turns them on.
 */
public class SdkSwitch {
    public static boolean ysdkEnabled = false;
}

package com.liquid.union.sdk.hz;

import java.util.LinkedHashSet;
import java.util.Set;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class Ak {
    private static final Set<String> shown = new LinkedHashSet<>();

    /** Notes the package of an app an ad has shown, for the SDK's install tracking. */
    public static synchronized void c(String packageName) {
        if (packageName != null && !packageName.isEmpty()) {
            shown.add(packageName);
        }
    }
}

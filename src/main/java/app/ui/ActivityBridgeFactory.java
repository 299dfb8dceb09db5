/*
 * Creates an ActivityBridge for the given Activity by calling its constructor directly.
 */
package app.ui;

import android.app.Activity;

import app.bridge.ActivityBridge;

public class ActivityBridgeFactory {

    public static ActivityBridge create(Activity activity) {
        return new ActivityBridge(activity);
    }
}

package app.util;

import android.app.Activity;

/**
 * Whether an activity can still show a dialog.
 */
public class ActivityChecker {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}

/*
 * Process-wide holder for one Activity and three lifecycle flags, shared through a single eagerly
 * created instance; the Activity is held weakly so the tracker never keeps it alive.
 */
package app.util;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ActivityTracker {

    public static ActivityTracker instance = new ActivityTracker();

    public WeakReference<Activity> activityRef;

    public boolean started = false;

    public boolean resumed = false;

    public boolean foreground = false;

    /**
     * Returns null both before setActivity is called and after the Activity has been garbage
     * collected.
     */
    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public void reset() {
        started = false;
        resumed = false;
        foreground = false;
    }

    public void start() {
        resumed = true;
        started = true;
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

}

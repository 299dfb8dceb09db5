package com.liquid.union.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.liquid.adx.sdk.AdTool;

import java.lang.ref.WeakReference;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class UnionActivityUtils implements Application.ActivityLifecycleCallbacks {
    private static UnionActivityUtils instance;
    private WeakReference<Activity> current = new WeakReference<>(null);

    /** Made on first use; it then follows the activities of the app the SDK was started with. */
    public static synchronized UnionActivityUtils getInstance() {
        if (instance == null) {
            instance = new UnionActivityUtils();
            if (AdTool.getAdTool() != null) {
                ((Application) AdTool.getAdTool().getContext().getApplicationContext()).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    /** The activity in front, or null. */
    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}

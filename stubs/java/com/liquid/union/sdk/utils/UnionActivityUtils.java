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
    private static final UnionActivityUtils instance = new UnionActivityUtils();
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Application application;

    /** It follows the activities of the app the SDK was last started with. */
    public static synchronized UnionActivityUtils getInstance() {
        if (AdTool.getAdTool() != null) {
            Application app = (Application) AdTool.getAdTool().getContext().getApplicationContext();
            if (app != instance.application) {
                app.registerActivityLifecycleCallbacks(instance);
                instance.application = app;
                instance.current = new WeakReference<>(null);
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

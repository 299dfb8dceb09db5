/*
 * Supplies an application Context, either the one given to init or, failing that, one looked up
 * through the framework's ActivityThread by reflection, and keeps a debug flag on a lazily created
 * singleton that Logger2 reads.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppContext {
    public static Context appContext;

    public static AppContext instance;

    public boolean debug = false;



    // 通过反射获取 ActivityThread.currentApplication()
    public static Context currentApplication() {
        Context application = null;
        try {
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = activityThread.getDeclaredMethod("currentApplication");
            // The method is static, so invoke takes a null receiver; any of the listed reflection
            // failures leaves the result null after printing the stack trace.
            application = (Context) method.invoke(null);
        } catch (ClassNotFoundException | SecurityException | IllegalArgumentException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return application;
    }

    public static Context getContext() {
        if (appContext != null) {
            return appContext;
        }
        // Takes the same class lock as init, so the reflective lookup runs only when no context
        // has been set and is not repeated once one is cached.
        synchronized (AppContext.class) {
            if (appContext == null) {
                appContext = currentApplication();
            }
        }
        return appContext;
    }

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }

        return instance;
    }

    public void init(Context context, boolean debug) {
        synchronized (AppContext.class) {
            appContext = context;
            setDebug(debug);
        }
    }

    public  void setDebug(boolean debug) {
        this.debug = debug;
    }

    public  boolean isDebug() {
        return debug;
    }
}

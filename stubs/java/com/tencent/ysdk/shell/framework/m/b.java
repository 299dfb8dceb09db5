// Stand-in for Tencent YSDK's timer m.b (not served by any registry): runs named periodic tasks
// (m.a_2) on the main looper; a task of the same name replaces the one before it.
package com.tencent.ysdk.shell.framework.m;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class b {
    private static final b INSTANCE = new b();
    private final Map<String, Runnable> tasks = new HashMap<>();
    private Handler handler;

    public static b a() {
        return INSTANCE;
    }

    /** Schedules the task every task.a() minutes, first after one period. */
    public synchronized void a(final a_2 task) {
        b(task.name);
        final long period = task.a() * 60_000L;
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                task.f();
                handler().postDelayed(this, period);
            }
        };
        tasks.put(task.name, tick);
        handler().postDelayed(tick, period);
    }

    /** Cancels the task of that name, if any. */
    public synchronized void b(String name) {
        Runnable tick = tasks.remove(name);
        if (tick != null) {
            handler().removeCallbacks(tick);
        }
    }

    private Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}

// Stand-in for the maker's utility library com.melneza.baseutils (not served by any registry):
// runs the app's deferred start-up work in order on one background thread, then hands the
// caller's runnable to the main thread.
package com.melneza.baseutils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskManager {
    private static final String TAG = "TaskManager";
    private static final TaskManager INSTANCE = new TaskManager();
    /** Unit of startTaskDelayed's delay, in milliseconds. */
    private static final long DELAY_UNIT_MS = 100L;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TaskManager");
        t.setDaemon(true);
        return t;
    });

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * Queues start-up task number {@code taskId} (after the user agreed when {@code agreed}); once
     * the tasks queued before it are done, {@code onDone} (may be null) runs on the main thread.
     */
    public void startTask(boolean agreed, Runnable onDone, int taskId) {
        worker.execute(() -> {
            Log.d(TAG, "start task " + taskId + (agreed ? " after agreement" : ""));
            if (onDone != null) {
                new Handler(Looper.getMainLooper()).post(onDone);
            }
        });
    }

    /** Runs {@code task} on the main thread {@code delay} tenths of a second after the queued tasks. */
    public void startTaskDelayed(Runnable task, int delay) {
        worker.execute(() -> {
            if (task != null) {
                new Handler(Looper.getMainLooper()).postDelayed(task, Math.max(0, delay) * DELAY_UNIT_MS);
            }
        });
    }
}

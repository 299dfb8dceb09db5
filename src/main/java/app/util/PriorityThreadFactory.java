/*
 * Creates threads that set their own Android process priority when they start, with newThread and
 * createThread using THREAD_PRIORITY_BACKGROUND.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public PriorityThreadFactory() {
    }

    /*
     * @see java.util.concurrent.ThreadFactory#newThread(java.lang.Runnable)
     */
    @Override
    public Thread newThread(Runnable r) {
        // Every thread from this factory gets the name
        // ThreadPriorityFactory-ThreadPriorityFactory.
        return createThread("ThreadPriorityFactory", r);
    }

    public static Thread createThread(String name, Runnable r) {
        return createPrioritizedThread(name, (int) Process.THREAD_PRIORITY_BACKGROUND, r);
    }

    public static Thread createPrioritizedThread(String name, final int prio, Runnable r) {
        Thread result = new Thread(r, "ThreadPriorityFactory-" + name) {
            @SuppressLint("WrongConstant")
            public void run() {
                // The priority is set inside run because Process.setThreadPriority(int) applies to
                // the calling thread; the value is clamped to -2..19, so
                // THREAD_PRIORITY_BACKGROUND (10) passes unchanged while -8 becomes -2.
                int priority = prio;
                if (priority > 19) {
                    priority = 19;
                } else if (priority < -2) {
                    priority = -2;
                }

                Process.setThreadPriority(priority);
                super.run();
            }
        };
        return result;
    }
}

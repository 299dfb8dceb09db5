/*
 * Hands work to Android threads through one lazily created shared instance. Work can be delayed on
 * the main looper, delayed by seconds on a dedicated temp HandlerThread, posted straight to the
 * main looper, or submitted to a shared executor. getLooper maps a thread id to a looper and
 * starts the matching HandlerThread on first request. Each handler is built from that looper once
 * and then reused. The executor is created under the instance's lock, and its threads come from
 * NamedThreadFactory.
 */
package thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every handler and thread except instance is created on first use without locking; the
 * executor is created under a lock.
 */
public class ThreadManager {
    private static final int THREAD_MAIN = 0;

    private static final int THREAD_BACKGROUND = 1;

    private static final int THREAD_REQUEST = 2;

    private static final int THREAD_TEMP = 3;

    public Handler mainHandler = null;

    public Handler tempHandler = null;

    public ExecutorService executor = null;

    public static volatile ThreadManager instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock keeps two racing callers from each creating
     * one.
     */
    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public void postDelayed(final Runnable r, final int sec) {
        if (mainHandler == null) {
            mainHandler = new Handler(getLooper(THREAD_MAIN));
        }
        // Handler.postDelayed reads its delay as milliseconds, so the sec value is passed through
        // unchanged as a millisecond count.
        mainHandler.postDelayed(r, sec);
    }

    public HandlerThread bgThread = null;

    public HandlerThread requestThread = null;

    public HandlerThread tempThread = null;

    /**
     * Ids other than 0, 1 or 2 reach the default branch, so they share the temp thread's looper.
     */
    public Looper getLooper(final int threadId) {
        Looper looper = null;
        switch (threadId) {
            case THREAD_MAIN:
                looper = Looper.getMainLooper();
                break;
            case THREAD_BACKGROUND:
                if (bgThread == null) {
                    bgThread = new HandlerThread("YSDK_BG");
                    bgThread.start();
                }
                // HandlerThread.getLooper waits until the started thread has prepared its looper,
                // so the handler built from it can post at once.
                looper = bgThread.getLooper();
                break;
            case THREAD_REQUEST:
                if (requestThread == null) {
                    requestThread = new HandlerThread("YSDK_REQUEST");
                    requestThread.start();
                }
                looper = requestThread.getLooper();
                break;
            case THREAD_TEMP:
            default:
                if (tempThread == null) {
                    tempThread = new HandlerThread("YSDK_TEMP");
                    tempThread.start();
                }
                looper = tempThread.getLooper();
                break;
        }
        return looper;
    }

    public void postDelayedSeconds(Runnable r, int second) {
        if (tempHandler == null) {
            tempHandler = new Handler(getLooper(THREAD_TEMP));
        }
        // Converts seconds to milliseconds: second = 3 gives a 3000 ms delay.
        tempHandler.postDelayed(r, second * 1000);
    }

    public void submitTask(final Runnable r) {
        synchronized (this) {
            if (null == executor) {
                try {
                    // If creating the three-thread pool throws, an unbounded cached pool with the
                    // same factory is used instead.
                    executor = Executors.newFixedThreadPool(3, new NamedThreadFactory());
                } catch (Throwable e) {
                    executor = Executors.newCachedThreadPool(new NamedThreadFactory());
                }
            }
        }
        try {
            // Runs outside the lock; if submit throws, for example with a rejection after
            // shutdown, the stack trace is printed and the task is not run.
            executor.submit(r);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void postToMain(Runnable r) {
        try {
            // Each call builds a new main-looper Handler rather than reusing mainHandler.
            Handler h = new Handler(Looper.getMainLooper());
            h.post(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * The counter belongs to each factory and starts at 1, so every factory's name prefix ends
         * in "pool-1".
         */
        public final AtomicInteger poolNumber = new AtomicInteger(1);

        public final ThreadGroup group;

        public final AtomicInteger threadNumber = new AtomicInteger(1);

        public final String namePrefix;

        public NamedThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "YSDK_TEMP_THREADS- pool-" + poolNumber.getAndIncrement();
        }

        @Override
        public Thread newThread(Runnable r) {
            // The thread number is appended straight after the prefix, so the first thread's name
            // ends in "pool-11". A stack size of 0 leaves the stack size to the platform default.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // A new thread inherits daemon status and priority from the thread that creates it, so
            // both are reset here: every pool thread is non-daemon and runs at minimum priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.MIN_PRIORITY) {
                t.setPriority(Thread.MIN_PRIORITY);
            }
            return t;
        }
    }
}

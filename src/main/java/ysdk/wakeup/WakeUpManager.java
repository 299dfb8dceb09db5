/*
 * Lazily creates one shared manager that checks, records and schedules a wake-up. wakeUp asks the
 * parameters whether a wake-up is needed. If so, it stores the current time and an incremented
 * count for today in shared preferences, then submits a WakeUpTask carrying the retry limit to the
 * shared thread manager.
 */
package ysdk.wakeup;

import app.log3.Logger2;
import app.util2.SpUtils;
import thread.ThreadManager;

public class WakeUpManager {

    public ThreadManager scheduler;

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile WakeUpManager instance;

    public WakeUpManager() {
        scheduler = ThreadManager.getInstance();
    }

    public static WakeUpManager getInstance() {
        if (instance == null) {
            synchronized (WakeUpManager.class) {
                if (instance == null) {
                    instance = new WakeUpManager();
                }
            }
        }

        return instance;
    }

    public void recordWakeUp(int count) {
        Logger2.info("YSDK WakeUp", "update wakeUp info "+count);
        SpUtils.put("KEY_LAST_WAKE_TIME_STAMP", System.currentTimeMillis());
        SpUtils.put("KEY_LAST_WAKE_COUNT", count);
    }

    public void scheduleWakeUp(WakeUpParams params) {
        Logger2.info("YSDK WakeUp", "wakeUpInner");
        scheduler.submitTask(new WakeUpTask(params.getRetryLimit()));
    }

    public boolean wakeUp(WakeUpParams params) {
        Logger2.info("YSDK WakeUp", "wakeUp");
        if (!params.needWakeUp()) {
            return false;
        }

        // The count is stored before the task runs, so it counts scheduled attempts whatever their
        // result. Example: a count of 2 from today is stored as 3, while a record from an earlier
        // day reads as 0 and is stored as 1.
        recordWakeUp(params.getWakeUpCount()+1);
        scheduleWakeUp(params);

        return true;
    }
}

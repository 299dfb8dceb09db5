package com.liquid.union.sdk.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class ExecutorServiceFactory {
    private static final Map<String, ExecutorService> pools = new HashMap<>();

    /** The pool of a slot (n threads), made on first use and kept. */
    public static synchronized ExecutorService getThreadPool(long slotId, int n) {
        return pool("slot_" + slotId, n);
    }

    public static synchronized ExecutorService getThreadPool(int n) {
        return pool("pool_" + n, n);
    }

    private static ExecutorService pool(String key, int n) {
        ExecutorService pool = pools.get(key);
        if (pool == null) {
            pool = Executors.newFixedThreadPool(n, r -> {
                Thread t = new Thread(r, "union-" + key);
                t.setDaemon(true);
                return t;
            });
            pools.put(key, pool);
        }
        return pool;
    }
}

/*
 * Keeps one shared manager, created on the first getInstance call through the static holder, that
 * wraps an IdSupplier taken from IdSupplierFactory. init forwards a context and callback to the
 * supplier. getOaidSync reads the OAID directly. If that read is null within five seconds of the
 * manager's creation, it polls briefly before one final read.
 */
package app.oaid.impl;

import android.content.Context;
import android.os.SystemClock;

import app.log3.Logger2;
import app.oaid.id.IdCallback;
import app.oaid.id.IdSupplier;
import app.oaid.id.IdSupplierFactory;

public class IdentifierManager {

    public static class SingletonHolder {
        public static final IdentifierManager instance = new IdentifierManager();

        public static IdentifierManager getInstance() {
            return instance;
        }
    }

    public static IdentifierManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public String tag = "Identifier";

    /**
     * The five-second window in getOaidSync counts from this moment, which is when the singleton
     * is built.
     */
    public long startTime = SystemClock.elapsedRealtime();

    public IdSupplier supplier;

    public IdentifierManager() {
        supplier = IdSupplierFactory.getInstance();
    }

    public void init(Context context, IdCallback callback) {
        // With no supplier, init does nothing and the callback is never invoked.
        if (supplier != null) {
            Logger2.d(tag, "init supplier");
            supplier.init(context, callback);
        }
    }

    public String getOaidSync() {
        Logger2.d(tag, "get oaid sync");
        if (supplier == null) {
            return null;
        }
        String oaid = supplier.getOaid();
        // Shortly after start-up the supplier may not have answered yet, so poll for a little while
        if (oaid == null && SystemClock.elapsedRealtime() - startTime <= 5 * 1000) {
            // Budget in milliseconds. Each pass subtracts 50, so there are at most two 50 ms
            // sleeps: 100, then 50, then 0.
            long waitTime = 100 ;
            while (waitTime > 0) {
                try {
                    // A supplier without OAID support will not answer, so polling stops and the
                    // read after the loop decides.
                    if (!supplier.isSupported()) {
                        break;
                    }
                    Thread.sleep(50);
                    oaid = supplier.getOaid();
                    if (oaid != null) {
                        return oaid;
                    }
                } catch (Throwable ignore) {
                }
                waitTime -= 50 ;
            }
            return supplier.getOaid();
        }
        return oaid;
    }
}

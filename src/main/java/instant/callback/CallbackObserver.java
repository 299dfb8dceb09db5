/*
 * Delivers a one-shot result to a Callback when a watched content Uri changes, then unregisters
 * itself. All instances share one worker HandlerThread, created lazily under lock and recreated if
 * it has died, so change notifications are dispatched through that worker's handler; registering
 * the observer is left to the caller.
 */
package instant.callback;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.oplus.instant.router.callback.Callback;

import java.util.Map;

import instant.response.ResponseParser;

public class CallbackObserver extends ContentObserver {

    public static final Object lock = new Object();
    public static HandlerThread workerThread;
    public static Handler workerHandler;

    public static Handler obtainHandler() {
        synchronized (lock) {
            if (workerThread == null || !workerThread.isAlive()) {
                workerThread = new HandlerThread("instant_callback");
                workerThread.start();

                Looper workerLooper = workerThread.getLooper();

                // HandlerThread.getLooper returns null if the thread is not alive; the fallback
                // binds to the calling thread's Looper instead, which Handler() requires to exist.
                if (workerLooper != null) {
                    workerHandler = new Handler(workerLooper);
                } else {
                    workerHandler = new Handler();
                }

            }
            return workerHandler;
        }
    }

    public Context context;
    public Map<String, Object> params;
    public Callback callback;
    public Uri uri;

    public CallbackObserver(Context context, Map<String, Object> params, Callback callback, Uri uri) {
        super(obtainHandler());

        this.context = context;
        this.params = params;
        this.callback = callback;
        this.uri = uri;
    }

    @Override
    public void onChange(boolean self) {
        if (uri != null) {
            onChange(self, uri);
        } else {
            // Without a Uri the observer cannot match anything, so it just removes itself.
            if (context != null) {
                context.getContentResolver().unregisterContentObserver(this);
            }
        }
    }

    @Override
    public void onChange(boolean self, Uri uri) {
        // Only the exact Uri given at construction triggers delivery; other Uris leave the
        // observer registered.
        if (this.uri != null && this.uri.equals(uri) && context != null) {
            if (callback != null) {
                callback.onResponse(params, ResponseParser.parse(context, uri));
            }

            context.getContentResolver().unregisterContentObserver(this);
        }
    }
}

package ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that forwards its messages to a callback it holds weakly, so a pending
 * message does not keep the activity alive.
 */
public class AdHandler extends Handler {
    private final WeakReference<Callback> callback;

    public AdHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback target = callback.get();
        if (target != null) {
            target.handleMsg(msg);
        }
    }

    public interface Callback {
        void handleMsg(Message msg);
    }
}

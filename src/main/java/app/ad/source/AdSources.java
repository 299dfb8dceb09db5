package app.ad.source;

import app.ad.union.AdLoadCallback;

/**
 * What every source does with the answer of its network: a fill goes to the listener and tells
 * the waiting loader; a failure makes the waiting loader go on with its next source, and reaches
 * the listener only when there is no loader or it has nothing left.
 */
public final class AdSources {

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public static void loaded(AdLoadCallback callback) {
        if (callback != null) {
            callback.onLoaded();
        }
    }

    public static void failed(AdLoadCallback callback, String originSdk, int code, String msg, ErrorListener listener) {
        if (callback != null) {
            callback.onError(msg);
            if (!callback.isExhausted()) {
                callback.loadWaterfall(originSdk);
                return;
            }
        }
        listener.onError(code, msg);
    }
}

/*
 * A lazily created singleton that reads and writes strings in the "ysdk_sp_store" preferences,
 * which are opened on each call.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ysdk.shell.framework.d;

/**
 * The SDK's key-value store over SharedPreferences, beside SpUtils' "sp_data".
 */
public class SpStore {
    public static volatile SpStore instance;

    /**
     * Double-checked locking; the volatile field makes the finished instance visible to other
     * threads.
     */
    public static SpStore getInstance() {
        if (instance == null) {
            synchronized (SpStore.class) {
                if (instance == null) {
                    instance = new SpStore();
                }
            }
        }
        return instance;
    }

    public final SharedPreferences prefs() {
        return d.k().e().getSharedPreferences("ysdk_sp_store", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply saves in the background, so the call does not wait for the write.
        prefs().edit().putString(key, value).apply();
    }
}

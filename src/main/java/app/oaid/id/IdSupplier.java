package app.oaid.id;

import android.content.Context;

/**
 * A source of the device's OAID.
 */
public interface IdSupplier {
    void init(Context context, IdCallback callback);

    String getOaid();

    boolean isSupported();
}

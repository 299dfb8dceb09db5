package app.oaid.id;

import android.content.Context;

/**
 * Picks the OAID supplier for this device. The vendors' OAID services (the MSA SDK) are not part
 * of this build, so the device's supplier is one that reports no OAID support: it answers no id,
 * and callers fall back to their stored or empty value.
 */
public class IdSupplierFactory {
    public static IdSupplier supplier;

    public static synchronized IdSupplier getInstance() {
        if (supplier == null) {
            supplier = new UnsupportedSupplier();
        }
        return supplier;
    }

    public static class UnsupportedSupplier implements IdSupplier {
        @Override
        public void init(Context context, IdCallback callback) {
        }

        @Override
        public String getOaid() {
            return null;
        }

        @Override
        public boolean isSupported() {
            return false;
        }
    }
}

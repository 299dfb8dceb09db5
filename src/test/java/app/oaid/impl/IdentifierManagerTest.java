/*
 * Checks that IdentifierManager.getOaidSync keeps asking a supported supplier until it returns an
 * id. A fake IdSupplier is put into the static IdSupplierFactory.supplier field and the previous
 * one is put back afterwards.
 */
package app.oaid.impl;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.oaid.id.IdCallback;
import app.oaid.id.IdSupplier;
import app.oaid.id.IdSupplierFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentifierManagerTest {
    @Test
    public void aSupportedSupplierIsPolledUntilItAnswers() {
        // The fake answers null for the first 60 ms, so "oaid-1" comes back only if getOaidSync
        // asks again after a null instead of giving up at once.
        final long ready = System.currentTimeMillis() + 60;
        IdSupplier previous = IdSupplierFactory.supplier;
        IdSupplierFactory.supplier = new IdSupplier() {
            @Override
            public void init(Context context, IdCallback callback) {
            }

            @Override
            public String getOaid() {
                return System.currentTimeMillis() >= ready ? "oaid-1" : null;
            }

            @Override
            public boolean isSupported() {
                return true;
            }
        };
        try {
            assertEquals("oaid-1", new IdentifierManager().getOaidSync());
        } finally {
            // Restoring the previous supplier in finally keeps the fake out of other tests that
            // share the static field.
            IdSupplierFactory.supplier = previous;
        }
    }
}

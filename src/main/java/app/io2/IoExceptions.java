/*
 * Wraps any throwable in a new IOException that carries its message and cause, then throws it
 * instead of returning.
 */
package app.io2;

import androidx.annotation.NonNull;

import java.io.IOException;

public class IoExceptions {
    @NonNull
    public static IOException toIOException(Throwable e) throws IOException {
        IOException ret = new IOException(e.getMessage());
        ret.initCause(e);
        throw ret;
    }
}

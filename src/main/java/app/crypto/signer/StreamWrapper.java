package app.crypto.signer;

import java.io.InputStream;

/**
 * Takes an input stream and returns a stream that wraps it.
 */
public interface StreamWrapper {
    InputStream wrap(InputStream src);
}

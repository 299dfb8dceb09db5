/*
 * Narrows Bouncy Castle's provider so that get returns this package's EntropySource type.
 */
package app.entropy;

public interface EntropySourceProvider extends org.bouncycastle.crypto.prng.EntropySourceProvider {
    EntropySource get(final int bitsRequired);
}

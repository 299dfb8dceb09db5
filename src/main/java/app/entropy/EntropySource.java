/*
 * Entropy source contract built on Bouncy Castle's EntropySource, redeclaring its byte and size
 * methods.
 */
package app.entropy;

public interface EntropySource extends org.bouncycastle.crypto.prng.EntropySource {
    byte[] getEntropy();

    int entropySize();
}

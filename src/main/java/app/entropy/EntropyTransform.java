/*
 * Turns an EntropySource into an SP 800-90A DRBG; both transform classes in SP800RandomBuilder
 * implement it.
 */
package app.entropy;

import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

public interface EntropyTransform {
    SP80090DRBG transform(EntropySource entropySource);
}

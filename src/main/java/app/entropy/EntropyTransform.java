package app.entropy;

import drbg.Drbg;

/**
 * Turns an entropy source into a Drbg; algorithm and nonce are fixed beforehand.
 */
public interface EntropyTransform {
    Drbg transform(EntropySource entropySource);
}

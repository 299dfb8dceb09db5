/*
 * Supplies entropy sources that draw their bytes from one shared SecureRandom;
 * SP800RandomBuilder's first constructor wraps its random in one of these. Each source from get
 * reports bitsRequired as its size and returns (bitsRequired + 7) / 8 bytes per read, so 256 bits
 * gives 32 bytes and 100 bits gives 13. Every read draws fresh bytes from the same random, and
 * isPredictionResistant just reports the constructor flag.
 */
package app.entropy;

import java.security.SecureRandom;

import org.bouncycastle.crypto.prng.SP800SecureRandom;
import org.bouncycastle.crypto.prng.X931SecureRandom;

public class SecureRandomProvider implements EntropySourceProvider {
    public final SecureRandom random;
    public final boolean predictionResistant;

    public SecureRandomProvider(SecureRandom random, boolean predictionResistant) {
        this.random = random;
        this.predictionResistant = predictionResistant;
    }

    @Override
    public EntropySource get(final int bitsRequired) {
        return new EntropySource() {
            @Override
            public boolean isPredictionResistant() {
                return predictionResistant;
            }

            @Override
            public byte[] getEntropy() {
                // SP800SecureRandom and X931SecureRandom are read through nextBytes, while any
                // other SecureRandom is read through generateSeed.
                if ((random instanceof SP800SecureRandom) || (random instanceof X931SecureRandom)) {
                    byte[] rv = new byte[(bitsRequired + 7) / 8];

                    random.nextBytes(rv);

                    return rv;
                }

                return random.generateSeed((bitsRequired + 7) / 8);
            }

            @Override
            public int entropySize() {
                return bitsRequired;
            }
        };
    }
}

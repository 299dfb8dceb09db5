package app.entropy;

import java.security.SecureRandom;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.prng.SP800SecureRandom;
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder;
import org.bouncycastle.crypto.prng.drbg.HMacSP800DRBG;
import org.bouncycastle.crypto.prng.drbg.HashSP800DRBG;
import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

/**
 * Builder for SP800-DRBGs.
 */
public class SP800RandomBuilder {
    /**
     * random is null when the builder is created from a provider.
     */
    public final SecureRandom random;
    public final EntropySourceProvider sourceProvider;

    public byte[] personalizationString;
    /**
     * Both default to 256. They are public, so they can be changed before building.
     */
    public int securityStrength = 256;
    public int entropyBitsRequired = 256;

    /**
     * predictionResistant goes only to the provider. Each build call takes its own predResist
     * flag.
     */
    public SP800RandomBuilder(SecureRandom random, boolean predictionResistant) {
        this.random = random;
        this.sourceProvider = new SecureRandomProvider(random, predictionResistant);
    }

    /**
     * Create a builder which creates the SP800SecureRandom objects from a specified entropy source provider.
     *
     * @param entropySourceProvider a provider of EntropySource objects.
     */
    public SP800RandomBuilder(EntropySourceProvider entropySourceProvider) {
        this.random = null;
        this.sourceProvider = entropySourceProvider;
    }

    /**
     * Set the personalisation string for DRBG.
     *
     * @param personalizationString the personalisation string to use.
     * @return the current builder.
     */
    public SP800RandomBuilder withPersonalizationString(byte[] personalizationString) {
        // The builds read this field when they run, so set it before calling them.
        this.personalizationString = org.bouncycastle.util.Arrays.clone(personalizationString);

        return this;
    }

    /**
     * Build a SecureRandom based on a SP800-90A Hash DRBG.
     *
     * @param digest     digest algorithm to use in the DRBG underneath the SecureRandom.
     * @param nonce      nonce another source of randomness to use in the DRBG underneath the SecureRandom.
     * @param predResist prediction resistance for the DRBG underneath the SecureRandom.
     * @return a SecureRandom.
     */
    public SP800SecureRandom buildHashDrbg(Digest digest, byte[] nonce, boolean predResist) {
        // Each call asks the provider for a new source with the current entropyBitsRequired.
        // Strength and personalization are also read at this point.
        return settings().buildHash(digest, nonce, predResist);
    }

    /**
     * Build a SecureRandom based on a SP800-90A HMAC DRBG.
     *
     * @param hmac       HMAC algorithm to use in the DRBG underneath the SecureRandom.
     * @param nonce      the nonce another source of randomness to use in the DRBG underneath the SecureRandom.
     * @param predResist prediction resistance for the DRBG underneath the SecureRandom.
     * @return a SecureRandom.
     */
    public SP800SecureRandom buildMacDrbg(Mac hmac, byte[] nonce, boolean predResist) {
        // Same as buildHashDrbg, but the DRBG underneath is an HMAC one.
        return settings().buildHMAC(hmac, nonce, predResist);
    }

    /**
     * SP800SecureRandom's constructor is package-private, so the randoms are made by Bouncy
     * Castle's builder, given this builder's provider, strength and personalization.
     */
    public SP800SecureRandomBuilder settings() {
        return new SP800SecureRandomBuilder(sourceProvider)
                .setPersonalizationString(personalizationString)
                .setSecurityStrength(securityStrength)
                .setEntropyBitsRequired(entropyBitsRequired);
    }

    /**
     * Captures the HMAC, nonce, personalization and strength at construction. Later builder
     * changes do not reach an existing transform.
     */
    public static class SourceTransform implements EntropyTransform {
        public final Mac source;
        public final byte[] nonce;
        public final byte[] personalizationString;
        public final int securityStrength;

        public SourceTransform(Mac source, byte[] nonce, byte[] personalizationString, int securityStrength) {
            this.source = source;
            this.nonce = nonce;
            this.personalizationString = personalizationString;
            this.securityStrength = securityStrength;
        }

        @Override
        public SP80090DRBG transform(EntropySource nonceSource) {
            return new HMacSP800DRBG(source, securityStrength, nonceSource, this.personalizationString, nonce);
        }
    }

    /**
     * Hash counterpart of SourceTransform, producing a Hash DRBG from the same captured values.
     */
    public static class HashSourceTransform implements EntropyTransform {
        public final Digest source;
        public final byte[] nonce;
        public final byte[] personalizationString;
        public final int securityStrength;

        public HashSourceTransform(Digest source, byte[] nonce, byte[] personalizationString, int securityStrength) {
            this.source = source;
            this.nonce = nonce;
            this.personalizationString = personalizationString;
            this.securityStrength = securityStrength;
        }

        @Override
        public SP80090DRBG transform(EntropySource nonceSource) {
            return new HashSP800DRBG(source, securityStrength, nonceSource, this.personalizationString, nonce);
        }
    }
}

package app.entropy;

public interface EntropySourceProvider {
    /**
     * bitsRequired is the size the returned source reports from entropySize.
     */
    EntropySource get(final int bitsRequired);
}

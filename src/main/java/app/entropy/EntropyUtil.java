package app.entropy;

/**
 * Utils class for extracting entropy output bytes.
 */
public class EntropyUtil {
    /**
     * Reads are sized by entropySize/8. With entropySize 256 and numBytes 40, the first read fills
     * 32 bytes and the second fills the last 8.
     */
    public static byte[] generateBytes(EntropySource entropySource, int numBytes) {
        byte[] output = new byte[numBytes];

        // A single read suffices when the requested bits fit in one source read.
        if (numBytes * 8 <= entropySource.entropySize()) {
            // we can output all the bytes from the one entropy source read.
            System.arraycopy(entropySource.getEntropy(), 0, output, 0, numBytes);
        } else {
            int pos = 0;
            int size = entropySource.entropySize() / 8;
            while (pos < numBytes) {
                byte[] entropy = entropySource.getEntropy();

                if (entropy.length <= (numBytes - pos)) {
                    System.arraycopy(entropy, 0, output, pos, entropy.length);
                } else {
                    System.arraycopy(entropy, 0, output, pos, numBytes - pos);
                }
                pos += size;
            }
        }

        return output;
    }
}

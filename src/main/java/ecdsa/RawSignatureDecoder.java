package ecdsa;

import java.math.BigInteger;

/**
 * Signature decoder that handles raw, fixed-length encoded signature data.
 */
public class RawSignatureDecoder
implements SignatureDecoder {

    public static final RawSignatureDecoder INSTANCE =
            new RawSignatureDecoder();

    /**
     * Accepts only values in [0, fieldSize) and returns the value unchanged, so it can be used
     * inline.
     */
    public BigInteger checkRange(final BigInteger fieldSize,
            final BigInteger value) {
        if (value.signum() < 0 || value.compareTo(fieldSize) >= 0) {
            throw new IllegalArgumentException("Value out of range");
        }

        return value;
    }

    /**
     * Parses and validates the raw signature data.
     * @param curveOrder the order of the elliptic curve group
     * @param signatureData the byte-encoded signature data
     * @return an array with two {@link BigInteger}s: the r-value and the
     *         s-value in it.
     */
    @Override
    public BigInteger[] decode(final BigInteger curveOrder,
            final byte[] signatureData) {
        final int size = org.bouncycastle.util.BigIntegers
                .getUnsignedByteLength(curveOrder);

        // Both halves must be exactly the order's unsigned byte length: a 256-bit order gives 32
        // bytes, so 64 bytes in total, r first, then s.
        if (signatureData.length != size * 2) {
            throw new IllegalArgumentException(
                    "Encoding has incorrect length");
        }

        return new BigInteger[] {
            decodeComponent(curveOrder, signatureData, 0, size),
            decodeComponent(curveOrder, signatureData, size, size)
        };
    }

    /**
     * Writes r then s, each left-padded to the order's unsigned byte length.
     */
    @Override
    public byte[] encode(final BigInteger curveOrder, final BigInteger r,
            final BigInteger s) {
        final int size = org.bouncycastle.util.BigIntegers
                .getUnsignedByteLength(curveOrder);
        final byte[] result = new byte[size * 2];
        org.bouncycastle.util.BigIntegers.asUnsignedByteArray(
                checkRange(curveOrder, r), result, 0, size);
        org.bouncycastle.util.BigIntegers.asUnsignedByteArray(
                checkRange(curveOrder, s), result, size, size);
        return result;
    }

    public BigInteger decodeComponent(final BigInteger curveOrder,
            final byte[] signatureData, final int start, final int size) {
        final byte[] subArray = org.bouncycastle.util.Arrays
                .copyOfRange(signatureData, start, start + size);
        // Signum 1 reads the bytes as unsigned, so a set leading bit never gives a negative value.
        return checkRange(curveOrder, new BigInteger(1, subArray));
    }
}

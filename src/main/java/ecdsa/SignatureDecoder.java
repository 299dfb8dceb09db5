package ecdsa;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Signature decoder for (R, S) pairs encoded in some way.
 * 
 */
public interface SignatureDecoder extends org.bouncycastle.crypto.signers.DSAEncoding {

    /**
     * Decodes a byte-encoded signature into two integers
     * @param curveOrder the order of the EC group
     * @param signatureData the byte-encoded signature data
     * @return the r-value and the s-value of the signature as an array of
     *     {@link BigInteger}s.
     */
    BigInteger[] decode(BigInteger curveOrder, byte[] signatureData)
    throws IOException;
}

/*
 * Round-trips a signature pair (r, s) through DerSignatureCodec and RawSignatureDecoder under the
 * sm2p256v1 order n. Both codecs must refuse values outside [1, n-1]; the DER codec must also
 * refuse bad structure and the raw one a wrong length.
 */
package ecdsa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;
import org.junit.Test;

public class SignatureEncodingTest {
    private final BigInteger n = GMNamedCurves.getByName("sm2p256v1").getN();
    /**
     * r lies just below n, so it fills all 32 bytes. s is small, so its fixed-width raw form is
     * left-padded with zeros.
     */
    private final BigInteger r = n.subtract(BigInteger.valueOf(5));
    private final BigInteger s = BigInteger.valueOf(0x1234);

    /**
     * Unlike Runnable, run may throw checked exceptions, so codec calls fit in a lambda.
     */
    private interface Decode {
        Object run() throws Exception;
    }

    /**
     * Any Exception passes. fail throws AssertionError, which is an Error, so an accepted input is
     * not swallowed by the catch.
     */
    private static void refused(Decode decode) {
        try {
            decode.run();
            fail("accepted");
        } catch (Exception expected) {
            // IllegalArgumentException or IOException
        }
    }

    /**
     * Builds a DER SEQUENCE of INTEGERs with no range or count checks, so it can craft inputs the
     * codec must refuse.
     */
    private static byte[] der(BigInteger... values) throws Exception {
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (BigInteger value : values) {
            v.add(new ASN1Integer(value));
        }
        return new DERSequence(v).getEncoded();
    }

    @Test
    public void derRoundTripsAndRefusesMalformedOrOutOfRange() throws Exception {
        DerSignatureCodec codec = DerSignatureCodec.INSTANCE;
        byte[] encoded = codec.encode(n, r, s);
        assertArrayEquals(new BigInteger[] {r, s}, codec.decode(n, encoded));

        // n itself is out of range for r when encoding. The next lines refuse s = n, a third
        // INTEGER and a trailing byte when decoding.
        refused(() -> codec.encode(n, n, s));
        refused(() -> codec.decode(n, der(r, n)));
        refused(() -> codec.decode(n, der(r, s, s)));
        refused(() -> codec.decode(n, Arrays.append(encoded, (byte) 0)));
        // the same values with a long-form length are not the DER encoding
        byte[] longForm = Arrays.concatenate(new byte[] {0x30, (byte) 0x81, encoded[1]},
                Arrays.copyOfRange(encoded, 2, encoded.length));
        // 0x81 marks a one-byte long-form length, which DER forbids for lengths under 128, as this
        // one is.
        refused(() -> codec.decode(n, longForm));
    }

    @Test
    public void plainRoundTripsAndRefusesWrongLengthOrOutOfRange() {
        RawSignatureDecoder codec = RawSignatureDecoder.INSTANCE;
        byte[] encoded = codec.encode(n, r, s);
        // 64 bytes holds r, then s, each as a 32-byte big-endian value.
        assertEquals(64, encoded.length);
        assertArrayEquals(new BigInteger[] {r, s}, codec.decode(n, encoded));

        refused(() -> codec.encode(n, r, n));
        refused(() -> codec.decode(n, Arrays.copyOf(encoded, 63)));
        // The length is right, but the r half equals n.
        refused(() -> codec.decode(n, Arrays.concatenate(BigIntegers.asUnsignedByteArray(32, n),
                BigIntegers.asUnsignedByteArray(32, s))));
    }
}

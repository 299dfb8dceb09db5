package ecdsa;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * A signature decoder that handles the signature data in DER format.
 */
public class DerSignatureCodec
implements SignatureDecoder {

    public static final DerSignatureCodec INSTANCE =
            new DerSignatureCodec();

    public DerSignatureCodec() {
    }

    /**
     * A null curveOrder drops the upper bound, so only negative values are rejected.
     */
    public BigInteger checkRange(final BigInteger curveOrder,
            final BigInteger value) {
        if (value.signum() < 0
                || (curveOrder != null && value.compareTo(curveOrder) >= 0)) {
            throw new IllegalArgumentException("Value out of range");
        }

        return value;
    }

    /**
     * Parses and validates the DER-encoded data.
     * @param curveOrder the order of the elliptic curve group
     * @param encodedSignature the encoded signature
     */
    @Override
    public BigInteger[] decode(final BigInteger curveOrder,
            final byte[] encodedSignature)
    throws IOException {
        // A top-level element that is not a sequence makes this cast throw ClassCastException.
        final ASN1Sequence sequence =
                (ASN1Sequence) ASN1Primitive.fromByteArray(encodedSignature);

        // A sequence with any element count other than two falls through to the
        // malformed-signature exception.
        if (sequence.size() == 2) {
            final BigInteger r = decodeInteger(curveOrder, sequence, 0);
            final BigInteger s = decodeInteger(curveOrder, sequence, 1);

            final byte[] normalizedDer = encode(curveOrder, r, s);
            final byte[] expected = normalizedDer;

            // r and s are returned only when areEqual accepts the freshly built DER encoding against the
            // input bytes, so the input must match that encoding.
            if (org.bouncycastle.util.Arrays.areEqual(expected,
                    encodedSignature)) {
                return new BigInteger[]{r, s};
            }
        }

        throw new IllegalArgumentException("Malformed signature");
    }

    /**
     * Each value is range-checked before it is added, so out-of-range r or s throws
     * IllegalArgumentException rather than producing bytes.
     */
    public byte[] encode(final BigInteger curveOrder, final BigInteger r,
            final BigInteger s)
    throws IOException {
        final ASN1EncodableVector elements = new ASN1EncodableVector();
        addInteger(curveOrder, elements, r);
        addInteger(curveOrder, elements, s);
        return new DERSequence(elements).getEncoded("DER");
    }

    public void addInteger(final BigInteger curveOrder,
            final ASN1EncodableVector elements, final BigInteger r) {
        elements.add(new ASN1Integer(checkRange(curveOrder, r)));
    }

    /**
     * Extracts a {@link BigInteger} from the integer element at the given
     * position. Throws an {@link IllegalArgumentException} if the value it
     * represents falls outside the defined range.
     * @param curveOrder the order of the EC group, setting the upper bound for
     *     integer values
     * @param seq the element sequence to extract the integer from
     * @param index the index of the integer element
     * @return the decoded integer value of the element
     */
    public BigInteger decodeInteger(final BigInteger curveOrder,
            final ASN1Sequence seq, final int index) {
        // An element at this index that is not an integer makes the cast throw ClassCastException.
        final ASN1Integer e = (ASN1Integer) seq.getObjectAt(index);

        return checkRange(curveOrder, e.getValue());
    }
}

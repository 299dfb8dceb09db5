package ecdsa;

import java.math.BigInteger;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.DSAKCalculator;
import org.bouncycastle.crypto.signers.RandomDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.util.encoders.Hex;

import static org.bouncycastle.math.ec.ECConstants.ONE;
import static org.bouncycastle.math.ec.ECConstants.ZERO;

import app.math.keys.KeyWithValue;

/**
 * Elliptic-curve signer whose digest is prefixed with a hash of the user id,
 * the curve parameters and the public key.
 */
public class EcdsaSigner implements ec.Signer {

    public Digest digest;
    public ECKeyParameters key;
    public ECDomainParameters domainParams;
    public ECPoint publicPoint;
    public byte[] hashValue;
    public SignatureDecoder decoder;
    public final DSAKCalculator kCalculator = new RandomDSAKCalculator();

    public EcdsaSigner() {
        this.digest = new SM3Digest();
        this.decoder = DerSignatureCodec.INSTANCE;
    }

    /**
     * Setup to sign or verify messages.
     * @param forSigning whether we want to sign
     * @param params the cipher parameters
     */
    public void init(final boolean forSigning, CipherParameters params) {
        final byte[] userId;

        // A ParametersWithID wrapper supplies the user id and the inner params. Otherwise a fixed
        // default id is used.
        if (params instanceof ParametersWithID) {
            final ParametersWithID withBytes = (ParametersWithID) params;
            params = withBytes.getParameters();
            userId = withBytes.getID();
        } else {
            userId = Hex.decode("31323334353637383132333435363738");
        }

        if (forSigning) {
            if (params instanceof ParametersWithRandom) {
                final ParametersWithRandom wrapper = (ParametersWithRandom) params;
                this.key = (ECKeyParameters) wrapper.getParameters();
                this.domainParams = key.getParameters();
                kCalculator.init(domainParams.getN(), wrapper.getRandom());
            } else {
                key = (ECKeyParameters) params;
                domainParams = key.getParameters();
                kCalculator.init(domainParams.getN(), CryptoServicesRegistrar.getSecureRandom());
            }
            // The public point P = dG goes into the prefix hash.
            publicPoint = createDigest().multiply(domainParams.getG(),
                    ((KeyWithValue) key).getValue()).normalize();
        } else {
            key = (ECKeyParameters) params;
            domainParams = key.getParameters();
            publicPoint = ((ECPublicKeyParameters) key).getQ();
        }
        // publicPoint must be set before this call, because calculateHash reads it. The prefix
        // hash goes into the digest first so message bytes follow it.
        hashValue = calculateHash(userId);
        digest.update(hashValue, 0, hashValue.length);
    }

    public BigInteger toBigInteger(final byte[] hashValue) {
        return new BigInteger(1, hashValue);
    }

    /**
     * Writes the length in bits as two big-endian bytes: a 16-byte id is 128 bits, giving 0x00
     * 0x80. Only the low 16 bits are written, so 8192 bytes gives 0x00 0x00.
     */
    public final void updateWithLengthPrefix(final Digest digest,
            final byte[] bytes) {
        final int lenBits = bytes.length * 8;
        digest.update((byte) ((lenBits >> 8) & 0xff)); // high byte
        digest.update((byte) (lenBits & 0xff)); // low byte
        digest.update(bytes, 0, bytes.length);
    }

    /**
     * Finishes the message digest and signs it with the private key:
     * r = (e + x1) mod n for (x1, y1) = kG, s = (1 + d)^-1 (k - r d) mod n.
     *
     * @throws CryptoException in case of an error in the computation.
     */
    public byte[] sign()
    throws CryptoException {
        //@formatter:off
        final byte[]            hash =              finishDigest();
        final BigInteger        curveOrder =        domainParams.getN();
        final BigInteger        e =                 toBigInteger(hash);
        final BigInteger        d =                 ((KeyWithValue) key).getValue();
        final ECMultiplier      digestBase =        createDigest();
        //@formatter:on
        BigInteger r, s;

        do {
            BigInteger k;
            do {
                k = kCalculator.nextK();
                final ECPoint p = digestBase.multiply(domainParams.getG(), k).normalize();
                r = e.add(p.getAffineXCoord().toBigInteger()).mod(curveOrder);
            } while (r.equals(ZERO) || r.add(k).equals(curveOrder));

            final BigInteger dPlus1Inverse = BigIntegers.modOddInverse(curveOrder, d.add(ONE));
            s = dPlus1Inverse.multiply(k.subtract(r.multiply(d))).mod(curveOrder);
        } while (s.equals(ZERO));

        try {
            return decoder.encode(curveOrder, r, s);
        } catch (final Exception ex) {
            throw new CryptoException("unable to encode signature: " + ex.getMessage(), ex);
        }
    }

    /**
     * After finishing, the digest is reset and the prefix hash is fed back in, so the next message
     * starts with the same prefix.
     */
    public final byte[] finishDigest() {
        final var hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        resetDigest();

        return hash;
    }

    /**
     * When hashValue is null, the digest is left empty after the reset.
     */
    public void resetDigest() {
        digest.reset();

        if (hashValue != null) {
            digest.update(hashValue, 0, hashValue.length);
        }
    }

    public ECMultiplier createDigest() {
        return new FixedPointCombMultiplier();
    }

    /**
     * Verify the given signature.
     * 
     * @param signatureData the encoded signature to be verified.
     *
     * @return whether the signature was valid.
     */
    public boolean verifySignature(final byte[] signatureData) {
        // Any exception from decoding or verifying, including a malformed encoding or an
        // out-of-range value, yields false.
        try {
            final BigInteger[] sig = decoder.decode(domainParams.getN(), signatureData);

            return verifyValues(sig[0], sig[1]);
        } catch (final Exception ex) {
            return false;
        }
    }

    /**
     * Hashes the user id, the curve parameters, the base point and the public
     * point.
     *
     * @return the resulting hash
     */
    public final byte[] calculateHash(final byte[] userId) {
        // Resets first, so earlier digest input is discarded. The digest is left finished, and the
        // caller must feed the prefix back in.
        digest.reset();
        // H(LEN(ID) || ID || a || b || xG || yG || xA || yA)
        updateWithLengthPrefix(digest, userId); // "LEN(ID)"
        updateWithEncoded(digest, domainParams.getCurve().getA()); // "a"
        updateWithEncoded(digest, domainParams.getCurve().getB()); // "b"
        updateWithEncoded(digest, domainParams.getG().getAffineXCoord());
        updateWithEncoded(digest, domainParams.getG().getAffineYCoord());
        updateWithEncoded(digest, publicPoint.getAffineXCoord());
        updateWithEncoded(digest, publicPoint.getAffineYCoord());
        final var hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }

    public final void updateWithEncoded(final Digest digest,
            final ECFieldElement x) {
        final byte[] xBytes = x.getEncoded();
        digest.update(xBytes, 0, xBytes.length);
    }

    /**
     * Feeds the given bytes into the {@link Digest} with which this signer
     * object was configured.
     *
     * @param bytes the message to sign
     * @param offset the offset inside the message array
     * @param len the number of bytes to include in the digest.
     */
    public void updateDigest(final byte[] bytes, final int offset,
            final int len) {
        digest.update(bytes, offset, len);
    }

    /**
     * The range and t checks return false before finishDigest, so on those paths the digest is not
     * reset.
     */
    public final boolean verifyValues(final BigInteger r, final BigInteger s) {
        //@formatter:off
        final BigInteger       curveOrder =     domainParams.getN();

        //@formatter:on
        if (r.compareTo(ONE) < 0 || r.compareTo(curveOrder) >= 0 || s.compareTo(
            ONE) < 0 || s.compareTo(curveOrder) >= 0) {
            // r in the range [1,n-1]
            // s in the range [1,n-1]
            return false;
        }

        final BigInteger       e =              toBigInteger(finishDigest());
        // t = (r + s) mod n
        final BigInteger       t =              r.add(s).mod(curveOrder);

        // A t of zero drops the public-key term, so such signatures are refused.
        if (t.equals(ZERO)) {
            // "check  t == 0":
            return false;
        }

        final ECPoint          publicPoint =    ((ECPublicKeyParameters) key).getQ();
        // R' = s*G + t*P, normalized so the affine x coordinate can be read.
        final ECPoint          rPrime =
                ECAlgorithms.sumOfTwoMultiplies(
                    domainParams.getG(), s, publicPoint, t).normalize();

        if (rPrime.isInfinity()) {
            return false;
        }

        final BigInteger       rPrimeX =        rPrime.getAffineXCoord().toBigInteger();
        // Valid only when (e + x of R') mod n equals r.
        final BigInteger       check =          e.add(rPrimeX).mod(curveOrder);

        return check.equals(r); // "check r =? (e + R'x) mod n"
    }
}

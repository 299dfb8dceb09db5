package ecdsa;

import java.math.BigInteger;

import org.bouncycastle.crypto.CryptoException;

import codec.HexCodec;

import crypto.DigestSink;
import crypto.KeyParams;
import crypto.KeyParamsUtil;

import ec.DigestBase;
import ec.DigestImpl;
import ec.EcAlgorithms;
import ec.EcPoint;
import ec.EncodedBytes;

import hashing.Digest;

import app.math.keys.KeyBase;
import app.math.keys.KeyCurve;
import params.KeyPointHolder;
import params.KeyWithBytes;
import app.math.keys.KeyWithValue;
import params.KeyWrapper;

/**
 * Elliptic-curve signer whose digest is prefixed with a hash of the user id,
 * the curve parameters and the public key.
 */
public class EcdsaSigner implements ec.Signer {

    public Digest digest;
    public KeyBase key;
    public KeyCurve domainParams;
    public EcPoint publicPoint;
    public byte[] hashValue;
    public SignatureDecoder decoder;

    /**
     * Setup to sign or verify messages.
     * @param forSigning whether we want to sign
     * @param params the cipher parameters
     */
    public void init(final boolean forSigning, KeyParams params) {
        final byte[] userId;

        // A KeyWithBytes wrapper supplies the user id and the inner params. Otherwise a fixed
        // default id is used.
        if (params instanceof KeyWithBytes) {
            final KeyWithBytes withBytes = (KeyWithBytes) params;
            params = withBytes.getParams();
            userId = withBytes.getBytes();
        } else {
            userId = HexCodec.decode("31323334353637383132333435363738");
        }

        if (forSigning) {
            if (params instanceof KeyWrapper) {
                final KeyWrapper wrapper = (KeyWrapper) params;
                this.key = (KeyBase) wrapper.getKey();
                this.domainParams = key.getParameters();
                domainParams.getN();

                wrapper.prepare();
                throw null;

            } else {
                key = (KeyBase) params;
                domainParams = key.getParameters();
                domainParams.getN();

                KeyParamsUtil.fail();
                throw null;
            }
        } else {
            key = (KeyBase) params;
            domainParams = key.getParameters();
            publicPoint = ((KeyPointHolder) key).getPublicPoint();
            // publicPoint must be set before this call, because calculateHash reads it. The prefix
            // hash goes into the digest first so message bytes follow it.
            hashValue = calculateHash(userId);
            digest.update(hashValue, 0, hashValue.length);
        }
    }

    public BigInteger toBigInteger(final byte[] hashValue) {
        return new BigInteger(1, hashValue);
    }

    /**
     * Writes the length in bits as two big-endian bytes: a 16-byte id is 128 bits, giving 0x00
     * 0x80. Only the low 16 bits are written, so 8192 bytes gives 0x00 0x00.
     */
    public final void updateWithLengthPrefix(final DigestSink digest,
            final byte[] bytes) {
        final int lenBits = bytes.length * 8;
        digest.writeByte((byte) ((lenBits >> 8) & 0xff)); // high byte
        digest.writeByte((byte) (lenBits & 0xff)); // low byte
        digest.update(bytes, 0, bytes.length);
    }

    /**
     * Finishes the message digest and prepares the values used for signing
     * with the private key.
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
        final DigestBase        digestBase =        createDigest();
        //@formatter:on
        throw null;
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

    public DigestBase createDigest() {
        return new DigestImpl();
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

    public final void updateWithEncoded(final DigestSink digest,
            final EncodedBytes x) {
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

        final EcPoint          publicPoint =    ((KeyPointHolder) key).getPublicPoint();
        // R' = s*G + t*P, normalized so the affine x coordinate can be read.
        final EcPoint          rPrime =
                EcAlgorithms.sumOfTwoMultiplies(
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

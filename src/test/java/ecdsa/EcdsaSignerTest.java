/*
 * Checks EcdsaSigner on the sm2p256v1 curve with a random key pair made for each test instance.
 * Signatures made with an identity and a random source must verify through a fresh signer for each
 * check. Changed messages, identities or signature bytes must be rejected. A second test signs and
 * verifies with no identity, using the raw decoder on both sides. Bouncy Castle's SM2Signer serves
 * as an outside verifier.
 */
package ecdsa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.util.BigIntegers;
import org.junit.Test;

import app.math.keys.KeyWithValue;

public class EcdsaSignerTest {
    private final ECDomainParameters curve = new ECDomainParameters(GMNamedCurves.getByName("sm2p256v1"));
    private final SecureRandom random = new SecureRandom();
    /**
     * d is drawn uniformly from [1, n-1], the valid range for a private scalar. The public point
     * is d·G, normalized to affine coordinates.
     */
    private final BigInteger d = BigIntegers.createRandomInRange(BigInteger.ONE,
            curve.getN().subtract(BigInteger.ONE), random);
    private final KeyWithValue privateKey = new KeyWithValue(d, curve);
    private final ECPublicKeyParameters publicKey =
            new ECPublicKeyParameters(curve.getG().multiply(d).normalize(), curve);
    private final byte[] id = bytes("reader@example");

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A new signer for each call carries no digest state from earlier checks, and init(false, ...)
     * puts it in verify mode.
     */
    private static boolean verify(CipherParameters key, byte[] message, byte[] signature) {
        EcdsaSigner signer = new EcdsaSigner();
        signer.init(false, key);
        signer.updateDigest(message, 0, message.length);
        return signer.verifySignature(signature);
    }

    @Test
    public void signsWhatItVerifiesAndRefusesChanges() throws Exception {
        EcdsaSigner signer = new EcdsaSigner();
        signer.init(true, new ParametersWithID(new ParametersWithRandom(privateKey, random), id));
        byte[] message = bytes("chapter 12");
        signer.updateDigest(message, 0, message.length);
        byte[] signature = signer.sign();
        // the prefix hash is fed back after signing, so a second message signs as well
        signer.updateDigest(message, 0, 7);
        byte[] second = signer.sign();

        ParametersWithID verifyKey = new ParametersWithID(publicKey, id);
        assertTrue(verify(verifyKey, message, signature));
        // The first seven bytes of "chapter 12" are exactly "chapter", so second must verify
        // against that text.
        assertTrue(verify(verifyKey, bytes("chapter"), second));
        assertFalse(verify(verifyKey, bytes("chapter 13"), signature));
        assertFalse(verify(new ParametersWithID(publicKey, bytes("other@example")), message, signature));
        byte[] changed = signature.clone();
        changed[changed.length - 1] ^= 1;
        assertFalse(verify(verifyKey, message, changed));
        // Three bytes cannot decode as a signature, yet verifySignature must return false rather
        // than throw, since an exception would fail the test.
        assertFalse(verify(verifyKey, message, new byte[] {1, 2, 3}));

        // the standard's own verifier accepts it too
        SM2Signer standard = new SM2Signer();
        // SM2Signer built with its defaults hashes the id and message itself. Its acceptance means
        // EcdsaSigner builds the same digest and signature encoding.
        standard.init(false, verifyKey);
        standard.update(message, 0, message.length);
        assertTrue(standard.verifySignature(signature));
    }

    @Test
    public void withoutIdBothSidesUseTheDefaultId() throws Exception {
        EcdsaSigner signer = new EcdsaSigner();
        // Signer and verifier are both set to RawSignatureDecoder, so the signature bytes pass
        // between them in one form.
        signer.decoder = RawSignatureDecoder.INSTANCE;
        // The key has no ParametersWithID or random-source wrapper, and both sides are expected to
        // fall back to the same default id.
        signer.init(true, privateKey);
        byte[] message = bytes("text");
        signer.updateDigest(message, 0, message.length);
        byte[] signature = signer.sign();

        EcdsaSigner verifier = new EcdsaSigner();
        verifier.decoder = RawSignatureDecoder.INSTANCE;
        verifier.init(false, publicKey);
        verifier.updateDigest(message, 0, message.length);
        assertTrue(verifier.verifySignature(signature));
        // The helper's verifier gets this test's explicit id and keeps its default decoder, and it
        // must reject the signature.
        assertFalse(verify(new ParametersWithID(publicKey, id), message, signature));
    }
}

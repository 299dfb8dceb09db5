package ec;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;

/**
 * A signer as EcdsaSigner offers it: set up for signing or verifying, feed the message, then sign
 * or verify. Bouncy Castle's Signer names these steps differently, so this one is the project's.
 */
public interface Signer {
    void init(boolean forSigning, CipherParameters params);

    void updateDigest(byte[] bytes, int offset, int len);

    byte[] sign() throws CryptoException;

    boolean verifySignature(byte[] signatureData);
}

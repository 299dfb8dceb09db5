package app.crypto.signer;

/**
 * Interface with no methods, produced by ContentSignerBuilder.
 */
public interface ContentSigner {
}

/*
 * Builds a ContentSigner for an algorithm identifier, or throws OperatorCreationException.
 */
package app.crypto.signer;

import org.bouncycastle.operator.OperatorCreationException;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public interface ContentSignerBuilder {
    ContentSigner build(AlgorithmIdentifier info) throws OperatorCreationException;
}

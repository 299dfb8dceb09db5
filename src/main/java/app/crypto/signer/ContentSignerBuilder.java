package app.crypto.signer;

import org.bouncycastle.operator.OperatorCreationException;

import app.crypto.cert.CertificateInfo;

public interface ContentSignerBuilder {
    /**
     * Creates a ContentSigner for the certificate info, or throws OperatorCreationException.
     */
    ContentSigner build(CertificateInfo info) throws OperatorCreationException;
}

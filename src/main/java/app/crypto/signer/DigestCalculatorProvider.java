package app.crypto.signer;

import org.bouncycastle.operator.OperatorCreationException;

import app.crypto.cert.CertificateInfo;

public interface DigestCalculatorProvider {
    /**
     * Returns a StreamWrapper for the certificate info, or throws OperatorCreationException.
     */
    StreamWrapper get(CertificateInfo info) throws OperatorCreationException;
}

/*
 * Wraps a parsed X.509 certificate structure so it can be built from raw encoded bytes and
 * compared by value. Both equals and hashCode delegate to the wrapped Certificate, so wrappers
 * around equal certificates behave as equal map keys.
 */
package security.cert;

import java.io.IOException;

import org.bouncycastle.pkcs.PKCSIOException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/**
 * 包装证书
 */
public class CertificateWrapper {
    public static Extension[] emptyCertificates = new Extension[0];
    public Certificate certificate;

    public CertificateWrapper(byte[] bytes) throws IOException {
        this(parseCertificate(bytes));
    }

    public CertificateWrapper(Certificate certificateStructure) {
        this.certificate = certificateStructure;
    }

    /**
     * Decodes the bytes as one ASN.1 object and reads it as a Certificate. A ClassCastException or
     * IllegalArgumentException from either step is rethrown as a PKCSIOException with a
     * malformed-data message, so callers deal with IOException only.
     */
    public static Certificate parseCertificate(byte[] content) throws IOException {
        try {
            return Certificate.getInstance(ASN1Primitive.fromByteArray(content));
        } catch (ClassCastException e1) {
            throw new PKCSIOException("malformed data: " + e1.getMessage(), e1);
        } catch (IllegalArgumentException e2) {
            throw new PKCSIOException("malformed data: " + e2.getMessage(), e2);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CertificateWrapper)) {
            return false;
        }
        CertificateWrapper certWrapper = (CertificateWrapper) o;
        return this.getCertificate().equals(certWrapper.getCertificate());
    }

    @Override
    public int hashCode() {
        return this.getCertificate().hashCode();
    }

    /**
     * Reads the subject key from the to-be-signed part of the certificate.
     */
    public SubjectPublicKeyInfo getSubjectKeyInfo() {
        return certificate.getTBSCertificate().getSubjectPublicKeyInfo();
    }

    public Certificate getCertificate() {
        return certificate;
    }
}

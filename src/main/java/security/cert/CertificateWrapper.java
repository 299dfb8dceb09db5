package security.cert;

import java.io.IOException;

import org.bouncycastle.pkcs.PKCSIOException;

import security.asn1.CertData;
import security.asn1.CertEntry;
import security.encoding.Asn1Reader;
import security.key.PublicKeyInfo;

/**
 * 包装证书
 */
public class CertificateWrapper {
    public static CertEntry[] emptyCertificates = new CertEntry[0];
    public CertData certificate;

    public CertificateWrapper(byte[] bytes) throws IOException {
        this(parseCertificate(bytes));
    }

    public CertificateWrapper(CertData certificateStructure) {
        this.certificate = certificateStructure;
    }

    public static CertData parseCertificate(byte[] content) throws IOException {
        try {
            return CertData.getInstance(Asn1Reader.readObject(content));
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

    public PublicKeyInfo getSubjectKeyInfo() {
        return certificate.getTbsCertificate().getSubjectPublicKeyInfo();
    }

    public CertData getCertificate() {
        return certificate;
    }
}

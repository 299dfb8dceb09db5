/*
 * Builds a self-signed EC certificate with Bouncy Castle and checks that CertificateWrapper, given
 * its DER bytes, exposes the same subject key info, subject and serial number. It then checks that
 * a wrapper made from the parsed ASN.1 structure is equal to the byte-built one and has the same
 * hash. Last, it checks that well-formed ASN.1 that is not a certificate makes the byte
 * constructor throw PKCSIOException.
 */
package security.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCSIOException;
import org.junit.Test;

public class CertificateWrapperTest {
    @Test
    public void readsACertificateAndRefusesOtherStructures() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=Reader Test,O=Example");
        // Issuer and subject are the same name, and the pair's own private key signs it, so no
        // separate CA key is needed; serial 42 is checked back below.
        X509CertificateHolder holder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(42),
                new Date(0), new Date(2_000_000_000_000L), name, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withECDSA").build(pair.getPrivate()));

        CertificateWrapper wrapper = new CertificateWrapper(holder.getEncoded());
        assertEquals(holder.getSubjectPublicKeyInfo(), wrapper.getSubjectKeyInfo());
        assertEquals(name, wrapper.getCertificate().getSubject());
        assertEquals(BigInteger.valueOf(42), wrapper.getCertificate().getSerialNumber().getValue());
        // The second wrapper starts from the parsed structure instead of bytes, so the equality
        // and hash checks tie the two constructors to one result.
        CertificateWrapper same = new CertificateWrapper(holder.toASN1Structure());
        assertEquals(same, wrapper);
        assertEquals(same.hashCode(), wrapper.hashCode());

        try {
            // One INTEGER inside a SEQUENCE is valid DER but lacks every certificate field, so
            // parsing must throw; fail is reached only if the constructor returns.
            new CertificateWrapper(new DERSequence(new ASN1Integer(1)).getEncoded());
            fail("accepted");
        } catch (PKCSIOException expected) {
            // a one-element sequence is no certificate
        }
    }
}

/*
 * Builds an OkHttp client whose trust manager trusts only a freshly made CA certificate. It then
 * gives CertificateChainLoader a chain holding that CA plus an unrelated self-signed certificate,
 * and expects the loader to return the CA alone.
 */
package bundled;

import static org.junit.Assert.assertEquals;

import app.security.CertificateChainLoader;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.junit.Test;

/** The certificate-chain lambda copy against the real OkHttp. */
public class OkHttpCopiesTest {

    @Test
    public void chainLoaderCleansThePeerChainWithTheClientsCleaner() {
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        // Built without an issuer, so it is self-signed and cannot link to root.
        HeldCertificate stray = new HeldCertificate.Builder().build();
        HandshakeCertificates trust = new HandshakeCertificates.Builder().addTrustedCertificate(root.certificate()).build();
        OkHttpClient client = new OkHttpClient.Builder().sslSocketFactory(trust.sslSocketFactory(), trust.trustManager()).build();
        List<Certificate> chain = new CertificateChainLoader(client,
                Arrays.asList(root.certificate(), stray.certificate()), "example.test", 0).invoke();
        // The unrelated certificate must be dropped and the root kept, as a one-element list.
        assertEquals(Arrays.asList(root.certificate()), chain);
    }
}

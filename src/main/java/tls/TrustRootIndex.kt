/*
 * Finds the trusted CA certificate that signed a given certificate. Certificates are grouped by
 * subject name at construction. A lookup takes the group matching the certificate's issuer name
 * and returns the first member whose public key verifies the signature, or null if no group or key
 * fits.
 */
package tls

import java.security.cert.X509Certificate
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

internal class TrustRootIndex(
        vararg caCerts: X509Certificate
) : IssuerFinder {
    private val issuerToCerts: Map<X500Principal, LinkedHashSet<X509Certificate>>

    init {
        val map = mutableMapOf<X500Principal, LinkedHashSet<X509Certificate>>()

        caCerts.forEach {
            val linkedHashSet = map.getOrPut(it.subjectX500Principal) {
                LinkedHashSet()
            }
            // The set keeps insertion order, so candidates are tried in the order given, and an
            // equal certificate passed twice is stored once.
            linkedHashSet.add(it)
        }

        this.issuerToCerts = map
    }

    override fun findIssuerCertificate(certificate: X509Certificate): X509Certificate? {
        return issuerToCerts[certificate.issuerX500Principal]?.let { certs ->
            for (cert in certs) {
                try {
                    certificate.verify(cert.publicKey)
                    return cert
                } catch (e: Exception) {
                    // Not signed by this certificate, try the next one.
                }
            }
            return null
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is TrustRootIndex && other.issuerToCerts == this.issuerToCerts
    }

    override fun hashCode(): Int = this.issuerToCerts.hashCode()
}

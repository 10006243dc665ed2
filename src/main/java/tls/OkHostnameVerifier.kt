/*
 * Decides whether a TLS peer certificate is valid for a host name. The session overload takes the
 * first peer certificate and dispatches on whether the host parses as an IP address. IP hosts are
 * compared against IP subject alternative names and other hosts against DNS ones, with a wildcard
 * allowed only as the whole leftmost label.
 */
package tls

import Bi.utf8Size
import Le.canParseAsIpAddress
import z7.toCanonicalHost
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

internal object OkHostnameVerifier : HostnameVerifier {
    /**
     * Type tags compared with the first element of each subject alternative name entry.
     */
    private const val altIpa = 7
    private const val altDns = 2

    fun getSubjectAltNames(certificate: X509Certificate, keyType: Int): List<String> {
        try {
            val altNames = certificate.subjectAlternativeNames ?: return emptyList()
            val result = mutableListOf<String>()

            // Each entry is a list holding the type tag and then the value; shorter entries, other
            // types and null values are skipped, and a parsing failure yields no names at all.
            for (subjectAltName in altNames) {
                if (subjectAltName == null || subjectAltName.size < 2) continue

                val fieldType = subjectAltName[0] as? Int
                if (fieldType != keyType) continue

                val name = subjectAltName[1] ?: continue
                result += name as String
            }

            return result
        } catch (e: CertificateParsingException) {
            return emptyList()
        }
    }

    /**
     * A host is ASCII exactly when its char count equals its UTF-8 byte count; any other host, or
     * an SSLException while reading peer certificates, is rejected.
     */
    override fun verify(host: String, session: SSLSession): Boolean {
        // Only ASCII host names are verified.
        if (host.length == host.utf8Size().toInt()) {
            try {
                val certificates = session.peerCertificates
                return verify(host, certificates[0] as X509Certificate)
            } catch (e: SSLException) {
                return false
            }
        }
        return false
    }

    fun verify(host: String, certificate: X509Certificate): Boolean {
        return if (host.canParseAsIpAddress()) verifyIpAddress(host, certificate)
        else verifyHostname(host, certificate)
    }

    private fun verifyIpAddress(ipAddress: String, certificate: X509Certificate): Boolean {
        // Both sides go through toCanonicalHost, so the match does not depend on the raw text of
        // the address.
        return getSubjectAltNames(certificate, altIpa).any { it.toCanonicalHost() == ipAddress.toCanonicalHost() }
    }

    private fun verifyHostname(hostName: String, certificate: X509Certificate): Boolean {
        // Only ASCII names are lower-cased.
        val hostName = if (hostName.length == hostName.utf8Size().toInt()) hostName.lowercase(Locale.US) else hostName
        val altNames = getSubjectAltNames(certificate, altDns)
        for (altName in altNames) {
            if (verifyHostname(hostName, altName)) return true
        }

        return false
    }

    fun verifyHostname(hostName: String, altName: String): Boolean {
        // Basic sanity checks
        if (hostName.isEmpty() || hostName.startsWith(".") || hostName.endsWith("..") ||
            altName.isEmpty() || altName.startsWith(".") || altName.endsWith("..")
        ) {
            // Invalid domain name
            return false
        }

        // Treat both names as absolute domain names.
        var hostName = hostName
        // Appending the dot makes example.com and example.com. compare equal.
        if (!hostName.endsWith(".")) {
            hostName += "."
        }
        var altName = altName
        if (!altName.endsWith(".")) {
            altName += "."
        }
        // Only ASCII names are lower-cased.
        if (altName.length == altName.utf8Size().toInt()) {
            altName = altName.lowercase(Locale.US)
        }

        if ("*" !in altName) {
            // Simple, strict equality check.
            return hostName == altName
        }

        // Wildcard match.
        if (altName.startsWith("*.") && altName.indexOf('*', 1) == -1 && hostName.length >= altName.length && "*." != altName) {
            // Remove "*" and check suffix match including the '.':
            var suffix = altName.substring(1)
            // Example: alt *.example.com. gives suffix .example.com. Host foo.example.com. leaves
            // prefix foo, which has no dot, and matches. Host a.b.example.com. leaves a.b, which
            // contains a dot, so it fails.
            if (hostName.endsWith(suffix)) {
                val prefixLength = hostName.length - suffix.length
                // The wildcard must not match across labels.
                return prefixLength <= 0 || hostName.lastIndexOf('.', prefixLength - 1) == -1
            }
        }
        return false
    }
}

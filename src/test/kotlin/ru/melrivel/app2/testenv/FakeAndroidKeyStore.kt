/*
 * Registers a JCA provider named "AndroidKeyStore" that serves an in-memory KeyStore and an AES
 * KeyGenerator, both reading and writing the shared keys map. install adds the provider at most
 * once. A generator set up with a spec stores each new key under the spec's alias, so
 * KeyStore.getKey with that alias later returns the same key. Certificates are never kept, and
 * load and store do nothing, so keys exist only in the map.
 */
package ru.melrivel.app2.testenv

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test environment only: Robolectric has no "AndroidKeyStore" provider, which EncryptedSharedPreferences
 * (MasterKeys, Tink's Android keystore client) needs. An in-memory key store and AES key generator
 * under that name; the keys are plain AES keys that the JDK's own GCM cipher uses.
 */
object FakeAndroidKeyStore {
    /**
     * Keyed by alias and shared by every Store and AesKeyGenerator instance; only
     * engineDeleteEntry removes an entry, so keys stay for as long as this object is loaded.
     */
    val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // The check by name keeps repeated install calls from adding a second provider;
        // addProvider puts it last in preference, and it is reached by its name.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    /**
     * JCA creates the services from the class names registered here by reflection, so both SPIs
     * stay public nested classes with no-argument constructors.
     */
    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
        init {
            // KeyStore.getInstance("AndroidKeyStore") then yields Store, and
            // KeyGenerator.getInstance("AES", "AndroidKeyStore") yields AesKeyGenerator.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Reports the time of the call, not the time the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copied list, so entries added or removed during the enumeration don't
         * affect it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * A no-op, so the usual load(null) before first use succeeds.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        /**
         * Stays null until the spec init runs; a key generated without an alias is returned but
         * not stored.
         */
        private var alias: String? = null
        private var size = 256
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // KeyGenParameterSpec, read by reflection: the provider stays installed across
            // Robolectric sandboxes, whose android classes come from other class loaders.
            val spec = requireNotNull(params)
            // Any spec without getKeystoreAlias throws NoSuchMethodException, and a null alias
            // fails the String cast; a key size of zero or below keeps the current size.
            alias = spec.javaClass.getMethod("getKeystoreAlias").invoke(spec) as String
            (spec.javaClass.getMethod("getKeySize").invoke(spec) as Int).takeIf { it > 0 }?.let { size = it }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        override fun engineGenerateKey(): SecretKey {
            // The SecureRandom passed to init is ignored. The size is in bits: the default 256
            // gives 32 bytes, and 128 gives 16.
            val bytes = ByteArray(size / 8).also { SecureRandom().nextBytes(it) }
            return SecretKeySpec(bytes, "AES").also { key -> alias?.let { keys[it] = key } }
        }
    }
}

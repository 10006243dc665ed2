package va

import android.os.Bundle

/**
 * The key check of generated navigation arguments (fromBundle): sets the bundle's class loader to
 * the arguments class's loader, then tells whether the key is present. paramName names the
 * checked parameter.
 */
object BundleKeyChecker {

    @JvmStatic
    fun hasKey(bundle: Bundle, paramName: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}

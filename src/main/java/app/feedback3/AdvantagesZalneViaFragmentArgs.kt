/*
 * A navigation argument holder with one optional advantages string, rebuilt from a Bundle by
 * fromBundle.
 */
package app.feedback3

import androidx.navigation.NavArgs
import android.os.Bundle

data class AdvantagesZalneViaFragmentArgs(
        val advantages: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvantagesZalneViaFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this class's loader.
            bundle.classLoader = AdvantagesZalneViaFragmentArgs::class.java.classLoader
            val __advantages : String?
            if (bundle.containsKey("advantages")) {
                __advantages = bundle.getString("advantages")
            } else {
                __advantages = null
            }
            return AdvantagesZalneViaFragmentArgs(__advantages)
        }
    }
}

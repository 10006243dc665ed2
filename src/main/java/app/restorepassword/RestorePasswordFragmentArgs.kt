/*
 * Holds the restore-password screen's three optional string arguments and rebuilds them from a
 * navigation Bundle, where any missing key yields null.
 */
package app.restorepassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class RestorePasswordFragmentArgs(
    val code: String? = null,
    val helperText: String? = null,
    val source: String? = null
) : NavArgs {
    companion object {
        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestorePasswordFragmentArgs {
            // Sets the class loader before any read so that the Bundle unparcels its values with
            // this app's classes.
            bundle.setClassLoader(RestorePasswordFragmentArgs::class.java.classLoader)

            val code: String? = bundle.let {
                if (it.containsKey("code")) it.getString("code")
                else null
            }
            val helperText: String? = if (bundle.containsKey("helperText")) {
                bundle.getString("helperText")
            } else null

            val source: String? = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else null

            return RestorePasswordFragmentArgs(code, helperText, source)
        }
    }
}

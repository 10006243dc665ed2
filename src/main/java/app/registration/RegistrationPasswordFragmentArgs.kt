/*
 * Rebuilds the password screen's navigation arguments from a Bundle. Each of the three keys
 * becomes its string value, or null when the key is absent, which matches the constructor
 * defaults.
 */
package app.registration

import androidx.navigation.NavArgs
import android.os.Bundle

data class RegistrationPasswordFragmentArgs(
    val code: String? = null,
    val helperText: String? = null,
    val source: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationPasswordFragmentArgs {
            bundle.classLoader = RegistrationPasswordFragmentArgs::class.java.classLoader
            return RegistrationPasswordFragmentArgs(
                code = when {
                    // Because containsKey guards the read, a missing key and a key stored with a
                    // null value both end up as null.
                    bundle.containsKey("code") -> bundle.getString("code")
                    else -> null
                },
                helperText = when {
                    bundle.containsKey("helperText") -> bundle.getString("helperText")
                    else -> null
                },
                source = when {
                    bundle.containsKey("source") -> bundle.getString("source")
                    else -> null
                }
            )
        }
    }
}

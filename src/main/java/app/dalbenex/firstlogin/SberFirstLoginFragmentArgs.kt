/*
 * Holds the optional arguments of a first-login screen and rebuilds them from a Bundle. Each of
 * the three keys is read only when present and otherwise left null, matching the constructor
 * defaults.
 */
package app.dalbenex.firstlogin

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import navargs.NavArgsHelper
import java.io.Serializable
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode

data class SberFirstLoginFragmentArgs(
    val customTitle: String? = null,
    val dalbeNexCode: DataDalbeNexCode? = null,
    val source: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SberFirstLoginFragmentArgs {
            // Unlike the other two keys, whether customTitle is present is decided by
            // NavArgsHelper.prepareAndContains rather than by bundle.containsKey.
            val customTitle = if (NavArgsHelper.prepareAndContains(bundle, "bundle", SberFirstLoginFragmentArgs::class.java, "customTitle")) {
                bundle.getString("customTitle")
            } else {
                null
            }
            val dalbeNexCode = if (bundle.containsKey("dalbeNexCode")) {
                when {
                    // The test is on the class, not on the stored value, so it gives the same
                    // answer on every call; a stored value of another type fails the cast with
                    // ClassCastException.
                    Parcelable::class.java.isAssignableFrom(DataDalbeNexCode::class.java) ||
                            Serializable::class.java.isAssignableFrom(DataDalbeNexCode::class.java) -> {
                        // A present key holding null still yields a null dalbeNexCode.
                        bundle.get("dalbeNexCode") as DataDalbeNexCode?
                    }
                    else -> {
                        // Reached only when DataDalbeNexCode implements neither interface, and
                        // then any bundle holding the key fails.
                        throw UnsupportedOperationException(DataDalbeNexCode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            } else {
                null
            }
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else {
                null
            }
            return SberFirstLoginFragmentArgs(customTitle, dalbeNexCode, source)
        }
    }
}

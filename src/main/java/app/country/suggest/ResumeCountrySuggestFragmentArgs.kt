/*
 * Turns a navigation Bundle into a typed holder for one optional "query" string, read through
 * fromBundle.
 */
package app.country.suggest

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumeCountrySuggestFragmentArgs(
    val query: String? = null
) : NavArgs {
    companion object {
        @Suppress("unchecked_cast")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeCountrySuggestFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ResumeCountrySuggestFragmentArgs::class.java.classLoader)
            val __query: String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            return ResumeCountrySuggestFragmentArgs(__query)
        }
    }

}

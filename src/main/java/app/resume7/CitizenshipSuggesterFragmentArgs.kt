/*
 * Navigation arguments for the citizenship suggester screen, holding one optional query string.
 * fromBundle rebuilds them from a Bundle, and equality depends on the query alone.
 */
package app.resume7

import androidx.navigation.NavArgs
import navargs.NavArgsHelper
import android.os.Bundle

public data class CitizenshipSuggesterFragmentArgs(
    public val query: String? = null
) : NavArgs {
    public override fun toString(): String {
        return "CreateResumeCitizenshipSuggesterFragmentArgs(query=" + query + ")"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CitizenshipSuggesterFragmentArgs {
            val __query : String?
            if (NavArgsHelper.prepareAndContains(bundle, "bundle", CitizenshipSuggesterFragmentArgs::class.java, "query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            return CitizenshipSuggesterFragmentArgs(__query)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CitizenshipSuggesterFragmentArgs

        if (query != other.query) return false

        return true
    }

    public override fun hashCode(): Int {
        // A null query hashes to 0 through Kotlin's nullable hashCode extension, which matches
        // equals comparing query.
        return query.hashCode()
    }
}

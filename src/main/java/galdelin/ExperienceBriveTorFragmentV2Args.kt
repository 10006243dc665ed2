/*
 * Holds the optional query navigation argument for the V2 fragment, rebuilt from a Bundle by
 * fromBundle; equality, hash and string form use only query.
 */
package galdelin

import android.os.Bundle
import androidx.navigation.NavArgs

class ExperienceBriveTorFragmentV2Args @JvmOverloads constructor(val query: String? = null) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ExperienceBriveTorFragmentV2Args) {
            return false
        }
        return query == other.query
    }

    override fun hashCode(): Int {
        val str = query
        // A null query hashes to 0, so two args without a query match in equals and hash.
        if (str == null) {
            return 0
        }
        return str.hashCode()
    }

    override fun toString(): String {
        return "ExperienceBriveTorFragmentV2Args(query=$query)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperienceBriveTorFragmentV2Args {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ExperienceBriveTorFragmentV2Args::class.java.classLoader)
            // A missing key and a stored null both end as a null query, like the default.
            val query = if (bundle.containsKey("query")) bundle.getString("query") else null
            return ExperienceBriveTorFragmentV2Args(query)
        }
    }
}

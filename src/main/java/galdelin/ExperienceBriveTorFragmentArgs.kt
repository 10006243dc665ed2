/*
 * Holds the optional query navigation argument, rebuilt from a Bundle by fromBundle; equality,
 * hash and string form depend on query alone.
 */
package galdelin

import android.os.Bundle
import androidx.navigation.NavArgs

class ExperienceBriveTorFragmentArgs @JvmOverloads constructor(val query: String? = null) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ExperienceBriveTorFragmentArgs) {
            return false
        }
        return query == other.query
    }

    override fun hashCode(): Int {
        val str = query
        // A null query hashes to 0, and two args without a query compare equal.
        if (str == null) {
            return 0
        }
        return str.hashCode()
    }

    override fun toString(): String {
        return "ExperienceBriveTorFragmentArgs(query=$query)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExperienceBriveTorFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ExperienceBriveTorFragmentArgs::class.java.classLoader)
            // Both a missing key and a stored null give a null query, matching the constructor
            // default.
            val query = if (bundle.containsKey("query")) bundle.getString("query") else null
            return ExperienceBriveTorFragmentArgs(query)
        }
    }
}

/*
 * Carries an optional query string for the resume city picker through a Bundle; fromBundle returns
 * null when the key is absent, and toBundle always writes the key, even for a null query.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ResumeCitySuggesterFragmentArgs(
    val query: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeCitySuggesterFragmentArgs {
            // The class loader is set before reading, as in the other argument classes.
            bundle.classLoader = ResumeCitySuggesterFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            return ResumeCitySuggesterFragmentArgs(__query)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("query", this.query)
        return __result
    }
}

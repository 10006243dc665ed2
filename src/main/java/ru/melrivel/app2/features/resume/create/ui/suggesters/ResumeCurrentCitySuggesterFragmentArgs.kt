/*
 * Packs an optional search query for the current-city suggester into a Bundle under the key
 * "query" and rebuilds it, so toBundle and fromBundle round-trip one field.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumeCurrentCitySuggesterFragmentArgs(
    val query: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().let {
        it.putString("query", this.query)
        return@let it
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeCurrentCitySuggesterFragmentArgs {
            bundle.classLoader = ResumeCurrentCitySuggesterFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            return ResumeCurrentCitySuggesterFragmentArgs(__query)
        }
    }
}

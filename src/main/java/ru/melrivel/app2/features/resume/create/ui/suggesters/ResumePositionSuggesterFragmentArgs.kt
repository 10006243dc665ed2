/*
 * Carries the optional query for the position suggester as a Bundle entry keyed "query", written
 * by toBundle and read back by fromBundle.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResumePositionSuggesterFragmentArgs(
    val query: String? = null
) : NavArgs {
    fun toBundle(): Bundle = Bundle().let {
        it.putString("query", this.query)
        return@let it
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumePositionSuggesterFragmentArgs {
            bundle.classLoader = ResumePositionSuggesterFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                __query = null
            }
            return ResumePositionSuggesterFragmentArgs(__query)
        }
    }
}

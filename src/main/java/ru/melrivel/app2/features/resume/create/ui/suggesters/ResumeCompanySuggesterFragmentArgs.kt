/*
 * Carries the optional search query for the company suggester screen between a navigation argument
 * Bundle and a data class, using the "query" key in both directions.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs
import va.BundleKeyChecker

data class ResumeCompanySuggesterFragmentArgs(

    val query: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeCompanySuggesterFragmentArgs {
            // When the key check fails, query stays null, the same as the constructor default.
            return ResumeCompanySuggesterFragmentArgs(
                query = if (BundleKeyChecker.hasKey(
                        bundle,
                        "bundle",
                        ResumeCompanySuggesterFragmentArgs::class.java,
                        "query"
                    )
                ) bundle.getString("query") else null
            )
        }
    }

    fun toBundle(): Bundle = Bundle().apply { putString("query", query) }
}

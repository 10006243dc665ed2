/*
 * Holds the optional query for the country suggester and moves it to and from a Bundle under the
 * "query" key.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import androidx.navigation.NavArgs
import va.BundleKeyChecker

data class ResumeCountrySuggestFragmentArgs(

    val query: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeCountrySuggestFragmentArgs {
            return ResumeCountrySuggestFragmentArgs(
                query = if (BundleKeyChecker.hasKey(
                        bundle,
                        "bundle",
                        ResumeCountrySuggestFragmentArgs::class.java,
                        "query"
                    )
                ) bundle.getString("query") else null
            )
        }
    }

    /**
     * A null query is still stored under the key, so a round trip through fromBundle gives null
     * back.
     */
    fun toBundle(): Bundle = Bundle().apply { putString("query", query) }
}

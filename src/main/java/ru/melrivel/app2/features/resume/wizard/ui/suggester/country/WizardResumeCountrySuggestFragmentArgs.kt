/*
 * Passes an optional query to a navigation destination as arguments; toBundle and fromBundle
 * round-trip it through a Bundle under the shared "query" key.
 */
package ru.melrivel.app2.features.resume.wizard.ui.suggester.country

import android.os.Bundle
import androidx.navigation.NavArgs

data class WizardResumeCountrySuggestFragmentArgs(
    val query: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null query is still written, so the key is present and fromBundle returns null for it.
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WizardResumeCountrySuggestFragmentArgs {
            bundle.setClassLoader(WizardResumeCountrySuggestFragmentArgs::class.java.classLoader)
            return WizardResumeCountrySuggestFragmentArgs(
                query = if (bundle.containsKey("query")) bundle.getString("query") else null
            )
        }
    }
}

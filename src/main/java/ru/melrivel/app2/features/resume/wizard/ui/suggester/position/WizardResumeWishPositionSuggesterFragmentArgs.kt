/*
 * Wraps an optional query as navigation arguments for a destination, converting to and from a
 * Bundle whose single "query" entry holds the value.
 */
package ru.melrivel.app2.features.resume.wizard.ui.suggester.position

import android.os.Bundle
import androidx.navigation.NavArgs

data class WizardResumeWishPositionSuggesterFragmentArgs(
    val query: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WizardResumeWishPositionSuggesterFragmentArgs {
            bundle.setClassLoader(WizardResumeWishPositionSuggesterFragmentArgs::class.java.classLoader)
            // Without a "query" key the args fall back to null, the same as the constructor
            // default.
            return WizardResumeWishPositionSuggesterFragmentArgs(
                query = if (bundle.containsKey("query")) bundle.getString("query") else null
            )
        }
    }
}

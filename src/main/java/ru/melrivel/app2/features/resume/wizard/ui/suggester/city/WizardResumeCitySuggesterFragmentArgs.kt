/*
 * Carries an optional query string to a navigation destination: toBundle stores it under the
 * "query" key and fromBundle reads it back, so the two must agree on that key.
 */
package ru.melrivel.app2.features.resume.wizard.ui.suggester.city

import android.os.Bundle
import androidx.navigation.NavArgs

data class WizardResumeCitySuggesterFragmentArgs(
    val query: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("query", this.query)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WizardResumeCitySuggesterFragmentArgs {
            bundle.setClassLoader(WizardResumeCitySuggesterFragmentArgs::class.java.classLoader)
            // An absent key gives null, matching the constructor default.
            return WizardResumeCitySuggesterFragmentArgs(
                query = if (bundle.containsKey("query")) bundle.getString("query") else null
            )
        }
    }
}

/*
 * Builds the navigation action from the languages screen to the foreign-language editor, packing a
 * nullable id string into the argument bundle.
 */
package ru.melrivel.app2.ui.screen.cv_languages.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.melrivel.app2.R

class CvEditLanguagesFragmentDirections private constructor() {
    private data class ActionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(
        val id: String?,
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // A null id is stored as a null string under the same key rather than left out.
            result.putString("id", this.id)
            return result
        }

        override val actionId: Int get() =
            R.id.action_cvEditLanguagesFragment_to_cvEditForeignLanguageFragment
    }

    companion object {
        fun actionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(id: String?):
                NavDirections = ActionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(id)
    }
}

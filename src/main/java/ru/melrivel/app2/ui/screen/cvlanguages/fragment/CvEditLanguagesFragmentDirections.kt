/*
 * Builds the NavDirections for the one action leading from the languages screen to the
 * foreign-language editor. The private constructor and private data class leave the companion
 * factory as the only way to get an instance, and it packs the nullable id under the key "id".
 */
package ru.melrivel.app2.ui.screen.cvlanguages.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.melrivel.app2.R

class CvEditLanguagesFragmentDirections private constructor() {
    private data class ActionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(
        val id: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_cvEditLanguagesFragment_to_cvEditForeignLanguageFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null id is still written, so the key is present with a null value.
                result.putString("id", this.id)
                return result
            }
    }

    companion object {
        fun actionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(id: String?): NavDirections =
                ActionCvEditLanguagesFragmentToCvEditForeignLanguageFragment(id)
    }
}

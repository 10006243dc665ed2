/*
 * Shows the selected education level in the education level field by formatting its name, and
 * clears the text when the level or its name is null.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import formatters.LanguageNameFormatter
import ru.melrivel.app2.components.models.education.DataEducationLevel

internal class ProfileSettingsFragmentInitObservers34(
    private val fragment: ProfileSettingsFragment
) : (DataEducationLevel?) -> Unit {
    override fun invoke(value: DataEducationLevel?) {
        fragment.binding.educationLevelContent.text =
            value?.educationLevelName?.let(LanguageNameFormatter::formatLanguagesList)
    }
}

/*
 * Forwards the chosen education level straight to the fragment's view model; unlike the click
 * actions, it logs no analytics event.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import ru.melrivel.app2.components.models.education.DataEducationLevel

internal class EducationLevelSelectedAction(
    private val fragment: ProfileSettingsFragment
) : (DataEducationLevel) -> Unit {

    override fun invoke(level: DataEducationLevel) {
        fragment.viewModel.onEducationLevelSelected(level)
    }
}

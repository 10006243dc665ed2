/*
 * Logs the experience-add click, then calls the view model's work experience handler with null
 * rather than a position.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class ExperienceAddClickAction(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EXPERIENCE-ADD")
        fragment.viewModel.onWorkExperienceClick(null)
    }
}

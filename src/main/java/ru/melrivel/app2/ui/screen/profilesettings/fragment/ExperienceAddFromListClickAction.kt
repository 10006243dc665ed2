/*
 * Sends the same analytics event and null view model call as ExperienceAddClickAction, so both
 * entry points behave identically.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class ExperienceAddFromListClickAction(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EXPERIENCE-ADD")
        fragment.viewModel.onWorkExperienceClick(null)
    }
}

/*
 * Logs the education-add click, then calls the view model's education handler with null instead of
 * a position.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class EducationAddClickAction(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EDUCATION-ADD")
        fragment.viewModel.onEducationClick(null)
    }
}

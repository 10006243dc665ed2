/*
 * Logs the experience-edit click, then hands the position fixed at construction to the view
 * model's work experience handler.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class ExperienceEditClickAction(
    private val fragment: ProfileSettingsFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EXPERIENCE-EDIT")
        fragment.viewModel.onWorkExperienceClick(position)
    }
}

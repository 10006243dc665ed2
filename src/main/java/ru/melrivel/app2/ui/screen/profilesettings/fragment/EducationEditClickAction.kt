/*
 * Logs the education-edit click, then passes the position fixed at construction to the view
 * model's education handler.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class EducationEditClickAction(
    private val fragment: ProfileSettingsFragment,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        fragment.analytics.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EDUCATION-EDIT")
        fragment.viewModel.onEducationClick(position)
    }
}

/*
 * Click handler for the empty education item: logs the education-add event, then calls
 * editEducation with null as the argument.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class ProfileSettingsFragmentOnEducationsUpdatedDataList1(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.tracker.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EDUCATION-ADD")
        fragment.viewModel.editEducation(null)
    }
}

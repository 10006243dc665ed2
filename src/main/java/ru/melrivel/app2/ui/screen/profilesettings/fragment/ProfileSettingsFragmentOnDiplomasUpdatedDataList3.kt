/*
 * Click handler for the diplomas add item: logs the same certificate-add event as the empty item,
 * then calls editCertificate with null.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class ProfileSettingsFragmentOnDiplomasUpdatedDataList3(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.tracker.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_CERTIFICATE-ADD")
        fragment.viewModel.editCertificate(null)
    }
}

/*
 * Click handler for the empty diplomas item: logs the certificate-add event, then calls
 * editCertificate with null as the id.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class ProfileSettingsFragmentOnDiplomasUpdatedDataList1(
    private val fragment: ProfileSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.tracker.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_CERTIFICATE-ADD")
        fragment.viewModel.editCertificate(null)
    }
}

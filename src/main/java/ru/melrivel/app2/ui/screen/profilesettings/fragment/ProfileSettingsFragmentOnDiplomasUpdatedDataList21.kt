/*
 * Click handler for a diploma item: logs the certificate-edit event, then calls editCertificate
 * with the id of the certificate it was created for.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import ru.melrivel.app2.components.models.resume.Certificate

internal class ProfileSettingsFragmentOnDiplomasUpdatedDataList21(
    private val fragment: ProfileSettingsFragment,
    private val certificate: Certificate
) : () -> Unit {
    override fun invoke() {
        fragment.tracker.logEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_CERTIFICATE-EDIT")
        fragment.viewModel.editCertificate(certificate.id)
    }
}

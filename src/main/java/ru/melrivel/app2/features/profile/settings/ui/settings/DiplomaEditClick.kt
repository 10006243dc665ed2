/*
 * Logs the certificate edit event and passes the tapped diploma's id to setExperience, where the
 * add handlers pass null.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import ru.melrivel.app2.components.models.resume.Certificate

/** Нажатие на диплом */
private class DiplomaEditClick(
    private val fragment: ProfileSettingsFragment,
    private val diploma: Certificate,
) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.track(
            fragment.settings,
            "PROFILE-SETTINGS",
            "PROFILE-SETTINGS_CLICK_CERTIFICATE-EDIT",
        )
        fragment.viewModel.setExperience(diploma.id)
    }

}

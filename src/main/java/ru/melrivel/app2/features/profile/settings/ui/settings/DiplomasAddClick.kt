/*
 * Logs the certificate add event and calls setExperience with null. EmptyDiplomasAddClick logs the
 * same event and makes the same call.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker

/** При нажатии на "добавить диплом" */
private class DiplomasAddClick(
    private val fragment: ProfileSettingsFragment,
) : () -> Unit {

    override fun invoke() {
        AnalyticsTracker.track(
            fragment.settings,
            "PROFILE-SETTINGS",
            "PROFILE-SETTINGS_CLICK_CERTIFICATE-ADD",
        )
        fragment.viewModel.setExperience(null)
    }

}

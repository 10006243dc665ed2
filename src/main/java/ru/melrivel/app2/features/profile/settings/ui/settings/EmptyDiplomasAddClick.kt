/*
 * Handles the add tap in the empty-diplomas hint. It logs the same certificate add event as
 * DiplomasAddClick and also calls setExperience with null.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker

/** При нажатии на "добавить диплом" при отсутствии дипломов */
private class EmptyDiplomasAddClick(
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

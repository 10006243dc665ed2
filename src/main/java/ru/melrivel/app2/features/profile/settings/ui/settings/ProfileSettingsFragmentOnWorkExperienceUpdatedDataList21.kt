/*
 * Per-row click handler: it logs PROFILE-SETTINGS_CLICK_EXPERIENCE-EDIT, then passes its captured
 * itemIndex to viewModel.setEducationYear, so the index is fixed when the handler is created.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class ProfileSettingsFragmentOnWorkExperienceUpdatedDataList21(
    @JvmField val `fragment`: ProfileSettingsFragment,
    @JvmField val itemIndex: Int
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    AnalyticsTracker.AnalyticsEvents.track(`fragment`.settings, "PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EXPERIENCE-EDIT")
    `fragment`.viewModel.setEducationYear(itemIndex)
  }
}

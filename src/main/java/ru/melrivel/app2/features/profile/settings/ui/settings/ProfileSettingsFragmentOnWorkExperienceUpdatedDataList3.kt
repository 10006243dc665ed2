/*
 * Does the same as the first work-experience handler: it logs
 * PROFILE-SETTINGS_CLICK_EXPERIENCE-ADD through the fragment's settings and calls
 * viewModel.setEducationYear with null.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class ProfileSettingsFragmentOnWorkExperienceUpdatedDataList3(
    @JvmField val `fragment`: ProfileSettingsFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    AnalyticsTracker.AnalyticsEvents.track(`fragment`.settings, "PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EXPERIENCE-ADD")
    `fragment`.viewModel.setEducationYear(null)
  }
}

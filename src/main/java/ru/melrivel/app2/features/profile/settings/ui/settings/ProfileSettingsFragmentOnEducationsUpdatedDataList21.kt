/*
 * Per-row click handler: it logs PROFILE-SETTINGS_CLICK_EDUCATION-EDIT, then passes the captured
 * itemIndex to viewModel.setBirthYear, so each list row needs its own instance.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class ProfileSettingsFragmentOnEducationsUpdatedDataList21(
    @JvmField val `fragment`: ProfileSettingsFragment,
    @JvmField val itemIndex: Int
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    AnalyticsTracker.AnalyticsEvents.track(`fragment`.settings, "PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EDUCATION-EDIT")
    `fragment`.viewModel.setBirthYear(itemIndex)
  }
}

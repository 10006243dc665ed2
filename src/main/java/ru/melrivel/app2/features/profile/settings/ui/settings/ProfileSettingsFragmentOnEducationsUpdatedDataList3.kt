/*
 * Does the same as the first education handler: it logs PROFILE-SETTINGS_CLICK_EDUCATION-ADD
 * through the fragment's settings, then calls viewModel.setBirthYear with null.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class ProfileSettingsFragmentOnEducationsUpdatedDataList3(
    @JvmField val `fragment`: ProfileSettingsFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    AnalyticsTracker.AnalyticsEvents.track(`fragment`.settings, "PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_EDUCATION-ADD")
    `fragment`.viewModel.setBirthYear(null)
  }
}

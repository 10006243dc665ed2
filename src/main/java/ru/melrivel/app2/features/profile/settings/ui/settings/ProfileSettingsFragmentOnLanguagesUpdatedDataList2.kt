/*
 * Logs PROFILE-SETTINGS_CLICK_LANGUAGE-EDIT, then calls viewModel.showPasswordDialog; it captures
 * no index, so every edit click leads to the same call.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class ProfileSettingsFragmentOnLanguagesUpdatedDataList2(
    @JvmField val `fragment`: ProfileSettingsFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    AnalyticsTracker.AnalyticsEvents.track(`fragment`.settings, "PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_LANGUAGE-EDIT")
    `fragment`.viewModel.showPasswordDialog()
  }
}

/*
 * Click handler with no arguments: it logs PROFILE-SETTINGS_CLICK_LANGUAGE-ADD through the
 * fragment's settings, then asks the view model to show the password dialog.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class ProfileSettingsFragmentOnLanguagesUpdatedDataList1(
    @JvmField val `fragment`: ProfileSettingsFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    AnalyticsTracker.AnalyticsEvents.track(`fragment`.settings, "PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_LANGUAGE-ADD")
    `fragment`.viewModel.showPasswordDialog()
  }
}

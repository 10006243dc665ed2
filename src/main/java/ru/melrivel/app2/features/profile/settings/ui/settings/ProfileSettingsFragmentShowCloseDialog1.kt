/*
 * Handler for the cancel choice of the save popup: it logs
 * PROFILE-SETTINGS-SAVE-POPUP_CLICK_CANCEL through the fragment's settings, then calls
 * viewModel.openResumeList.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import app.analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class ProfileSettingsFragmentShowCloseDialog1(
    @JvmField val `fragment`: ProfileSettingsFragment
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    AnalyticsTracker.AnalyticsEvents.track(`fragment`.settings, "PROFILE-SETTINGS", "PROFILE-SETTINGS-SAVE-POPUP_CLICK_CANCEL")
    `fragment`.viewModel.openResumeList()
  }
}

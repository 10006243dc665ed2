/*
 * Two-argument callback for notification toggles: it first passes the subscription id and the new
 * state to viewModel.setSubscription, then reports ids 60 to 63 to analytics with the state as a
 * flag.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import kotlin.jvm.internal.Lambda

internal class ProfileSettingsFragmentOnNotifications11(
    @JvmField val `fragment`: ProfileSettingsFragment
) : Lambda<Unit>(2), Function2<Int, Boolean, Unit> {
  override fun invoke(p1: Int, p2: Boolean) {
          `fragment`.viewModel.setSubscription(p1, p2)
        val settings = `fragment`.settings
        // Only the known push subscription ids are reported to analytics
        when (p1) {
          // For example, p1 = 61 and p2 = true send the PUSH-VIEWS event with push-views mapped to
          // true, while p1 = 64 sends no event at all.
          60 -> settings.sendEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_NOTIFICATION-PUSH-INVITATIONS", mapOf(Pair("push-invitations", p2)))
          61 -> settings.sendEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_NOTIFICATION-PUSH-VIEWS", mapOf(Pair("push-views", p2)))
          62 -> settings.sendEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_NOTIFICATION-PUSH-VACANCIES", mapOf(Pair("push-vacancies", p2)))
          63 -> settings.sendEvent("PROFILE-SETTINGS", "PROFILE-SETTINGS_CLICK_NOTIFICATION-PUSH-RECOMMENDATIONS", mapOf(Pair("push-recommendations", p2)))
        }
      }
}

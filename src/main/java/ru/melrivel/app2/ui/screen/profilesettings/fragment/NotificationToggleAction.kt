/*
 * Passes every notification toggle to the view model, then logs an analytics event only for ids 60
 * to 63, each with its own parameter name and event.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class NotificationToggleAction(
    private val fragment: ProfileSettingsFragment
) : (Int, Boolean) -> Unit {

    override fun invoke(id: Int, value: Boolean) {
        // Runs before the id check, so unknown ids still reach the view model and skip only the
        // logging.
        fragment.viewModel.onNotificationChanged(id, value)
        // Only known notification ids are reported to analytics
        val (name, eventName: String) = when (id) {
            60 -> ("push-invitations" to "PROFILE-SETTINGS_CLICK_NOTIFICATION-PUSH-INVITATIONS")
            61 -> ("push-views" to "PROFILE-SETTINGS_CLICK_NOTIFICATION-PUSH-VIEWS")
            62 -> ("push-vacancies" to "PROFILE-SETTINGS_CLICK_NOTIFICATION-PUSH-VACANCIES")
            63 -> ("push-recommendations" to "PROFILE-SETTINGS_CLICK_NOTIFICATION-PUSH-RECOMMENDATIONS")
            else -> return
        }
        // For example, id 61 set to true logs the push-views event with the parameter
        // push-views=true.
        fragment.analytics.logEvent("PROFILE-SETTINGS", eventName, mapOf(name to value))
    }
}

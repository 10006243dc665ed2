/*
 * Holds the notification list and the selected set, both empty by default, as immutable screen
 * state.
 */
package app.profile.settings

import ru.melrivel.app2.features.profile.settings.domain.entity.NotificationItemData

data class ProfileNotificationsSettingsState(
    val notifications: List<NotificationItemData> = listOf(),
    val selectedNotifications: Set<Int> = setOf(),
)

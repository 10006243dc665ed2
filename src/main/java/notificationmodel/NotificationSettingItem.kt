package notificationmodel

/**
 * One notification setting to save: its id and whether it is on.
 */
data class NotificationSettingItem(
    val id: Int,
    val isEnabled: Boolean
)

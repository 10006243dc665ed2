/*
 * One notification toggle; NotificationItem's switch writes isChecked in place.
 */
package ru.melrivel.app2.ui.screen.profile_settings.fragment.item

data class NotificationItemData(
    val name: String,
    val id: Int,
    var isChecked: Boolean
)

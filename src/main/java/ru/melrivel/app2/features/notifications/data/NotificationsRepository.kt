package ru.melrivel.app2.features.notifications.data

/**
 * The stored push notifications as the notifications screen changes them.
 */
interface NotificationsRepository {

    /**
     * Marks the stored notification with this id as read; the storage flow then emits the list
     * with it read.
     */
    suspend fun markAsRead(id: Int)
}

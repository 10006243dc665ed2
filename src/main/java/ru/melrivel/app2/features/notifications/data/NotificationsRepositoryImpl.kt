package ru.melrivel.app2.features.notifications.data

import storage.PushStorage

/**
 * The notifications screen's data over the app's push storage: its list flow and marking as read.
 */
class NotificationsRepositoryImpl(private val pushStorage: PushStorage) :
    NotificationsRepository, NotificationsStorageProvider {

    override val storage: NotificationsStorage = object : NotificationsStorage {
        override val storageFlow = pushStorage.getNotificationsFlow()
    }

    override suspend fun markAsRead(id: Int) = pushStorage.markPushNotificationRead(id)
}

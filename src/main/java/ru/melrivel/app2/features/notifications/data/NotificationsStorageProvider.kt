package ru.melrivel.app2.features.notifications.data

import kotlinx.coroutines.flow.Flow
import notification.PushNotification

/**
 * Gives the notifications screen the storage of received push notifications.
 */
interface NotificationsStorageProvider {

    val storage: NotificationsStorage
}

/**
 * The received push notifications; storageFlow emits the whole list again after every change.
 */
interface NotificationsStorage {

    val storageFlow: Flow<List<PushNotification>>
}

/*
 * Keeps all push notifications as one JSON list under a single DataStore string key. Each change
 * reads the current list once from the notifications flow, modifies it and writes the whole list
 * back, and clearing writes an empty list.
 */
package ru.melrivel.app2.shared.storage.push

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.first
import notification.PushNotification
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.shared.debug.storage.DebugStorageFlow
import storage.PushStorage

class PushNotificationStorageImpl(
    private val dataStore: DataStore<Preferences>
) : PushStorage {

    val key = stringPreferencesKey("push notifications")

    val gson = GsonBuilder()
        .registerTypeAdapter(PushMessageData::class.java, PushMessageDataCreator())
        .registerTypeAdapter(PushNotification::class.java, PushNotificationCreator())
        .create()

    override suspend fun savePushNotification(notification: PushNotification) {
        // The new notification is appended at the end, and no check is made for an existing entry
        // with the same id.
        val notifications = getNotificationsFlow().first() + notification
        savePushNotifications(notifications)
    }

    override suspend fun markPushNotificationRead(notificationId: Int) {
        val notifications = getNotificationsFlow().first()
        // `markAsRead` changes the elements in place, which is why saving the same list afterwards
        // stores the change. Every entry with a matching id is marked, and the list is still
        // rewritten when nothing matches.
        notifications.forEach {
            if (it.id == notificationId) {
                it.markAsRead()
            }
        }
        savePushNotifications(notifications)
    }

    override fun getNotificationsFlow() = DebugStorageFlow(dataStore.data, this, 1)

    override suspend fun clear() {
        savePushNotifications(listOf())
    }

    private suspend fun savePushNotifications(notifications: List<PushNotification>) {
        // The serialized list replaces the previous value entirely.
        dataStore.edit { it[key] = gson.toJson(notifications) }
    }
}

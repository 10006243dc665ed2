package ru.melrivel.app2.shared.debug.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import notification.PushNotification
import ru.melrivel.app2.shared.storage.push.PushNotificationStorageImpl

/**
 * The list a storage keeps in its data store, read again from every preferences snapshot; [kind] 1
 * (the push notification list, the only kind read this way) reads [storage]'s JSON array under its
 * key, an absent key giving an empty list.
 */
class DebugStorageFlow(
    data: Flow<Preferences>,
    storage: PushNotificationStorageImpl,
    val kind: Int
) : Flow<List<PushNotification>> by data.map({ preferences ->
    preferences[storage.key]
        ?.let { json -> storage.gson.fromJson(json, Array<PushNotification>::class.java).toList() }
        .orEmpty()
})

/*
 * Gives Gson a starting `PushNotification` with id -1, empty message data and the current time in
 * milliseconds, whose fields Gson then fills from JSON.
 */
package ru.melrivel.app2.shared.storage.push

import com.google.gson.InstanceCreator
import notification.PushNotification
import ru.melrivel.app2.components.models.notifications.PushMessageData
import java.lang.reflect.Type
import java.util.Date

class PushNotificationCreator : InstanceCreator<PushNotification> {
    override fun createInstance(type: Type?): PushNotification {
        return PushNotification(-1, PushMessageData(emptyMap()), Date().time)
    }
}

/*
 * Supplies Gson with a default PushNotification to fill while deserializing, so any fields missing
 * from the JSON keep these values.
 */
package ru.melrivel.app2.shared.storage.push

import com.google.gson.InstanceCreator
import notification.PushNotification
import ru.melrivel.app2.components.models.notifications.PushMessageData
import java.lang.reflect.Type
import java.util.Date

internal class PushMessageCreator : InstanceCreator<PushNotification> {

    override fun createInstance(type: Type?): PushNotification {
        // The type is ignored, and each call builds a new instance stamped with the current epoch
        // milliseconds.
        return  PushNotification(
            -1,
            PushMessageData(emptyMap()),
            Date().time
            )
    }

}

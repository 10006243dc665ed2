/*
 * Gives Gson a `PushMessageData` with an empty map to start from, so Gson can build that type
 * without a no-argument constructor.
 */
package ru.melrivel.app2.shared.storage.push

import com.google.gson.InstanceCreator
import ru.melrivel.app2.components.models.notifications.PushMessageData
import java.lang.reflect.Type

class PushMessageDataCreator : InstanceCreator<PushMessageData> {
    override fun createInstance(type: Type?): PushMessageData {
        return PushMessageData(emptyMap())
    }
}

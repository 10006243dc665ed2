/*
 * Holds a notification sender's optional name and avatar, filled from the v3 sender response with
 * both fields copied as they are.
 */
package ru.melrivel.app2.components.models.notifications

import ru.melrivel.app2.components.network.model.v3.response.notify.ApiV3NotifySender

class DataNotifySender(var name: String? = null, var avatar: Any? =null)

fun ApiV3NotifySender.toDataModel(): DataNotifySender =
    DataNotifySender(
        name = name,
        avatar = avatar
    )

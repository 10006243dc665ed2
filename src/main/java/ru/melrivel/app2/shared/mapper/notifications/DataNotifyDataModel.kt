/*
 * Maps a v3 notification item to DataNotify, copying its type, message and times directly. Each
 * nested resume, vacancy, response and subscription is converted by the converters in this package
 * only when present and stays null otherwise.
 */
package ru.melrivel.app2.shared.mapper.notifications

import ru.melrivel.app2.components.models.notifications.DataNotify
import ru.melrivel.app2.components.network.apimodel.v3.response.notify.ApiV3NotificationItem

fun ApiV3NotificationItem.toDataModel(): DataNotify {
    return DataNotify(
            type = type,
            message = message,
            fromTime = fromTime,
            time = time,
            resume = resume?.toDataModel(),
            vacancy = vacancy?.toDataModel(),
            response = response?.toDataModel(),
            subscription = subscription?.toDataModel()
    )
}

/*
 * Maps a v3 notification resume to DataNotifyResume with its id and title, and serves the resume
 * field of the notification item converter.
 */
package ru.melrivel.app2.shared.mapper.notifications

import ru.melrivel.app2.components.models.notifications.DataNotifyResume
import ru.melrivel.app2.components.network.apimodel.v3.response.notify.ApV3NotifyResume

fun ApV3NotifyResume.toDataModel(): DataNotifyResume {
    return DataNotifyResume(
            id = id,
            title = title
    )
}

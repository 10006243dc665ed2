/*
 * Maps a v3 notify response to DataNotifyResponse, keeping only its id and dropping every other
 * field.
 */
package ru.melrivel.app2.shared.mapper.notifications

import ru.melrivel.app2.components.models.notifications.DataNotifyResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.notify.ApiV3NotifyResponse

fun ApiV3NotifyResponse.toDataModel(): DataNotifyResponse {
    return DataNotifyResponse(id = id)
}
